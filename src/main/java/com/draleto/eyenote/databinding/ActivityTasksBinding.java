/*
 * Binds activity_tasks, whose LinearLayout root holds a toolbar and a FrameLayout container, to
 * typed fields. bind checks the container first and then the toolbar, and returns the binding only
 * if both are found. getRoot returns the same root that bind received.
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

public final class ActivityTasksBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Only located here; what gets placed inside the container is decided by the code that holds the
   * binding.
   */
  @NonNull
  public final FrameLayout tasksContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  private ActivityTasksBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout tasksContainer, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.tasksContainer = tasksContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the view is added to parent by hand only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTasksBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the missing ID.
    int id;
    missingId: {
      // tasks_container is checked first, so if both children are missing, the error names it
      // rather than the toolbar.
      id = R.id.tasks_container;
      FrameLayout tasksContainer = ViewBindings.findChildViewById(rootView, id);
      if (tasksContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException if the layout's root is
      // another type.
      return new ActivityTasksBinding((LinearLayout) rootView, tasksContainer, toolbar);
    }
    // Only reached through a break; the resource name comes from the id of the lookup that
    // returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
