/*
 * Binds item_badge_filter, whose root is itself the single TextView, so no child lookup by ID is
 * needed. bind casts the given view and stores it twice, as the private root and as the public
 * tvBadgeFilter field. inflate creates that view and passes it to bind.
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

public final class ItemBadgeFilterBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBadgeFilter;

  /**
   * When built through bind, both arguments are the same object.
   */
  private ItemBadgeFilterBinding(@NonNull TextView rootView, @NonNull TextView tvBadgeFilter) {
    this.rootView = rootView;
    this.tvBadgeFilter = tvBadgeFilter;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBadgeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBadgeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_badge_filter, parent, false);
    // Attaching requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBadgeFilterBinding bind(@NonNull View rootView) {
    // An explicit null check takes the place of the lookup failure path and throws with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView tvBadgeFilter = (TextView) rootView;

    return new ItemBadgeFilterBinding((TextView) rootView, tvBadgeFilter);
  }
}
