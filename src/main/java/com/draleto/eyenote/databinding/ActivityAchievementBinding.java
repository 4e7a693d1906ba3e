/*
 * Ties the achievement screen's layout to typed references. inflate builds the view tree from
 * R.layout.activity_achievement and hands its root to bind. bind finds the container frame and the
 * toolbar below that root and wraps all three in one object with final fields. Both entry points
 * end in bind, so a layout that lacks a required child fails at once rather than at first use.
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

public final class ActivityAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout achievementContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout achievementContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.achievementContainer = achievementContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params, while false keeps
    // it detached so that attaching happens only on the branch below. Calling with attachToParent
    // true and a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAchievementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves its id for the error.
    int id;
    missingId: {
      id = R.id.achievement_container;
      FrameLayout achievementContainer = ViewBindings.findChildViewById(rootView, id);
      if (achievementContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityAchievementBinding((LinearLayout) rootView, achievementContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
