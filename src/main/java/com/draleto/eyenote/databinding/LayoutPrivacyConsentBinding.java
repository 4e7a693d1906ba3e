/*
 * Binds the privacy consent layout, whose root is a MaterialCardView, to typed fields for its
 * agree and disagree buttons, its checkbox and its two text views. Both inflate overloads lead to
 * bind, and bind can also be called on a root that is already inflated. bind looks up each child
 * by id and builds an instance only when all five are found. The instance holds nothing but these
 * final references into one view tree.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.draleto.eyenote.R;

/**
 * Only bind creates instances, and it does so only after every lookup succeeds, so no public field
 * is ever null.
 */
public final class LayoutPrivacyConsentBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final MaterialButton btnDisagree;

  @NonNull
  public final CheckBox cbPrivacy;

  @NonNull
  public final TextView tvPrivacyLinks;

  @NonNull
  public final TextView tvPrivacyWelcome;

  private LayoutPrivacyConsentBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialButton btnAgree, @NonNull MaterialButton btnDisagree,
      @NonNull CheckBox cbPrivacy, @NonNull TextView tvPrivacyLinks,
      @NonNull TextView tvPrivacyWelcome) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.cbPrivacy = cbPrivacy;
    this.tvPrivacyLinks = tvPrivacyLinks;
    this.tvPrivacyWelcome = tvPrivacyWelcome;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrivacyConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here because inflating with true would return the parent
    // instead of the new root, and bind would then search the wrong view. The parent is still
    // passed so the inflater can build layout params that fit it.
    View root = inflater.inflate(R.layout.layout_privacy_consent, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here. The one-argument overload always
      // passes null and false, so it never reaches this line.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrivacyConsentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any failed lookup jumps past the constructor with id still set to the view it could not
    // find. For example, a layout with no cbPrivacy leaves id at R.id.cbPrivacy.
    missingId: {
      id = R.id.btnAgree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      MaterialButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.cbPrivacy;
      CheckBox cbPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (cbPrivacy == null) {
        break missingId;
      }

      id = R.id.tvPrivacyLinks;
      TextView tvPrivacyLinks = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyLinks == null) {
        break missingId;
      }

      id = R.id.tvPrivacyWelcome;
      TextView tvPrivacyWelcome = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyWelcome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a MaterialCardView.
      return new LayoutPrivacyConsentBinding((MaterialCardView) rootView, btnAgree, btnDisagree,
          cbPrivacy, tvPrivacyLinks, tvPrivacyWelcome);
    }
    // The numeric id is turned into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
