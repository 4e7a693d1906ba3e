/*
 * Gives typed access to the views of the activity_onboarding layout: a pager, a next button, a
 * skip text and a dot container, plus the root under a second name. The inflate overloads inflate
 * the layout and pass its root to bind. bind looks up four children and builds the binding only
 * when all of them are present; otherwise it throws, naming the missing id.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.draleto.eyenote.R;

public final class ActivityOnboardingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnOnboardNext;

  @NonNull
  public final LinearLayout dotContainer;

  /**
   * Refers to the same LinearLayout object as rootView; it is taken from the root rather than
   * looked up among its children.
   */
  @NonNull
  public final LinearLayout onboardingRoot;

  @NonNull
  public final ViewPager2 pagerOnboarding;

  @NonNull
  public final TextView tvOnboardSkip;

  private ActivityOnboardingBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnOnboardNext, @NonNull LinearLayout dotContainer,
      @NonNull LinearLayout onboardingRoot, @NonNull ViewPager2 pagerOnboarding,
      @NonNull TextView tvOnboardSkip) {
    this.rootView = rootView;
    this.btnOnboardNext = btnOnboardNext;
    this.dotContainer = dotContainer;
    this.onboardingRoot = onboardingRoot;
    this.pagerOnboarding = pagerOnboarding;
    this.tvOnboardSkip = tvOnboardSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; if attachToParent is true, the view is added afterwards,
    // and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_onboarding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the missing ID.
    int id;
    missingId: {
      id = R.id.btn_onboard_next;
      MaterialButton btnOnboardNext = ViewBindings.findChildViewById(rootView, id);
      if (btnOnboardNext == null) {
        break missingId;
      }

      id = R.id.dot_container;
      LinearLayout dotContainer = ViewBindings.findChildViewById(rootView, id);
      if (dotContainer == null) {
        break missingId;
      }

      // This step has no lookup and no null check, since the root is simply cast; id keeps its
      // previous value, which is harmless because nothing can break out here.
      LinearLayout onboardingRoot = (LinearLayout) rootView;

      id = R.id.pager_onboarding;
      ViewPager2 pagerOnboarding = ViewBindings.findChildViewById(rootView, id);
      if (pagerOnboarding == null) {
        break missingId;
      }

      id = R.id.tv_onboard_skip;
      TextView tvOnboardSkip = ViewBindings.findChildViewById(rootView, id);
      if (tvOnboardSkip == null) {
        break missingId;
      }

      // Both the root field and onboardingRoot receive rootView cast to LinearLayout, so both
      // point to one view, and a non-LinearLayout root throws ClassCastException.
      return new ActivityOnboardingBinding((LinearLayout) rootView, btnOnboardNext, dotContainer,
          onboardingRoot, pagerOnboarding, tvOnboardSkip);
    }
    // Only reached after a break, with id naming the first of the four lookups that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
