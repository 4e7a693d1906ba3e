/*
 * Binds the achievement screen layout: a start-round button, a RecyclerView for the list and a
 * TextView for the unlocked count. inflate builds R.layout.fragment_achievement and passes the
 * root to bind. bind checks the three children in turn and returns a binding only when all exist.
 * The LinearLayout root is returned by getRoot for the fragment to display.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draleto.eyenote.R;

public final class FragmentAchievementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnAchievementStartRound;

  @NonNull
  public final RecyclerView rvAchievements;

  @NonNull
  public final TextView tvAchievementUnlocked;

  private FragmentAchievementBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnAchievementStartRound, @NonNull RecyclerView rvAchievements,
      @NonNull TextView tvAchievementUnlocked) {
    this.rootView = rootView;
    this.btnAchievementStartRound = btnAchievementStartRound;
    this.rvAchievements = rvAchievements;
    this.tvAchievementUnlocked = tvAchievementUnlocked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAchievementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false even when attachToParent is true, so inflate returns the new
    // root. Adding it afterwards keeps bind pointed at that root and not at the parent.
    View root = inflater.inflate(R.layout.fragment_achievement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAchievementBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Lookups run in field order: btnAchievementStartRound, rvAchievements, then
    // tvAchievementUnlocked. Only the first absent view is reported, even when several are
    // missing.
    missingId: {
      id = R.id.btnAchievementStartRound;
      MaterialButton btnAchievementStartRound = ViewBindings.findChildViewById(rootView, id);
      if (btnAchievementStartRound == null) {
        break missingId;
      }

      id = R.id.rvAchievements;
      RecyclerView rvAchievements = ViewBindings.findChildViewById(rootView, id);
      if (rvAchievements == null) {
        break missingId;
      }

      id = R.id.tvAchievementUnlocked;
      TextView tvAchievementUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvAchievementUnlocked == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout. Calling bind on a root of any other type
      // throws ClassCastException here, after all three lookups have succeeded.
      return new FragmentAchievementBinding((LinearLayout) rootView, btnAchievementStartRound,
          rvAchievements, tvAchievementUnlocked);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
