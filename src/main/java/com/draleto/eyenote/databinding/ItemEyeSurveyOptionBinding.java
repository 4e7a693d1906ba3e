/*
 * Binds item_eye_survey_option, whose root is a lone TextView used as the survey option, so bind
 * needs no lookup by ID. bind checks the view for null, casts it once and passes the same object
 * as both the root and tvSurveyOption. inflate creates the view and calls bind.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.draleto.eyenote.R;

public final class ItemEyeSurveyOptionBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSurveyOption;

  /**
   * Both parameters receive the same TextView from bind, so either reference reaches the option
   * view.
   */
  private ItemEyeSurveyOptionBinding(@NonNull TextView rootView,
      @NonNull TextView tvSurveyOption) {
    this.rootView = rootView;
    this.tvSurveyOption = tvSurveyOption;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEyeSurveyOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEyeSurveyOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so root is the TextView itself, not the parent.
    View root = inflater.inflate(R.layout.item_eye_survey_option, parent, false);
    // Requires a non-null parent, since addView is called on it when the flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEyeSurveyOptionBinding bind(@NonNull View rootView) {
    // A null view is rejected with the message rootView, before any cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root other than a TextView throws ClassCastException here.
    TextView tvSurveyOption = (TextView) rootView;

    return new ItemEyeSurveyOptionBinding((TextView) rootView, tvSurveyOption);
  }
}
