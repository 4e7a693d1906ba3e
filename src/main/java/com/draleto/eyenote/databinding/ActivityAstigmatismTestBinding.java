/*
 * Collects the astigmatism test screen's views under a CoordinatorLayout root: an intro section,
 * testing and result panels, six buttons, the toolbar and the result text. inflate builds
 * R.layout.activity_astigmatism_test and passes the root to bind. bind checks each child in order
 * and fails on the first absent one. Unlike the other fields, the intro section is stored as a
 * nested LayoutTestIntroBinding, so its contents are reached through layoutIntro rather than
 * directly.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.draleto.eyenote.R;

public final class ActivityAstigmatismTestBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnBlur;

  @NonNull
  public final MaterialButton btnEven;

  @NonNull
  public final MaterialButton btnFarRound;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialButton btnUneven;

  /**
   * Holds the object returned by LayoutTestIntroBinding.bind for the intro view, not the raw view.
   */
  @NonNull
  public final LayoutTestIntroBinding layoutIntro;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutTesting;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvResult;

  private ActivityAstigmatismTestBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnBack, @NonNull MaterialButton btnBlur,
      @NonNull MaterialButton btnEven, @NonNull MaterialButton btnFarRound,
      @NonNull MaterialButton btnRetry, @NonNull MaterialButton btnUneven,
      @NonNull LayoutTestIntroBinding layoutIntro, @NonNull LinearLayout layoutResult,
      @NonNull LinearLayout layoutTesting, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBlur = btnBlur;
    this.btnEven = btnEven;
    this.btnFarRound = btnFarRound;
    this.btnRetry = btnRetry;
    this.btnUneven = btnUneven;
    this.layoutIntro = layoutIntro;
    this.layoutResult = layoutResult;
    this.layoutTesting = layoutTesting;
    this.toolbar = toolbar;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAstigmatismTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAstigmatismTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; attachment is a separate addView call, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_astigmatism_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAstigmatismTestBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    missingId: {
      // Lookups run over rootView's descendants in this order, and the first null result decides
      // the id in the error. For example, with btnBlur and tvResult both absent, the message names
      // btnBlur.
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBlur;
      MaterialButton btnBlur = ViewBindings.findChildViewById(rootView, id);
      if (btnBlur == null) {
        break missingId;
      }

      id = R.id.btnEven;
      MaterialButton btnEven = ViewBindings.findChildViewById(rootView, id);
      if (btnEven == null) {
        break missingId;
      }

      id = R.id.btnFarRound;
      MaterialButton btnFarRound = ViewBindings.findChildViewById(rootView, id);
      if (btnFarRound == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnUneven;
      MaterialButton btnUneven = ViewBindings.findChildViewById(rootView, id);
      if (btnUneven == null) {
        break missingId;
      }

      id = R.id.layoutIntro;
      // Fetched as a plain View because only its presence is checked here; the typed work happens
      // in LayoutTestIntroBinding.bind.
      View layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so the intro is bound even when a later view such as
      // layoutResult turns out to be missing and this method throws.
      LayoutTestIntroBinding binding_layoutIntro = LayoutTestIntroBinding.bind(layoutIntro);

      id = R.id.layoutResult;
      LinearLayout layoutResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.layoutTesting;
      LinearLayout layoutTesting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTesting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout; otherwise ClassCastException
      // is thrown even though all lookups succeeded.
      return new ActivityAstigmatismTestBinding((CoordinatorLayout) rootView, btnBack, btnBlur,
          btnEven, btnFarRound, btnRetry, btnUneven, binding_layoutIntro, layoutResult,
          layoutTesting, toolbar, tvResult);
    }
    // Reached only by a break, so id still holds the failing lookup's id; it is converted to
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
