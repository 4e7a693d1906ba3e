/*
 * Binds one track metric card, a value above its label, to typed fields. inflate builds
 * R.layout.item_track_metric and passes the root to bind; the root must be a MaterialCardView.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.draleto.eyenote.R;

/**
 * Instances come only through bind, because the constructor is private, so both text fields are
 * non-null once a caller holds a binding.
 */
public final class ItemTrackMetricBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvMetricLabel;

  @NonNull
  public final TextView tvMetricValue;

  private ItemTrackMetricBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvMetricLabel, @NonNull TextView tvMetricValue) {
    this.rootView = rootView;
    this.tvMetricLabel = tvMetricLabel;
    this.tvMetricValue = tvMetricValue;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // The card itself, the view a parent or adapter adds.
    return rootView;
  }

  @NonNull
  public static ItemTrackMetricBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrackMetricBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation; the parent only provides LayoutParams, and a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_track_metric, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrackMetricBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The label is searched before the value, so when both are absent the message names
      // tvMetricLabel.
      id = R.id.tvMetricLabel;
      TextView tvMetricLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricLabel == null) {
        break missingId;
      }

      // Reached only when the label was found; if this lookup fails, id now holds
      // R.id.tvMetricValue and the message names that view.
      id = R.id.tvMetricValue;
      TextView tvMetricValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMetricValue == null) {
        break missingId;
      }

      return new ItemTrackMetricBinding((MaterialCardView) rootView, tvMetricLabel, tvMetricValue);
    }
    // getResourceName gives the ID's package:type/entry name, so the exception names the view
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
