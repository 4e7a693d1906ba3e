/*
 * Binds item_eye_survey_question, one survey page: a ScrollView root holding the question title
 * and the column that the adapter fills with option views. bind finds both by id and throws with
 * the first missing view's name.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draleto.eyenote.R;

public final class ItemEyeSurveyQuestionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llSurveyOptions;

  @NonNull
  public final TextView tvQuestionTitle;

  private ItemEyeSurveyQuestionBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout llSurveyOptions, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.llSurveyOptions = llSurveyOptions;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEyeSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEyeSurveyQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_eye_survey_question, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEyeSurveyQuestionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.llSurveyOptions;
      LinearLayout llSurveyOptions = ViewBindings.findChildViewById(rootView, id);
      if (llSurveyOptions == null) {
        break missingId;
      }

      id = R.id.tvQuestionTitle;
      TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      return new ItemEyeSurveyQuestionBinding((ScrollView) rootView, llSurveyOptions,
          tvQuestionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
