/*
 * Binds the test hub layout, whose only required child is the rvTests list. bind returns it
 * alongside the LinearLayout root, and the inflate overloads create that root from
 * fragment_test_hub first.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draleto.eyenote.R;

/**
 * fragment_test_hub 布局的 ViewBinding。
 */
public final class FragmentTestHubBinding implements ViewBinding {
  
  @NonNull
  private final LinearLayout rootView;
  
  @NonNull
  public final RecyclerView rvTests;
  
  private FragmentTestHubBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvTests) {
    this.rootView = rootView;
    this.rvTests = rvTests;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static FragmentTestHubBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentTestHubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_test_hub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static FragmentTestHubBinding bind(@NonNull View rootView) {
    // With a single required view no labeled block is needed, and a missing list throws
    // immediately with its resource name.
    int id = R.id.rvTests;
    RecyclerView rvTests = ViewBindings.findChildViewById(rootView, id);
    if (rvTests == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    
    // The layout root must be a LinearLayout, or this cast throws ClassCastException.
    return new FragmentTestHubBinding((LinearLayout) rootView, rvTests);
  }
}
