/*
 * Binds the challenge screen layout: a start-round button, a RecyclerView of challenges and
 * TextViews for stars and unlocked count. inflate builds R.layout.fragment_challenge and hands the
 * root to bind. bind looks up each child by ID in field order and constructs the binding only when
 * all four exist. A missing child causes a NullPointerException naming its resource ID, and the
 * root must be a LinearLayout.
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

public final class FragmentChallengeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnChallengeStartRound;

  @NonNull
  public final RecyclerView rvChallenges;

  @NonNull
  public final TextView tvChallengeStars;

  @NonNull
  public final TextView tvChallengeUnlocked;

  private FragmentChallengeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnChallengeStartRound, @NonNull RecyclerView rvChallenges,
      @NonNull TextView tvChallengeStars, @NonNull TextView tvChallengeUnlocked) {
    this.rootView = rootView;
    this.btnChallengeStartRound = btnChallengeStartRound;
    this.rvChallenges = rvChallenges;
    this.tvChallengeStars = tvChallengeStars;
    this.tvChallengeUnlocked = tvChallengeUnlocked;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only shapes the root's layout params during inflation. When attachToParent is true,
   * the root is added by hand afterwards, which requires a non-null parent.
   */
  @NonNull
  public static FragmentChallengeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_challenge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChallengeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id always holds the ID of the lookup in progress. For example, if only tvChallengeStars is
    // missing, the first two lookups pass, the third breaks out, and the error names
    // tvChallengeStars.
    missingId: {
      id = R.id.btnChallengeStartRound;
      MaterialButton btnChallengeStartRound = ViewBindings.findChildViewById(rootView, id);
      if (btnChallengeStartRound == null) {
        break missingId;
      }

      id = R.id.rvChallenges;
      RecyclerView rvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (rvChallenges == null) {
        break missingId;
      }

      id = R.id.tvChallengeStars;
      TextView tvChallengeStars = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeStars == null) {
        break missingId;
      }

      id = R.id.tvChallengeUnlocked;
      TextView tvChallengeUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeUnlocked == null) {
        break missingId;
      }

      // Only reached when all four lookups returned views, which is why each constructor parameter
      // can be marked NonNull.
      return new FragmentChallengeBinding((LinearLayout) rootView, btnChallengeStartRound,
          rvChallenges, tvChallengeStars, tvChallengeUnlocked);
    }
    // The message combines the fixed prefix with the full resource name, so the failure points to
    // the layout entry and not to a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
