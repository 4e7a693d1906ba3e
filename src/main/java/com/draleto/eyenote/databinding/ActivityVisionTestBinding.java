/*
 * Gives typed, final references to the views of the activity_vision_test layout, so callers never
 * look them up by id. inflate builds the tree from that layout, attaches it to a parent only when
 * asked, and always ends in bind. bind resolves every required child in a fixed order and fails on
 * the first one that is absent. The child with id layoutIntro is wrapped in its own
 * LayoutTestIntroBinding during the same pass, so the included layout's views are reached through
 * that nested binding. Nothing is stored until every lookup succeeds, so a returned binding never
 * holds a null view.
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
import com.draleto.eyenote.R;

/**
 * The constructor is private, so an instance comes only from bind, after all its views were found.
 */
public final class ActivityVisionTestBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts it to FrameLayout, so a layout whose root is another
   * type fails with ClassCastException there.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnBack;

  @NonNull
  public final MaterialButton btnDown;

  @NonNull
  public final MaterialButton btnFarRound;

  @NonNull
  public final MaterialButton btnLeft;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final MaterialButton btnRight;

  @NonNull
  public final MaterialButton btnUp;

  @NonNull
  public final ImageView ivSessionBg;

  /**
   * Holds a nested binding, not a view; its root is the descendant with id layoutIntro.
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
  public final TextView tvEChart;

  @NonNull
  public final TextView tvProgress;

  @NonNull
  public final TextView tvResult;

  private ActivityVisionTestBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnDown, @NonNull MaterialButton btnFarRound,
      @NonNull MaterialButton btnLeft, @NonNull MaterialButton btnRetry,
      @NonNull MaterialButton btnRight, @NonNull MaterialButton btnUp,
      @NonNull ImageView ivSessionBg, @NonNull LayoutTestIntroBinding layoutIntro,
      @NonNull LinearLayout layoutResult, @NonNull LinearLayout layoutTesting,
      @NonNull ProgressBar progressBar, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEChart, @NonNull TextView tvProgress, @NonNull TextView tvResult) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnDown = btnDown;
    this.btnFarRound = btnFarRound;
    this.btnLeft = btnLeft;
    this.btnRetry = btnRetry;
    this.btnRight = btnRight;
    this.btnUp = btnUp;
    this.ivSessionBg = ivSessionBg;
    this.layoutIntro = layoutIntro;
    this.layoutResult = layoutResult;
    this.layoutTesting = layoutTesting;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.tvEChart = tvEChart;
    this.tvProgress = tvProgress;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVisionTestBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVisionTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that attaching is done by the explicit addView below; the
    // parent is still passed so the root gets layout params matching it.
    View root = inflater.inflate(R.layout.activity_vision_test, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search only the descendants of rootView and stop at the first missing id, so later
   * views are not checked once one fails.
   */
  @NonNull
  public static ActivityVisionTestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    // A break skips the return below, so only a failed lookup reaches the throw after the block.
    missingId: {
      id = R.id.btnBack;
      MaterialButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDown;
      MaterialButton btnDown = ViewBindings.findChildViewById(rootView, id);
      if (btnDown == null) {
        break missingId;
      }

      id = R.id.btnFarRound;
      MaterialButton btnFarRound = ViewBindings.findChildViewById(rootView, id);
      if (btnFarRound == null) {
        break missingId;
      }

      id = R.id.btnLeft;
      MaterialButton btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnRight;
      MaterialButton btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.btnUp;
      MaterialButton btnUp = ViewBindings.findChildViewById(rootView, id);
      if (btnUp == null) {
        break missingId;
      }

      id = R.id.ivSessionBg;
      ImageView ivSessionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionBg == null) {
        break missingId;
      }

      id = R.id.layoutIntro;
      View layoutIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutIntro == null) {
        break missingId;
      }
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

      id = R.id.tvEChart;
      TextView tvEChart = ViewBindings.findChildViewById(rootView, id);
      if (tvEChart == null) {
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

      // Arguments must follow the constructor's parameter order; the seven MaterialButtons share
      // one type, so swapping two would compile and silently bind the wrong buttons.
      return new ActivityVisionTestBinding((FrameLayout) rootView, btnBack, btnDown, btnFarRound,
          btnLeft, btnRetry, btnRight, btnUp, ivSessionBg, binding_layoutIntro, layoutResult,
          layoutTesting, progressBar, toolbar, tvEChart, tvProgress, tvResult);
    }
    // Resolves the failed id to its "package:type/entry" name, e.g. a missing btnBack gives a
    // message ending in id/btnBack.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull contract on bind and on both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
