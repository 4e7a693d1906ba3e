/*
 * Holds typed references to the views of the fragment_year_almanac layout: a NestedScrollView root
 * containing a button, text views, two custom views, a LinearLayout and five nested bindings. Both
 * inflate overloads end in bind. bind looks up each required child by ID in a fixed order and
 * passes them all to the private constructor at once. If any lookup returns null, bind throws and
 * names the missing ID, so an instance never exists with only some of its views. Every field is
 * final, so the references do not change after construction.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draleto.eyenote.R;
import com.draleto.eyenote.ui.view.MilestoneTimelineView;
import com.draleto.eyenote.ui.view.YearCardView;

public final class FragmentYearAlmanacBinding implements ViewBinding {
  /**
   * Kept private and typed as NestedScrollView; it is the same object bind received, cast, and
   * getRoot hands it back.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnYearWrite;

  /**
   * The four homeFeat fields share one nested binding type, each built from a different view found
   * under its own ID, so one banner layout appears four times with separate references.
   */
  @NonNull
  public final ViewHomeFeatureBannerBinding homeFeatColor;

  @NonNull
  public final ViewHomeFeatureBannerBinding homeFeatExercise;

  @NonNull
  public final ViewHomeFeatureBannerBinding homeFeatFocus;

  @NonNull
  public final ViewHomeFeatureBannerBinding homeFeatVision;

  @NonNull
  public final ViewTabPromoCardBinding tabPromoCard;

  @NonNull
  public final TextView tvYearDemoBadge;

  @NonNull
  public final TextView tvYearEmpty;

  @NonNull
  public final TextView tvYearKeyword;

  @NonNull
  public final TextView tvYearSub;

  @NonNull
  public final YearCardView viewYearGrid;

  @NonNull
  public final MilestoneTimelineView viewYearMilestone;

  @NonNull
  public final LinearLayout yearHomeFeatures;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, which is why
   * every argument can be non-null.
   */
  private FragmentYearAlmanacBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnYearWrite, @NonNull ViewHomeFeatureBannerBinding homeFeatColor,
      @NonNull ViewHomeFeatureBannerBinding homeFeatExercise,
      @NonNull ViewHomeFeatureBannerBinding homeFeatFocus,
      @NonNull ViewHomeFeatureBannerBinding homeFeatVision,
      @NonNull ViewTabPromoCardBinding tabPromoCard, @NonNull TextView tvYearDemoBadge,
      @NonNull TextView tvYearEmpty, @NonNull TextView tvYearKeyword, @NonNull TextView tvYearSub,
      @NonNull YearCardView viewYearGrid, @NonNull MilestoneTimelineView viewYearMilestone,
      @NonNull LinearLayout yearHomeFeatures) {
    this.rootView = rootView;
    this.btnYearWrite = btnYearWrite;
    this.homeFeatColor = homeFeatColor;
    this.homeFeatExercise = homeFeatExercise;
    this.homeFeatFocus = homeFeatFocus;
    this.homeFeatVision = homeFeatVision;
    this.tabPromoCard = tabPromoCard;
    this.tvYearDemoBadge = tvYearDemoBadge;
    this.tvYearEmpty = tvYearEmpty;
    this.tvYearKeyword = tvYearKeyword;
    this.tvYearSub = tvYearSub;
    this.viewYearGrid = viewYearGrid;
    this.viewYearMilestone = viewYearMilestone;
    this.yearHomeFeatures = yearHomeFeatures;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYearAlmanacBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container, and the caller must
    // add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYearAlmanacBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout parameters apply to the root, but attaching is left off
    // here because LayoutInflater returns the parent, not the inflated view, when it attaches;
    // adding by hand below keeps root as the layout's own top view for bind.
    View root = inflater.inflate(R.layout.fragment_year_almanac, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYearAlmanacBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, when the labeled block is left early, it still holds
    // the ID that failed. For example, if tvYearEmpty is absent, btnYearWrite through
    // tvYearDemoBadge have been found, id equals R.id.tvYearEmpty, and the views after it are
    // never searched.
    missingId: {
      id = R.id.btnYearWrite;
      MaterialButton btnYearWrite = ViewBindings.findChildViewById(rootView, id);
      if (btnYearWrite == null) {
        break missingId;
      }

      id = R.id.homeFeatColor;
      View homeFeatColor = ViewBindings.findChildViewById(rootView, id);
      if (homeFeatColor == null) {
        break missingId;
      }
      // The nested binding is built only after its view has been found, so a missing include is
      // reported under homeFeatColor's own ID.
      ViewHomeFeatureBannerBinding binding_homeFeatColor = ViewHomeFeatureBannerBinding.bind(homeFeatColor);

      id = R.id.homeFeatExercise;
      View homeFeatExercise = ViewBindings.findChildViewById(rootView, id);
      if (homeFeatExercise == null) {
        break missingId;
      }
      ViewHomeFeatureBannerBinding binding_homeFeatExercise = ViewHomeFeatureBannerBinding.bind(homeFeatExercise);

      id = R.id.homeFeatFocus;
      View homeFeatFocus = ViewBindings.findChildViewById(rootView, id);
      if (homeFeatFocus == null) {
        break missingId;
      }
      ViewHomeFeatureBannerBinding binding_homeFeatFocus = ViewHomeFeatureBannerBinding.bind(homeFeatFocus);

      id = R.id.homeFeatVision;
      View homeFeatVision = ViewBindings.findChildViewById(rootView, id);
      if (homeFeatVision == null) {
        break missingId;
      }
      ViewHomeFeatureBannerBinding binding_homeFeatVision = ViewHomeFeatureBannerBinding.bind(homeFeatVision);

      id = R.id.tabPromoCard;
      View tabPromoCard = ViewBindings.findChildViewById(rootView, id);
      if (tabPromoCard == null) {
        break missingId;
      }
      ViewTabPromoCardBinding binding_tabPromoCard = ViewTabPromoCardBinding.bind(tabPromoCard);

      id = R.id.tvYearDemoBadge;
      TextView tvYearDemoBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvYearDemoBadge == null) {
        break missingId;
      }

      id = R.id.tvYearEmpty;
      TextView tvYearEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvYearEmpty == null) {
        break missingId;
      }

      id = R.id.tvYearKeyword;
      TextView tvYearKeyword = ViewBindings.findChildViewById(rootView, id);
      if (tvYearKeyword == null) {
        break missingId;
      }

      id = R.id.tvYearSub;
      TextView tvYearSub = ViewBindings.findChildViewById(rootView, id);
      if (tvYearSub == null) {
        break missingId;
      }

      id = R.id.viewYearGrid;
      YearCardView viewYearGrid = ViewBindings.findChildViewById(rootView, id);
      if (viewYearGrid == null) {
        break missingId;
      }

      id = R.id.viewYearMilestone;
      MilestoneTimelineView viewYearMilestone = ViewBindings.findChildViewById(rootView, id);
      if (viewYearMilestone == null) {
        break missingId;
      }

      id = R.id.yearHomeFeatures;
      LinearLayout yearHomeFeatures = ViewBindings.findChildViewById(rootView, id);
      if (yearHomeFeatures == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a NestedScrollView; any other root type throws
      // ClassCastException here even when every child was found.
      return new FragmentYearAlmanacBinding((NestedScrollView) rootView, btnYearWrite,
          binding_homeFeatColor, binding_homeFeatExercise, binding_homeFeatFocus,
          binding_homeFeatVision, binding_tabPromoCard, tvYearDemoBadge, tvYearEmpty,
          tvYearKeyword, tvYearSub, viewYearGrid, viewYearMilestone, yearHomeFeatures);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message ends
    // in something like id/tvYearEmpty instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
