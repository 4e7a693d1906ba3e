/*
 * Binds the test introduction layout to typed fields for its start button and its title and
 * content text views, and also exposes the root card as cardIntro. Both inflate overloads lead to
 * bind, which finds each child by id in a fixed order and throws on the first one that is missing,
 * naming it.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.draleto.eyenote.R;

public final class LayoutTestIntroBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnStart;

  @NonNull
  public final MaterialCardView cardIntro;

  @NonNull
  public final TextView tvIntroContent;

  @NonNull
  public final TextView tvIntroTitle;

  private LayoutTestIntroBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnStart, @NonNull MaterialCardView cardIntro,
      @NonNull TextView tvIntroContent, @NonNull TextView tvIntroTitle) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.cardIntro = cardIntro;
    this.tvIntroContent = tvIntroContent;
    this.tvIntroTitle = tvIntroTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTestIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTestIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to true would return the parent rather than this layout's root, so
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.layout_test_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTestIntroBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block keeps the id of the first failed lookup for the error path. If btnStart
    // and tvIntroTitle are both missing, only btnStart is reported.
    missingId: {
      id = R.id.btnStart;
      MaterialButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // cardIntro is not looked up. It is the root cast again, so cardIntro and getRoot() always
      // return the same object. A root of any other type throws ClassCastException here, before
      // the remaining lookups run.
      MaterialCardView cardIntro = (MaterialCardView) rootView;

      id = R.id.tvIntroContent;
      TextView tvIntroContent = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroContent == null) {
        break missingId;
      }

      id = R.id.tvIntroTitle;
      TextView tvIntroTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroTitle == null) {
        break missingId;
      }

      return new LayoutTestIntroBinding((MaterialCardView) rootView, btnStart, cardIntro,
          tvIntroContent, tvIntroTitle);
    }
    // This is reached only by a break, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
