/*
 * Binds the challenge screen. inflate builds R.layout.activity_challenge, and bind finds the
 * container frame and the toolbar below the root. It returns both with the root in one object with
 * final fields, or throws if either is absent. Every instance comes from bind because the
 * constructor is private.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.draleto.eyenote.R;

public final class ActivityChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout challengeContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout challengeContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.challengeContainer = challengeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added only on request; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    missingId: {
      // Checked first, so when both children are missing the error names challenge_container.
      id = R.id.challenge_container;
      FrameLayout challengeContainer = ViewBindings.findChildViewById(rootView, id);
      if (challengeContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ActivityChallengeBinding((LinearLayout) rootView, challengeContainer, toolbar);
    }
    // id is the lookup that failed; getResourceName turns it into package:type/name text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
