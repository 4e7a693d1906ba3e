/*
 * Binds the privacy-guide dialog layout to typed view fields. inflate builds the view tree from
 * R.layout.dialog_privacy_guide and hands its root to bind. bind looks up each required child by
 * ID and passes them all to the private constructor, so every public field is final, non-null and
 * set once. A caller that already has an inflated view can call bind directly. The root must be a
 * LinearLayout, and a missing child stops construction with an exception that names its ID.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draleto.eyenote.R;

public final class DialogPrivacyGuideBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; this is the view a dialog or container should show.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAgree;

  @NonNull
  public final MaterialButton btnDisagree;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final LinearLayout llFooter;

  /**
   * Always the same object as rootView, because bind fills it by casting the root instead of
   * searching the children.
   */
  @NonNull
  public final LinearLayout llPrivacyRoot;

  @NonNull
  public final ScrollView svContent;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final TextView tvUserAgreement;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private DialogPrivacyGuideBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnAgree,
      @NonNull MaterialButton btnDisagree, @NonNull CheckBox cbAgree,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llPrivacyRoot,
      @NonNull ScrollView svContent, @NonNull TextView tvIntro, @NonNull TextView tvPrivacyPolicy,
      @NonNull TextView tvUserAgreement) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnDisagree = btnDisagree;
    this.cbAgree = cbAgree;
    this.llFooter = llFooter;
    this.llPrivacyRoot = llPrivacyRoot;
    this.svContent = svContent;
    this.tvIntro = tvIntro;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.tvUserAgreement = tvUserAgreement;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPrivacyGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root gets layout params that suit it. Attaching is
   * done by hand so that root stays the inflated view, not the parent that LayoutInflater returns
   * when attach is set. A non-null parent is required when attachToParent is true.
   */
  @NonNull
  public static DialogPrivacyGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_privacy_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPrivacyGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_agree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      id = R.id.btn_disagree;
      MaterialButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      id = R.id.cb_agree;
      CheckBox cbAgree = ViewBindings.findChildViewById(rootView, id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.ll_footer;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      // There is no lookup or null check here because the root itself fills this field, so a root
      // of another type fails with ClassCastException instead of the missing-ID error.
      LinearLayout llPrivacyRoot = (LinearLayout) rootView;

      id = R.id.sv_content;
      ScrollView svContent = ViewBindings.findChildViewById(rootView, id);
      if (svContent == null) {
        break missingId;
      }

      id = R.id.tv_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.tv_privacy_policy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_user_agreement;
      TextView tvUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvUserAgreement == null) {
        break missingId;
      }

      return new DialogPrivacyGuideBinding((LinearLayout) rootView, btnAgree, btnDisagree, cbAgree,
          llFooter, llPrivacyRoot, svContent, tvIntro, tvPrivacyPolicy, tvUserAgreement);
    }
    // Turns the int ID of the failed lookup into its full resource name, so a missing tv_intro is
    // reported by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
