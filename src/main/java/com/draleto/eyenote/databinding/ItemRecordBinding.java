/*
 * Binds item_record, a MaterialCardView holding five text views (title, type, time, score and
 * detail), to typed final fields. inflate creates the card and hands it to bind, which finds the
 * children by ID in order and throws on the first one missing.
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

public final class ItemRecordBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvRecordDetail;

  @NonNull
  public final TextView tvRecordScore;

  @NonNull
  public final TextView tvRecordTime;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvRecordType;

  private ItemRecordBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvRecordDetail,
      @NonNull TextView tvRecordScore, @NonNull TextView tvRecordTime,
      @NonNull TextView tvRecordTitle, @NonNull TextView tvRecordType) {
    this.rootView = rootView;
    this.tvRecordDetail = tvRecordDetail;
    this.tvRecordScore = tvRecordScore;
    this.tvRecordTime = tvRecordTime;
    this.tvRecordTitle = tvRecordTitle;
    this.tvRecordType = tvRecordType;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent for its layout parameters but not attached; a true flag with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.item_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.tvRecordDetail;
      TextView tvRecordDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordDetail == null) {
        break missingId;
      }

      id = R.id.tvRecordScore;
      TextView tvRecordScore = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordScore == null) {
        break missingId;
      }

      id = R.id.tvRecordTime;
      TextView tvRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTime == null) {
        break missingId;
      }

      id = R.id.tvRecordTitle;
      TextView tvRecordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tvRecordType;
      TextView tvRecordType = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordType == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws.
      return new ItemRecordBinding((MaterialCardView) rootView, tvRecordDetail, tvRecordScore,
          tvRecordTime, tvRecordTitle, tvRecordType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
