/*
 * Binds activity_splash to typed fields. Unlike the other activity bindings here, its root is a
 * FrameLayout, so getRoot and the constructor use that type. The inflate overloads inflate the
 * layout and pass its root to bind, which requires six children: a countdown container, a logo
 * image and four text views. If any is absent, bind stops at the first one in declaration order
 * and throws, naming it.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draleto.eyenote.R;

public final class ActivitySplashBinding implements ViewBinding {
  /**
   * Typed as FrameLayout to match the cast in bind; a layout whose root is another type fails when
   * bind constructs the object.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A separate FrameLayout from the root; bind finds it among the root's descendants, so it must
   * carry its own id and cannot be the root itself.
   */
  @NonNull
  public final FrameLayout countdownContainer;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvCountdown;

  @NonNull
  public final TextView tvCountdownHint;

  @NonNull
  public final TextView tvSlogan;

  private ActivitySplashBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout countdownContainer, @NonNull ImageView ivLogo,
      @NonNull TextView tvAppName, @NonNull TextView tvCountdown,
      @NonNull TextView tvCountdownHint, @NonNull TextView tvSlogan) {
    this.rootView = rootView;
    this.countdownContainer = countdownContainer;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvCountdown = tvCountdown;
    this.tvCountdownHint = tvCountdownHint;
    this.tvSlogan = tvSlogan;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the view is added by hand below only when asked, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the missing ID.
    int id;
    missingId: {
      // Lookups run in this order, so with tvCountdown and tvSlogan both missing, the error names
      // tvCountdown and the later checks are skipped.
      id = R.id.countdownContainer;
      FrameLayout countdownContainer = ViewBindings.findChildViewById(rootView, id);
      if (countdownContainer == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvAppName;
      TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tvCountdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      id = R.id.tvCountdownHint;
      TextView tvCountdownHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdownHint == null) {
        break missingId;
      }

      id = R.id.tvSlogan;
      TextView tvSlogan = ViewBindings.findChildViewById(rootView, id);
      if (tvSlogan == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new ActivitySplashBinding((FrameLayout) rootView, countdownContainer, ivLogo, tvAppName,
          tvCountdown, tvCountdownHint, tvSlogan);
    }
    // id holds the value set just before the lookup that returned null, which turns into the
    // resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
