/*
 * Binds the daily task screen's layout to typed fields. bind checks that a progress bar, the task
 * list and three text views exist below a LinearLayout root, and inflate produces that root from
 * fragment_tasks. The resulting instance is immutable. The first child not found stops binding and
 * is named in the thrown exception.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draleto.eyenote.R;

/**
 * fragment_tasks 布局的 ViewBinding。
 */
public final class FragmentTasksBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * Referenced as the platform ProgressBar type, so the view with this id must be a ProgressBar or
   * a subclass.
   */
  @NonNull
  public final ProgressBar progressTasks;
  
  @NonNull
  public final RecyclerView rvTasks;
  
  @NonNull
  public final TextView tvTaskDate;
  
  @NonNull
  public final TextView tvTaskProgress;
  
  @NonNull
  public final TextView tvTaskStreak;
  
  /**
   * Only bind constructs instances, after all lookups have succeeded.
   */
  private FragmentTasksBinding(@NonNull LinearLayout rootView,
      @NonNull ProgressBar progressTasks, @NonNull RecyclerView rvTasks,
      @NonNull TextView tvTaskDate, @NonNull TextView tvTaskProgress,
      @NonNull TextView tvTaskStreak) {
    this.rootView = rootView;
    this.progressTasks = progressTasks;
    this.rvTasks = rvTasks;
    this.tvTaskDate = tvTaskDate;
    this.tvTaskProgress = tvTaskProgress;
    this.tvTaskStreak = tvTaskStreak;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added with addView when requested, so
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static FragmentTasksBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so on a break it names the first missing view for the
    // shared throw below.
    missingId: {
      id = R.id.progressTasks;
      ProgressBar progressTasks = ViewBindings.findChildViewById(rootView, id);
      if (progressTasks == null) {
        break missingId;
      }
      
      id = R.id.rvTasks;
      RecyclerView rvTasks = ViewBindings.findChildViewById(rootView, id);
      if (rvTasks == null) {
        break missingId;
      }
      
      id = R.id.tvTaskDate;
      TextView tvTaskDate = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskDate == null) {
        break missingId;
      }
      
      id = R.id.tvTaskProgress;
      TextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }
      
      id = R.id.tvTaskStreak;
      TextView tvTaskStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStreak == null) {
        break missingId;
      }
      
      // Requires a LinearLayout root; another root type throws ClassCastException at this cast.
      return new FragmentTasksBinding((LinearLayout) rootView, progressTasks, rvTasks, tvTaskDate,
          tvTaskProgress, tvTaskStreak);
    }
    // For example, a layout lacking only tvTaskStreak passes the first four lookups, and the
    // message names R.id.tvTaskStreak.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
