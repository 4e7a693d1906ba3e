/*
 * Gives typed, final references to the views of the dialog_eye_survey layout. inflate builds that
 * layout, attaches it to a parent only when asked, and always returns bind's result. bind resolves
 * each required child by id in a fixed order and throws on the first one that is absent. The
 * root's own id is not looked up: the root itself is cast and exposed a second time as
 * rootSurveyDialog. A returned binding therefore never holds a null view.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.draleto.eyenote.R;

public final class DialogEyeSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSurveyLater;

  @NonNull
  public final MaterialButton btnSurveyNext;

  @NonNull
  public final MaterialButton btnSurveyPrev;

  @NonNull
  public final MaterialCardView cardSurveyQuestions;

  @NonNull
  public final ViewPager2 pagerSurvey;

  @NonNull
  public final LinearLayout panelSurveyContent;

  @NonNull
  public final LinearLayout panelSurveyFooter;

  @NonNull
  public final LinearLayout panelSurveyHeader;

  @NonNull
  public final LinearProgressIndicator progressSurvey;

  /**
   * Same object as rootView, exposed under the root element's own id.
   */
  @NonNull
  public final ConstraintLayout rootSurveyDialog;

  @NonNull
  public final LinearLayout rowSurveyNav;

  @NonNull
  public final TextView tvSurveyIntro;

  @NonNull
  public final TextView tvSurveyStep;

  private DialogEyeSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSurveyLater, @NonNull MaterialButton btnSurveyNext,
      @NonNull MaterialButton btnSurveyPrev, @NonNull MaterialCardView cardSurveyQuestions,
      @NonNull ViewPager2 pagerSurvey, @NonNull LinearLayout panelSurveyContent,
      @NonNull LinearLayout panelSurveyFooter, @NonNull LinearLayout panelSurveyHeader,
      @NonNull LinearProgressIndicator progressSurvey,
      @NonNull ConstraintLayout rootSurveyDialog, @NonNull LinearLayout rowSurveyNav,
      @NonNull TextView tvSurveyIntro, @NonNull TextView tvSurveyStep) {
    this.rootView = rootView;
    this.btnSurveyLater = btnSurveyLater;
    this.btnSurveyNext = btnSurveyNext;
    this.btnSurveyPrev = btnSurveyPrev;
    this.cardSurveyQuestions = cardSurveyQuestions;
    this.pagerSurvey = pagerSurvey;
    this.panelSurveyContent = panelSurveyContent;
    this.panelSurveyFooter = panelSurveyFooter;
    this.panelSurveyHeader = panelSurveyHeader;
    this.progressSurvey = progressSurvey;
    this.rootSurveyDialog = rootSurveyDialog;
    this.rowSurveyNav = rowSurveyNav;
    this.tvSurveyIntro = tvSurveyIntro;
    this.tvSurveyStep = tvSurveyStep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEyeSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params until a caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEyeSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root parent-matching layout params;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_eye_survey, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEyeSurveyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    // The block ends only by a break or by the return, so reaching the lines after it means a
    // lookup failed.
    missingId: {
      id = R.id.btnSurveyLater;
      // If the view found under this id is not a MaterialButton, the assignment's implicit cast
      // throws ClassCastException rather than the missing-view error.
      MaterialButton btnSurveyLater = ViewBindings.findChildViewById(rootView, id);
      if (btnSurveyLater == null) {
        break missingId;
      }

      id = R.id.btnSurveyNext;
      MaterialButton btnSurveyNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSurveyNext == null) {
        break missingId;
      }

      id = R.id.btnSurveyPrev;
      MaterialButton btnSurveyPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnSurveyPrev == null) {
        break missingId;
      }

      id = R.id.cardSurveyQuestions;
      MaterialCardView cardSurveyQuestions = ViewBindings.findChildViewById(rootView, id);
      if (cardSurveyQuestions == null) {
        break missingId;
      }

      id = R.id.pagerSurvey;
      ViewPager2 pagerSurvey = ViewBindings.findChildViewById(rootView, id);
      if (pagerSurvey == null) {
        break missingId;
      }

      id = R.id.panelSurveyContent;
      LinearLayout panelSurveyContent = ViewBindings.findChildViewById(rootView, id);
      if (panelSurveyContent == null) {
        break missingId;
      }

      id = R.id.panelSurveyFooter;
      LinearLayout panelSurveyFooter = ViewBindings.findChildViewById(rootView, id);
      if (panelSurveyFooter == null) {
        break missingId;
      }

      id = R.id.panelSurveyHeader;
      LinearLayout panelSurveyHeader = ViewBindings.findChildViewById(rootView, id);
      if (panelSurveyHeader == null) {
        break missingId;
      }

      id = R.id.progressSurvey;
      LinearProgressIndicator progressSurvey = ViewBindings.findChildViewById(rootView, id);
      if (progressSurvey == null) {
        break missingId;
      }

      // No findChildViewById here: that search covers rootView's descendants, not rootView itself,
      // so the root's own id would never be found and is taken by casting instead. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, before rowSurveyNav,
      // tvSurveyIntro and tvSurveyStep are checked.
      ConstraintLayout rootSurveyDialog = (ConstraintLayout) rootView;

      id = R.id.rowSurveyNav;
      LinearLayout rowSurveyNav = ViewBindings.findChildViewById(rootView, id);
      if (rowSurveyNav == null) {
        break missingId;
      }

      id = R.id.tvSurveyIntro;
      TextView tvSurveyIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyIntro == null) {
        break missingId;
      }

      id = R.id.tvSurveyStep;
      TextView tvSurveyStep = ViewBindings.findChildViewById(rootView, id);
      if (tvSurveyStep == null) {
        break missingId;
      }

      // The three MaterialButtons and the four LinearLayouts share types, so swapping arguments
      // among them compiles but binds the wrong views; order must follow the constructor.
      return new DialogEyeSurveyBinding((ConstraintLayout) rootView, btnSurveyLater, btnSurveyNext,
          btnSurveyPrev, cardSurveyQuestions, pagerSurvey, panelSurveyContent, panelSurveyFooter,
          panelSurveyHeader, progressSurvey, rootSurveyDialog, rowSurveyNav, tvSurveyIntro,
          tvSurveyStep);
    }
    // getResourceName returns the id's "package:type/entry" form, e.g. a missing pagerSurvey
    // yields a message ending in id/pagerSurvey.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly instead of returning null keeps bind and both inflate methods @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
