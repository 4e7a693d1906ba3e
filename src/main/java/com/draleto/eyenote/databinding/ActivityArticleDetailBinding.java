/*
 * Binds the article detail layout's toolbar, four text views, three check boxes and two buttons
 * into one object whose fields are fixed at construction. inflate builds the tree from
 * R.layout.activity_article_detail and passes the root to bind. bind can also be called directly
 * on a view inflated elsewhere. It checks the ten children in a fixed order and stops at the first
 * absent one, so the error names only that id even if several are missing.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.draleto.eyenote.R;

public final class ActivityArticleDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnDrillAlmanac;

  @NonNull
  public final MaterialButton btnDrillComplete;

  @NonNull
  public final CheckBox cbDrillBlink;

  @NonNull
  public final CheckBox cbDrillFar;

  @NonNull
  public final CheckBox cbDrillPush;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvDetailCategory;

  @NonNull
  public final TextView tvDetailContent;

  @NonNull
  public final TextView tvDetailMeta;

  @NonNull
  public final TextView tvDetailTitle;

  /**
   * Private, so instances come only from bind, which guarantees every argument was found; because
   * the fields are final, a binding never points at a different view later.
   */
  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnDrillAlmanac, @NonNull MaterialButton btnDrillComplete,
      @NonNull CheckBox cbDrillBlink, @NonNull CheckBox cbDrillFar, @NonNull CheckBox cbDrillPush,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvDetailCategory,
      @NonNull TextView tvDetailContent, @NonNull TextView tvDetailMeta,
      @NonNull TextView tvDetailTitle) {
    this.rootView = rootView;
    this.btnDrillAlmanac = btnDrillAlmanac;
    this.btnDrillComplete = btnDrillComplete;
    this.cbDrillBlink = cbDrillBlink;
    this.cbDrillFar = cbDrillFar;
    this.cbDrillPush = cbDrillPush;
    this.toolbar = toolbar;
    this.tvDetailCategory = tvDetailCategory;
    this.tvDetailContent = tvDetailContent;
    this.tvDetailMeta = tvDetailMeta;
    this.tvDetailTitle = tvDetailTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params; attachment is left to addView so the root
    // is added exactly once. With attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    missingId: {
      // Lookups search rootView's descendants, not rootView itself. The order here decides which
      // id is reported: if both btnDrillAlmanac and tvDetailTitle are absent, only btnDrillAlmanac
      // is named.
      id = R.id.btnDrillAlmanac;
      MaterialButton btnDrillAlmanac = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillAlmanac == null) {
        break missingId;
      }

      id = R.id.btnDrillComplete;
      MaterialButton btnDrillComplete = ViewBindings.findChildViewById(rootView, id);
      if (btnDrillComplete == null) {
        break missingId;
      }

      id = R.id.cbDrillBlink;
      CheckBox cbDrillBlink = ViewBindings.findChildViewById(rootView, id);
      if (cbDrillBlink == null) {
        break missingId;
      }

      id = R.id.cbDrillFar;
      CheckBox cbDrillFar = ViewBindings.findChildViewById(rootView, id);
      if (cbDrillFar == null) {
        break missingId;
      }

      id = R.id.cbDrillPush;
      CheckBox cbDrillPush = ViewBindings.findChildViewById(rootView, id);
      if (cbDrillPush == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDetailCategory;
      TextView tvDetailCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailCategory == null) {
        break missingId;
      }

      id = R.id.tvDetailContent;
      TextView tvDetailContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailContent == null) {
        break missingId;
      }

      id = R.id.tvDetailMeta;
      TextView tvDetailMeta = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailMeta == null) {
        break missingId;
      }

      id = R.id.tvDetailTitle;
      TextView tvDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailTitle == null) {
        break missingId;
      }

      // Every local is non-null at this point because each earlier lookup either succeeded or
      // broke out. A root that is not a LinearLayout throws ClassCastException.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, btnDrillAlmanac,
          btnDrillComplete, cbDrillBlink, cbDrillFar, cbDrillPush, toolbar, tvDetailCategory,
          tvDetailContent, tvDetailMeta, tvDetailTitle);
    }
    // Reached only through a break, so id holds the last id tried; getResourceName turns it into
    // the package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
