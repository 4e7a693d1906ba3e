/*
 * Holds typed references to the views of the colour vision test layout. These include a nested
 * binding for the included intro section and a custom IshiharaPlateView. Both inflate overloads
 * lead to bind, which resolves each id in turn and wraps the intro container with
 * LayoutTestIntroBinding.bind. bind builds the instance only when every piece exists. The
 * FrameLayout root is exposed only through getRoot.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.draleto.eyenote.R;
import com.draleto.eyenote.ui.view.IshiharaPlateView;

/**
 * 色觉检测页面
 */

public final class ActivityColorTestBinding implements ViewBinding {
  /**
   * Root of the tree. It is typed FrameLayout because bind casts the root view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnFarRound;

  @NonNull
  public final MaterialButton btnNext;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final TextInputEditText etAnswer;

  @NonNull
  public final ImageView ivSessionBg;

  /**
   * Not a view but a binding for the included intro layout. Views inside it are reached through
   * layoutIntro's own fields, and its root is the container that bind finds by id.
   */
  @NonNull
  public final LayoutTestIntroBinding layoutIntro;

  @NonNull
  public final LinearLayout layoutResult;

  @NonNull
  public final LinearLayout layoutTesting;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResult;

  /**
   * The lookup's generic return type is inferred from this field type. If the layout placed a
   * different class under this id, the assignment in bind would throw ClassCastException.
   */
  @NonNull
  public final IshiharaPlateView viewColorPlate;

  /**
   * Reached only from bind, once every view and the nested binding exist, so all fields are
   * non-null.
   */
  private ActivityColorTestBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnFarRound, @NonNull MaterialButton btnNext,
      @NonNull MaterialButton btnRetry, @NonNull TextInputEditText etAnswer,
      @NonNull ImageView ivSessionBg, @NonNull LayoutTestIntroBinding layoutIntro,
      @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutTesting,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvProgress, @NonNull TextView tvResult,
      @NonNull IshiharaPlateView viewColorPlate) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnFarRound = btnFarRound;
    this.btnNext = btnNext;
    this.btnRetry = btnRetry;
    this.etAnswer = etAnswer;
    this.ivSessionBg = ivSessionBg;
    this.layoutIntro = layoutIntro;
    this.layoutResult = layoutResult;
    this.layoutTesting = layoutTesting;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
    this.viewColorPlate = viewColorPlate;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityColorTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityColorTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_color_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityColorTestBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block, and id still holds the id that was not found.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnFarRound;
      MaterialButton btnFarRound = ViewBindings.findChildViewById(rootView, id);
      if (btnFarRound == null) {
        break missingId;
      }

      id = R.id.btnNext;
      MaterialButton btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.etAnswer;
      TextInputEditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.ivSessionBg;
      ImageView ivSessionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionBg == null) {
        break missingId;
      }

      id = R.id.layoutIntro;
      // The included layout is fetched as a plain View because only its id is checked here. The
      // nested binding handles the views inside it.
      View layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }
      // The nested layout is bound before the remaining lookups run. Any exception
      // LayoutTestIntroBinding.bind raises therefore propagates before later views in this list
      // are checked.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      id = R.id.tvResult;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = R.id.viewColorPlate;
      IshiharaPlateView viewColorPlate = ViewBindings.findChildViewById(rootView, id);
      if (viewColorPlate == null) {
        break missingId;
      }

      return new ActivityColorTestBinding((FrameLayout) rootView, btnBack, btnFarRound, btnNext,
          btnRetry, etAnswer, ivSessionBg, binding_layoutIntro, layoutResult, layoutTesting,
          progressBar, toolbar, tvProgress, tvResult, viewColorPlate);
    }
    // Converts the id into its package:id/name form so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
