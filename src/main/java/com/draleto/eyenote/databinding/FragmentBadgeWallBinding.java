/*
 * Binds the badge-wall layout, whose root is a NestedScrollView. Alongside two RecyclerViews and
 * two TextViews, it holds a nested ViewTabPromoCardBinding for an embedded promo card. inflate
 * builds R.layout.fragment_badge_wall and passes the root to bind. bind checks the children in
 * order, wraps the promo card view in its own binding, and returns the binding only once all five
 * are present.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draleto.eyenote.R;

public final class FragmentBadgeWallBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rvBadgeFilters;

  @NonNull
  public final RecyclerView rvBadgeWall;

  /**
   * Holds a nested binding, not a raw View, so the card's own views are reached through this
   * object.
   */
  @NonNull
  public final ViewTabPromoCardBinding tabPromoCard;

  @NonNull
  public final TextView tvBadgeNext;

  @NonNull
  public final TextView tvBadgeRate;

  private FragmentBadgeWallBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvBadgeFilters, @NonNull RecyclerView rvBadgeWall,
      @NonNull ViewTabPromoCardBinding tabPromoCard, @NonNull TextView tvBadgeNext,
      @NonNull TextView tvBadgeRate) {
    this.rootView = rootView;
    this.rvBadgeFilters = rvBadgeFilters;
    this.rvBadgeWall = rvBadgeWall;
    this.tabPromoCard = tabPromoCard;
    this.tvBadgeNext = tvBadgeNext;
    this.tvBadgeRate = tvBadgeRate;
  }

  /**
   * Returns NestedScrollView, unlike the LinearLayout-rooted bindings, so callers get the
   * scrolling container's API directly.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBadgeWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBadgeWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_badge_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBadgeWallBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.rvBadgeFilters;
      RecyclerView rvBadgeFilters = ViewBindings.findChildViewById(rootView, id);
      if (rvBadgeFilters == null) {
        break missingId;
      }

      id = R.id.rvBadgeWall;
      RecyclerView rvBadgeWall = ViewBindings.findChildViewById(rootView, id);
      if (rvBadgeWall == null) {
        break missingId;
      }

      // The card is found as a plain View before it is wrapped. If it is missing, the block breaks
      // out with tabPromoCard's ID before ViewTabPromoCardBinding.bind is reached.
      id = R.id.tabPromoCard;
      View tabPromoCard = ViewBindings.findChildViewById(rootView, id);
      if (tabPromoCard == null) {
        break missingId;
      }
      // This runs before the two TextView lookups, so the nested binding is already built even if
      // tvBadgeNext or tvBadgeRate then turns out to be missing and the outer bind throws.
      ViewTabPromoCardBinding binding_tabPromoCard = ViewTabPromoCardBinding.bind(tabPromoCard);

      id = R.id.tvBadgeNext;
      TextView tvBadgeNext = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeNext == null) {
        break missingId;
      }

      id = R.id.tvBadgeRate;
      TextView tvBadgeRate = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeRate == null) {
        break missingId;
      }

      return new FragmentBadgeWallBinding((NestedScrollView) rootView, rvBadgeFilters, rvBadgeWall,
          binding_tabPromoCard, tvBadgeNext, tvBadgeRate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
