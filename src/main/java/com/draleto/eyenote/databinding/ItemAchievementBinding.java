/*
 * Binds the item_achievement layout, a MaterialCardView holding an icon and four text views, to
 * typed final fields. inflate creates the view and hands it to bind. bind finds the five children
 * by ID in order and throws on the first one missing, so a constructed binding always has every
 * field set. The binding keeps no other state.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draleto.eyenote.R;

public final class ItemAchievementBinding implements ViewBinding {
  /**
   * Kept private so callers reach the card through getRoot, typed as MaterialCardView rather than
   * plain View.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivAchievementIcon;

  @NonNull
  public final TextView tvAchievementDesc;

  @NonNull
  public final TextView tvAchievementProgress;

  @NonNull
  public final TextView tvAchievementStatus;

  @NonNull
  public final TextView tvAchievementTitle;

  private ItemAchievementBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivAchievementIcon, @NonNull TextView tvAchievementDesc,
      @NonNull TextView tvAchievementProgress, @NonNull TextView tvAchievementStatus,
      @NonNull TextView tvAchievementTitle) {
    this.rootView = rootView;
    this.ivAchievementIcon = ivAchievementIcon;
    this.tvAchievementDesc = tvAchievementDesc;
    this.tvAchievementProgress = tvAchievementProgress;
    this.tvAchievementStatus = tvAchievementStatus;
    this.tvAchievementTitle = tvAchievementTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the card gets no container layout parameters
    // and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout parameters but not attached, so root is the card
    // itself and can go straight to bind.
    View root = inflater.inflate(R.layout.item_achievement, parent, false);
    // A true flag with a null parent fails at addView, so a parent is required whenever attaching
    // is asked for.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAchievementBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its ID into id before the null test, and the break leaves id at the
    // failing ID. For example, with tvAchievementStatus missing, id is R.id.tvAchievementStatus
    // and tvAchievementTitle is never searched.
    missingId: {
      id = R.id.ivAchievementIcon;
      ImageView ivAchievementIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivAchievementIcon == null) {
        break missingId;
      }

      id = R.id.tvAchievementDesc;
      TextView tvAchievementDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementDesc == null) {
        break missingId;
      }

      id = R.id.tvAchievementProgress;
      TextView tvAchievementProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementProgress == null) {
        break missingId;
      }

      id = R.id.tvAchievementStatus;
      TextView tvAchievementStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementStatus == null) {
        break missingId;
      }

      id = R.id.tvAchievementTitle;
      TextView tvAchievementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementTitle == null) {
        break missingId;
      }

      // The cast holds only if the layout's root is a MaterialCardView; otherwise
      // ClassCastException is thrown after all five lookups succeed.
      return new ItemAchievementBinding((MaterialCardView) rootView, ivAchievementIcon,
          tvAchievementDesc, tvAchievementProgress, tvAchievementStatus, tvAchievementTitle);
    }
    // Converts the failing ID to its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
