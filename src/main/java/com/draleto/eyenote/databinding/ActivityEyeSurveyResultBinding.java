/*
 * Holds typed references to the five views of the survey result layout: a toolbar, title, summary
 * and tips texts, and btnSurveyGoHome. bind checks the views in order and builds the binding once
 * all of them exist. The inflate overloads only create the view tree and hand it to bind.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * 测试结果页面
 */

public final class ActivityEyeSurveyResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSurveyGoHome;

  /**
   * This screen's toolbar uses the id toolbarSurveyResult, not the plain toolbar id looked up by
   * the other bindings here.
   */
  @NonNull
  public final MaterialToolbar toolbarSurveyResult;

  @NonNull
  public final TextView tvResultSummary;

  @NonNull
  public final TextView tvResultTips;

  @NonNull
  public final TextView tvResultTitle;

  private ActivityEyeSurveyResultBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSurveyGoHome, @NonNull MaterialToolbar toolbarSurveyResult,
      @NonNull TextView tvResultSummary, @NonNull TextView tvResultTips,
      @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.btnSurveyGoHome = btnSurveyGoHome;
    this.toolbarSurveyResult = toolbarSurveyResult;
    this.tvResultSummary = tvResultSummary;
    this.tvResultTips = tvResultTips;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEyeSurveyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEyeSurveyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_eye_survey_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEyeSurveyResultBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labelled block leaves id holding the id of the first view that was not
    // found.
    missingId: {
      id = R.id.btnSurveyGoHome;
      MaterialButton btnSurveyGoHome = ViewBindings.findChildViewById(rootView, id);
      if (btnSurveyGoHome == null) {
        break missingId;
      }

      id = R.id.toolbarSurveyResult;
      MaterialToolbar toolbarSurveyResult = ViewBindings.findChildViewById(rootView, id);
      if (toolbarSurveyResult == null) {
        break missingId;
      }

      id = R.id.tvResultSummary;
      TextView tvResultSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvResultSummary == null) {
        break missingId;
      }

      id = R.id.tvResultTips;
      TextView tvResultTips = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTips == null) {
        break missingId;
      }

      id = R.id.tvResultTitle;
      TextView tvResultTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTitle == null) {
        break missingId;
      }

      return new ActivityEyeSurveyResultBinding((LinearLayout) rootView, btnSurveyGoHome,
          toolbarSurveyResult, tvResultSummary, tvResultTips, tvResultTitle);
    }
    // Converts that id into its package:id/name form. The thrown message then names the missing
    // view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
