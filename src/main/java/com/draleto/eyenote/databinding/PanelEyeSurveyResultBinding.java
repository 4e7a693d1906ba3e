/*
 * Binds the eye survey result panel, whose root is a ScrollView, to four text views: disclaimer,
 * summary, tips and title. The inflate overloads inflate the layout and pass its root to bind.
 * bind finds each text view by id, stops at the first one missing and throws with that view's
 * resource name.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draleto.eyenote.R;

/**
 * Every public field refers to a view inside the ScrollView that getRoot() returns.
 */
public final class PanelEyeSurveyResultBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView tvResultDisclaimer;

  @NonNull
  public final TextView tvResultSummary;

  @NonNull
  public final TextView tvResultTips;

  @NonNull
  public final TextView tvResultTitle;

  private PanelEyeSurveyResultBinding(@NonNull ScrollView rootView,
      @NonNull TextView tvResultDisclaimer, @NonNull TextView tvResultSummary,
      @NonNull TextView tvResultTips, @NonNull TextView tvResultTitle) {
    this.rootView = rootView;
    this.tvResultDisclaimer = tvResultDisclaimer;
    this.tvResultSummary = tvResultSummary;
    this.tvResultTips = tvResultTips;
    this.tvResultTitle = tvResultTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PanelEyeSurveyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PanelEyeSurveyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the code below because inflating with attach set to true would return
    // the parent, and bind needs this layout's own root.
    View root = inflater.inflate(R.layout.panel_eye_survey_result, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PanelEyeSurveyResultBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups run from disclaimer to title. The first null breaks out with id pointing at that
    // view, so the error names only one missing view even when several are absent.
    missingId: {
      id = R.id.tvResultDisclaimer;
      TextView tvResultDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvResultDisclaimer == null) {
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

      // Reached only when all four lookups succeed. The cast throws ClassCastException if the root
      // is not a ScrollView.
      return new PanelEyeSurveyResultBinding((ScrollView) rootView, tvResultDisclaimer,
          tvResultSummary, tvResultTips, tvResultTitle);
    }
    // getResourceName turns the numeric id into a readable package, type and entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
