/*
 * Binds the "me" timeline screen's layout to typed fields: inflate builds the view tree, and bind
 * looks up the timeline list, the included promo card and three text views below the root. bind
 * then wraps them in one immutable instance. A missing child raises an exception that names the
 * first id not found, following the lookup order in bind.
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

/**
 * fragment_me_yiyue 布局的 ViewBinding。
 */
public final class FragmentMeYiyueBinding implements ViewBinding {
  
  @NonNull
  private final NestedScrollView rootView;
  
  @NonNull
  public final RecyclerView rvMeYiyueTimeline;
  
  /**
   * Nested binding for the included card, built in bind from the include's root view.
   */
  @NonNull
  public final ViewTabPromoCardBinding tabPromoCard;
  
  @NonNull
  public final TextView tvMeYiyueCover;
  
  @NonNull
  public final TextView tvMeYiyueLegal;
  
  @NonNull
  public final TextView tvMeYiyueSince;
  
  /**
   * Private and reached only from bind, which has already made sure that every argument is
   * non-null.
   */
  private FragmentMeYiyueBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rvMeYiyueTimeline, @NonNull ViewTabPromoCardBinding tabPromoCard,
      @NonNull TextView tvMeYiyueCover, @NonNull TextView tvMeYiyueLegal,
      @NonNull TextView tvMeYiyueSince) {
    this.rootView = rootView;
    this.rvMeYiyueTimeline = rvMeYiyueTimeline;
    this.tabPromoCard = tabPromoCard;
    this.tvMeYiyueCover = tvMeYiyueCover;
    this.tvMeYiyueLegal = tvMeYiyueLegal;
    this.tvMeYiyueSince = tvMeYiyueSince;
  }
  
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
  
  @NonNull
  public static FragmentMeYiyueBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: no parent supplies layout params and nothing is attached.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentMeYiyueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done by addView afterwards, so
    // attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.fragment_me_yiyue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static FragmentMeYiyueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Assigning id before every lookup lets a break carry the first missing id to the single throw
    // site below.
    missingId: {
      id = R.id.rvMeYiyueTimeline;
      RecyclerView rvMeYiyueTimeline = ViewBindings.findChildViewById(rootView, id);
      if (rvMeYiyueTimeline == null) {
        break missingId;
      }
      
      id = R.id.tabPromoCard;
      View tabPromoCard = ViewBindings.findChildViewById(rootView, id);
      if (tabPromoCard == null) {
        break missingId;
      }
      // The card binding is built before the remaining lookups, so a missing later view still
      // discards it and throws.
      ViewTabPromoCardBinding binding_tabPromoCard = ViewTabPromoCardBinding.bind(tabPromoCard);
      
      id = R.id.tvMeYiyueCover;
      TextView tvMeYiyueCover = ViewBindings.findChildViewById(rootView, id);
      if (tvMeYiyueCover == null) {
        break missingId;
      }
      
      id = R.id.tvMeYiyueLegal;
      TextView tvMeYiyueLegal = ViewBindings.findChildViewById(rootView, id);
      if (tvMeYiyueLegal == null) {
        break missingId;
      }
      
      id = R.id.tvMeYiyueSince;
      TextView tvMeYiyueSince = ViewBindings.findChildViewById(rootView, id);
      if (tvMeYiyueSince == null) {
        break missingId;
      }
      
      // The layout root must be a NestedScrollView, or this cast throws ClassCastException.
      return new FragmentMeYiyueBinding((NestedScrollView) rootView, rvMeYiyueTimeline,
          binding_tabPromoCard, tvMeYiyueCover, tvMeYiyueLegal, tvMeYiyueSince);
    }
    // If tvMeYiyueLegal alone is missing, the earlier lookups pass, id equals R.id.tvMeYiyueLegal,
    // and its full resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
