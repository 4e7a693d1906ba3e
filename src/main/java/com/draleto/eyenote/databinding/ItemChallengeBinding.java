/*
 * Binds the item_challenge layout, a MaterialCardView with a lock icon and number, stars and title
 * text views, to typed final fields. inflate creates the card and passes it to bind. bind looks up
 * the four children by ID in a fixed order and builds the binding only if all are found. Otherwise
 * it throws an exception naming the first missing ID.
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

public final class ItemChallengeBinding implements ViewBinding {
  /**
   * Private root typed as MaterialCardView; getRoot returns this exact object.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView ivLevelLock;

  @NonNull
  public final TextView tvLevelNumber;

  @NonNull
  public final TextView tvLevelStars;

  @NonNull
  public final TextView tvLevelTitle;

  /**
   * bind is the only caller, so every argument is non-null by the time it arrives.
   */
  private ItemChallengeBinding(@NonNull MaterialCardView rootView, @NonNull ImageView ivLevelLock,
      @NonNull TextView tvLevelNumber, @NonNull TextView tvLevelStars,
      @NonNull TextView tvLevelTitle) {
    this.rootView = rootView;
    this.ivLevelLock = ivLevelLock;
    this.tvLevelNumber = tvLevelNumber;
    this.tvLevelStars = tvLevelStars;
    this.tvLevelTitle = tvLevelTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached card with no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends layout parameters, but attaching is kept off so the call returns the card
    // and not the parent.
    View root = inflater.inflate(R.layout.item_challenge, parent, false);
    // Needs a non-null parent when true, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is updated so the error path names the view that failed. If
    // tvLevelStars is missing, for example, ivLevelLock and tvLevelNumber were found, tvLevelTitle
    // is skipped, and id is R.id.tvLevelStars.
    missingId: {
      id = R.id.ivLevelLock;
      ImageView ivLevelLock = ViewBindings.findChildViewById(rootView, id);
      if (ivLevelLock == null) {
        break missingId;
      }

      id = R.id.tvLevelNumber;
      TextView tvLevelNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelNumber == null) {
        break missingId;
      }

      id = R.id.tvLevelStars;
      TextView tvLevelStars = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelStars == null) {
        break missingId;
      }

      id = R.id.tvLevelTitle;
      TextView tvLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLevelTitle == null) {
        break missingId;
      }

      // Casting assumes the layout's root is a MaterialCardView.
      return new ItemChallengeBinding((MaterialCardView) rootView, ivLevelLock, tvLevelNumber,
          tvLevelStars, tvLevelTitle);
    }
    // Turns the failing numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
