/*
 * Wraps the item_eye_survey_chip layout, whose root is a single Chip with no child views to look
 * up. inflate produces the chip and bind only checks it for null and casts it, so getRoot is the
 * only way to reach it.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.chip.Chip;
import com.draleto.eyenote.R;

public final class ItemEyeSurveyChipBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  /**
   * There are no public view fields; the binding stores only the root.
   */
  private ItemEyeSurveyChipBinding(@NonNull Chip rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEyeSurveyChipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEyeSurveyChipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the chip itself, not the parent, is returned for bind.
    View root = inflater.inflate(R.layout.item_eye_survey_chip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEyeSurveyChipBinding bind(@NonNull View rootView) {
    // Throws with the message rootView on null before the cast is reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a Chip.
    return new ItemEyeSurveyChipBinding((Chip) rootView);
  }
}
