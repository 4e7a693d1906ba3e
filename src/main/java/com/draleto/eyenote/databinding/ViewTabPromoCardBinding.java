/*
 * Binds the tab promo card layout, whose root is a MaterialCardView, to typed fields for its
 * image, title and subtitle. It uses the same three resource ids as the home feature banner. The
 * inflate overloads lead to bind, which checks each child in order and throws, naming the first
 * one missing.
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

/**
 * Instances come only from bind, after all three children have been found.
 */
public final class ViewTabPromoCardBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivPromoImage;

  @NonNull
  public final TextView tvPromoSubtitle;

  @NonNull
  public final TextView tvPromoTitle;

  private ViewTabPromoCardBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView ivPromoImage, @NonNull TextView tvPromoSubtitle,
      @NonNull TextView tvPromoTitle) {
    this.rootView = rootView;
    this.ivPromoImage = ivPromoImage;
    this.tvPromoSubtitle = tvPromoSubtitle;
    this.tvPromoTitle = tvPromoTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTabPromoCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTabPromoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps this layout's root as the return value, because attaching through the
    // inflater would return the parent. Attaching is handled separately below.
    View root = inflater.inflate(R.layout.view_tab_promo_card, parent, false);
    // Setting attachToParent to true requires a non-null parent. The one-argument overload never
    // attaches.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTabPromoCardBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block sends every failed lookup to the error path with id set to the view that
    // could not be found.
    missingId: {
      id = R.id.iv_promo_image;
      ImageView ivPromoImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPromoImage == null) {
        break missingId;
      }

      id = R.id.tv_promo_subtitle;
      TextView tvPromoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_promo_title;
      TextView tvPromoTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a MaterialCardView.
      return new ViewTabPromoCardBinding((MaterialCardView) rootView, ivPromoImage,
          tvPromoSubtitle, tvPromoTitle);
    }
    // This runs only after a break, so id is always the first missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
