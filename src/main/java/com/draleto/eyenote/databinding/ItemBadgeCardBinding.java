/*
 * Binds the item_badge_card layout, a MaterialCardView with a badge icon and description, state
 * and title text views. inflate creates the card and calls bind. bind finds the four children by
 * ID in order, throws naming the first absent one, and otherwise builds the binding in one
 * constructor call, so the fields are always complete and never change.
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

public final class ItemBadgeCardBinding implements ViewBinding {
  /**
   * The card passed to bind, cast and kept private; getRoot returns it.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivBadgeIcon;

  @NonNull
  public final TextView tvBadgeDesc;

  @NonNull
  public final TextView tvBadgeState;

  @NonNull
  public final TextView tvBadgeTitle;

  /**
   * Reached only from bind after all four lookups have succeeded.
   */
  private ItemBadgeCardBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivBadgeIcon,
      @NonNull TextView tvBadgeDesc, @NonNull TextView tvBadgeState,
      @NonNull TextView tvBadgeTitle) {
    this.rootView = rootView;
    this.ivBadgeIcon = ivBadgeIcon;
    this.tvBadgeDesc = tvBadgeDesc;
    this.tvBadgeState = tvBadgeState;
    this.tvBadgeTitle = tvBadgeTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so root stays the card; the parent only supplies layout
    // parameters here.
    View root = inflater.inflate(R.layout.item_badge_card, parent, false);
    // A true flag needs a non-null parent for the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup jump to the single error path, with id still naming
    // the view not found. If tvBadgeState is missing, for instance, ivBadgeIcon and tvBadgeDesc
    // were found and tvBadgeTitle is never checked.
    missingId: {
      id = R.id.ivBadgeIcon;
      ImageView ivBadgeIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivBadgeIcon == null) {
        break missingId;
      }

      id = R.id.tvBadgeDesc;
      TextView tvBadgeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeDesc == null) {
        break missingId;
      }

      id = R.id.tvBadgeState;
      TextView tvBadgeState = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeState == null) {
        break missingId;
      }

      id = R.id.tvBadgeTitle;
      TextView tvBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBadgeTitle == null) {
        break missingId;
      }

      // The root must be a MaterialCardView for this cast to succeed.
      return new ItemBadgeCardBinding((MaterialCardView) rootView, ivBadgeIcon, tvBadgeDesc,
          tvBadgeState, tvBadgeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
