/*
 * Wraps the filter chip layout, whose root is a single TextView, so binding does no child lookups.
 * The inflate overloads pass the new root to bind, which only checks it for null and casts it.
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

public final class ViewFilterChipBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvChipText;

  private ViewFilterChipBinding(@NonNull TextView rootView, @NonNull TextView tvChipText) {
    this.rootView = rootView;
    this.tvChipText = tvChipText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFilterChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFilterChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below by hand so the inflater returns the chip itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.view_filter_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFilterChipBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of inside the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvChipText is the root itself, so it and getRoot() are always the same TextView. A root of
    // any other view type throws ClassCastException.
    TextView tvChipText = (TextView) rootView;

    return new ViewFilterChipBinding((TextView) rootView, tvChipText);
  }
}
