/*
 * Holds typed references to every view with an id in the challenge play layout, so callers reach
 * them without repeated findViewById calls. Both inflate overloads lead into bind. bind looks up
 * each id in a fixed order and calls the private constructor only after all fifteen views are
 * found. After construction the references never change. The root LinearLayout is kept private and
 * is handed out only through getRoot.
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

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.draleto.eyenote.R;

/**
 * 挑战游戏页面
 */

public final class ActivityChallengePlayBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is typed as LinearLayout because bind casts the root view to
   * that type before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChallengeBack;

  @NonNull
  public final TextView btnChallengeRetry;

  @NonNull
  public final MaterialButton btnChallengeStart;

  /**
   * The intro, playing and result containers are three separate sections of the layout. This class
   * only holds them and never changes which one is visible.
   */
  @NonNull
  public final LinearLayout layoutChallengeIntro;

  @NonNull
  public final LinearLayout layoutChallengePlaying;

  @NonNull
  public final LinearLayout layoutChallengeResult;

  /**
   * Only the view itself is stored here; no adapter is attached by this class.
   */
  @NonNull
  public final RecyclerView rvChallengeGrid;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvChallengeAction;

  @NonNull
  public final TextView tvChallengeDesc;

  @NonNull
  public final TextView tvChallengeResult;

  @NonNull
  public final TextView tvChallengeRound;

  @NonNull
  public final TextView tvChallengeScore;

  @NonNull
  public final TextView tvChallengeStars;

  @NonNull
  public final TextView tvChallengeTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the stored fields is ever
   * null. Each argument is kept as given.
   */
  private ActivityChallengePlayBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChallengeBack, @NonNull TextView btnChallengeRetry,
      @NonNull MaterialButton btnChallengeStart, @NonNull LinearLayout layoutChallengeIntro,
      @NonNull LinearLayout layoutChallengePlaying, @NonNull LinearLayout layoutChallengeResult,
      @NonNull RecyclerView rvChallengeGrid, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvChallengeAction, @NonNull TextView tvChallengeDesc,
      @NonNull TextView tvChallengeResult, @NonNull TextView tvChallengeRound,
      @NonNull TextView tvChallengeScore, @NonNull TextView tvChallengeStars,
      @NonNull TextView tvChallengeTitle) {
    this.rootView = rootView;
    this.btnChallengeBack = btnChallengeBack;
    this.btnChallengeRetry = btnChallengeRetry;
    this.btnChallengeStart = btnChallengeStart;
    this.layoutChallengeIntro = layoutChallengeIntro;
    this.layoutChallengePlaying = layoutChallengePlaying;
    this.layoutChallengeResult = layoutChallengeResult;
    this.rvChallengeGrid = rvChallengeGrid;
    this.toolbar = toolbar;
    this.tvChallengeAction = tvChallengeAction;
    this.tvChallengeDesc = tvChallengeDesc;
    this.tvChallengeResult = tvChallengeResult;
    this.tvChallengeRound = tvChallengeRound;
    this.tvChallengeScore = tvChallengeScore;
    this.tvChallengeStars = tvChallengeStars;
    this.tvChallengeTitle = tvChallengeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChallengePlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChallengePlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_challenge_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChallengePlayBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error code after it. id is
    // assigned before each search so that, after a jump, it still holds the id of the view that
    // was not found.
    missingId: {
      id = R.id.btnChallengeBack;
      TextView btnChallengeBack = ViewBindings.findChildViewById(rootView, id);
      if (btnChallengeBack == null) {
        break missingId;
      }

      id = R.id.btnChallengeRetry;
      TextView btnChallengeRetry = ViewBindings.findChildViewById(rootView, id);
      if (btnChallengeRetry == null) {
        break missingId;
      }

      id = R.id.btnChallengeStart;
      MaterialButton btnChallengeStart = ViewBindings.findChildViewById(rootView, id);
      if (btnChallengeStart == null) {
        break missingId;
      }

      id = R.id.layoutChallengeIntro;
      LinearLayout layoutChallengeIntro = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeIntro == null) {
        break missingId;
      }

      id = R.id.layoutChallengePlaying;
      LinearLayout layoutChallengePlaying = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengePlaying == null) {
        break missingId;
      }

      id = R.id.layoutChallengeResult;
      LinearLayout layoutChallengeResult = ViewBindings.findChildViewById(rootView, id);
      if (layoutChallengeResult == null) {
        break missingId;
      }

      id = R.id.rvChallengeGrid;
      RecyclerView rvChallengeGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvChallengeGrid == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvChallengeAction;
      TextView tvChallengeAction = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeAction == null) {
        break missingId;
      }

      id = R.id.tvChallengeDesc;
      TextView tvChallengeDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeDesc == null) {
        break missingId;
      }

      id = R.id.tvChallengeResult;
      TextView tvChallengeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeResult == null) {
        break missingId;
      }

      id = R.id.tvChallengeRound;
      TextView tvChallengeRound = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeRound == null) {
        break missingId;
      }

      id = R.id.tvChallengeScore;
      TextView tvChallengeScore = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeScore == null) {
        break missingId;
      }

      id = R.id.tvChallengeStars;
      TextView tvChallengeStars = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeStars == null) {
        break missingId;
      }

      id = R.id.tvChallengeTitle;
      TextView tvChallengeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChallengeTitle == null) {
        break missingId;
      }

      // All lookups have passed at this point. The cast relies on the layout's top element being a
      // LinearLayout.
      return new ActivityChallengePlayBinding((LinearLayout) rootView, btnChallengeBack,
          btnChallengeRetry, btnChallengeStart, layoutChallengeIntro, layoutChallengePlaying,
          layoutChallengeResult, rvChallengeGrid, toolbar, tvChallengeAction, tvChallengeDesc,
          tvChallengeResult, tvChallengeRound, tvChallengeScore, tvChallengeStars, tvChallengeTitle);
    }
    // Turns the numeric id into its full resource name, in the form package:id/tvChallengeTitle,
    // so the message names the view instead of showing a raw integer. The local String shares its
    // name with the label, which Java allows.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, which keeps the @NonNull contract of bind. Only the first
    // missing id is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
