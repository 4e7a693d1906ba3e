/*
 * Holds typed references to the views of the step-by-step eye exercise layout: two buttons, active
 * and complete sections, the step texts and a timer. inflate always ends in bind, which finds all
 * ten views by id before building the instance. If any view is missing, bind aborts with an
 * exception that names its id.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.draleto.eyenote.R;

/**
 * 眼保健操分步引导页面
 */

public final class ActivityEyeExerciseBinding implements ViewBinding {
  /**
   * Root of the tree. It is typed FrameLayout because bind casts the root view to that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton btnPause;

  @NonNull
  public final MaterialButton btnSave;

  @NonNull
  public final ImageView ivSessionBg;

  /**
   * The active and complete sections are both held here. Which one shows is decided by the caller,
   * not by this class.
   */
  @NonNull
  public final LinearLayout layoutActive;

  @NonNull
  public final LinearLayout layoutComplete;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepDesc;

  @NonNull
  public final TextView tvStepTitle;

  @NonNull
  public final TextView tvTimer;

  /**
   * Called only from bind after every lookup has succeeded, so no field is ever null.
   */
  private ActivityEyeExerciseBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton btnPause,
      @NonNull MaterialButton btnSave, @NonNull ImageView ivSessionBg,
      @NonNull LinearLayout layoutActive, @NonNull LinearLayout layoutComplete,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvStep, @NonNull TextView tvStepDesc,
      @NonNull TextView tvStepTitle, @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.btnSave = btnSave;
    this.ivSessionBg = ivSessionBg;
    this.layoutActive = layoutActive;
    this.layoutComplete = layoutComplete;
    this.toolbar = toolbar;
    this.tvStep = tvStep;
    this.tvStepDesc = tvStepDesc;
    this.tvStepTitle = tvStepTitle;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEyeExerciseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEyeExerciseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eye_exercise, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEyeExerciseBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block. id was set just before that lookup, so it names
    // the view that is missing.
    missingId: {
      id = R.id.btnPause;
      MaterialButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.btnSave;
      MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.ivSessionBg;
      ImageView ivSessionBg = ViewBindings.findChildViewById(rootView, id);
      if (ivSessionBg == null) {
        break missingId;
      }

      id = R.id.layoutActive;
      LinearLayout layoutActive = ViewBindings.findChildViewById(rootView, id);
      if (layoutActive == null) {
        break missingId;
      }

      id = R.id.layoutComplete;
      LinearLayout layoutComplete = ViewBindings.findChildViewById(rootView, id);
      if (layoutComplete == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvStep;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tvStepDesc;
      TextView tvStepDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStepDesc == null) {
        break missingId;
      }

      id = R.id.tvStepTitle;
      TextView tvStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvStepTitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Every view was found. The cast fails with ClassCastException if the layout root is not a
      // FrameLayout.
      return new ActivityEyeExerciseBinding((FrameLayout) rootView, btnPause, btnSave, ivSessionBg,
          layoutActive, layoutComplete, toolbar, tvStep, tvStepDesc, tvStepTitle, tvTimer);
    }
    // Turns the numeric id into its package:id/name form. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
