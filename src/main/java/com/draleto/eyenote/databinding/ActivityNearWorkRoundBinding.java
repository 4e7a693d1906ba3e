/*
 * Holds typed references to the views of the activity_near_work_round layout, so callers can reach
 * its buttons, panels, radio controls, switch, toolbar and countdown texts without doing their own
 * lookups. An instance comes from one of the inflate overloads, which inflate the layout and pass
 * its root to bind, or from calling bind on a tree that is already inflated. bind resolves all
 * twenty-seven children in a fixed order and builds the object only when every one is found, so
 * each public field is non-null for the life of the binding. The object keeps no state beyond
 * these final references and never changes the views itself.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.draleto.eyenote.R;

public final class ActivityNearWorkRoundBinding implements ViewBinding {
  /**
   * The inflated layout's top view, held as a LinearLayout because bind casts the root to that
   * type; it is exposed only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three blink buttons are separate fields, each found by its own id, so removing any one of
   * them from the layout makes bind throw instead of leaving a null field.
   */
  @NonNull
  public final MaterialButton btnBlink1;

  @NonNull
  public final MaterialButton btnBlink2;

  @NonNull
  public final MaterialButton btnBlink3;

  @NonNull
  public final MaterialButton btnEndFocusEarly;

  @NonNull
  public final MaterialButton btnFarContinue;

  @NonNull
  public final MaterialButton btnPauseFocus;

  @NonNull
  public final MaterialButton btnSaveRound;

  @NonNull
  public final MaterialButton btnStartFocus;

  /**
   * The four panels are plain LinearLayout references; bind only checks that they exist, and any
   * showing or hiding of them is left to the code that holds the binding.
   */
  @NonNull
  public final LinearLayout panelCompare;

  @NonNull
  public final LinearLayout panelFar;

  @NonNull
  public final LinearLayout panelFocus;

  @NonNull
  public final LinearLayout panelOpen;

  /**
   * Radio buttons and their groups are bound independently of each other; nothing here links a
   * button to a group, so that relationship comes only from the layout.
   */
  @NonNull
  public final RadioButton rbPlan15;

  @NonNull
  public final RadioButton rbPlan25;

  @NonNull
  public final RadioButton rbPlan40;

  @NonNull
  public final RadioButton rbSceneHomework;

  @NonNull
  public final RadioButton rbSceneRead;

  @NonNull
  public final RadioButton rbSceneScreen;

  @NonNull
  public final RadioGroup rgPlan;

  @NonNull
  public final RadioGroup rgScene;

  @NonNull
  public final LinearLayout rowComfortAfter;

  @NonNull
  public final LinearLayout rowComfortBefore;

  /**
   * Bound as a SwitchMaterial, so the view with this id must be that widget or a subclass of it
   * for the generic lookup in bind to assign without a cast failure.
   */
  @NonNull
  public final SwitchMaterial switchPushedBack;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvBlinkProgress;

  @NonNull
  public final TextView tvFarCountdown;

  @NonNull
  public final TextView tvFocusCountdown;

  /**
   * Private so that the only way to get an instance is through bind, which has already proven
   * every argument non-null; the constructor only stores them.
   */
  private ActivityNearWorkRoundBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnBlink1, @NonNull MaterialButton btnBlink2,
      @NonNull MaterialButton btnBlink3, @NonNull MaterialButton btnEndFocusEarly,
      @NonNull MaterialButton btnFarContinue, @NonNull MaterialButton btnPauseFocus,
      @NonNull MaterialButton btnSaveRound, @NonNull MaterialButton btnStartFocus,
      @NonNull LinearLayout panelCompare, @NonNull LinearLayout panelFar,
      @NonNull LinearLayout panelFocus, @NonNull LinearLayout panelOpen,
      @NonNull RadioButton rbPlan15, @NonNull RadioButton rbPlan25, @NonNull RadioButton rbPlan40,
      @NonNull RadioButton rbSceneHomework, @NonNull RadioButton rbSceneRead,
      @NonNull RadioButton rbSceneScreen, @NonNull RadioGroup rgPlan, @NonNull RadioGroup rgScene,
      @NonNull LinearLayout rowComfortAfter, @NonNull LinearLayout rowComfortBefore,
      @NonNull SwitchMaterial switchPushedBack, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvBlinkProgress, @NonNull TextView tvFarCountdown,
      @NonNull TextView tvFocusCountdown) {
    this.rootView = rootView;
    this.btnBlink1 = btnBlink1;
    this.btnBlink2 = btnBlink2;
    this.btnBlink3 = btnBlink3;
    this.btnEndFocusEarly = btnEndFocusEarly;
    this.btnFarContinue = btnFarContinue;
    this.btnPauseFocus = btnPauseFocus;
    this.btnSaveRound = btnSaveRound;
    this.btnStartFocus = btnStartFocus;
    this.panelCompare = panelCompare;
    this.panelFar = panelFar;
    this.panelFocus = panelFocus;
    this.panelOpen = panelOpen;
    this.rbPlan15 = rbPlan15;
    this.rbPlan25 = rbPlan25;
    this.rbPlan40 = rbPlan40;
    this.rbSceneHomework = rbSceneHomework;
    this.rbSceneRead = rbSceneRead;
    this.rbSceneScreen = rbSceneScreen;
    this.rgPlan = rgPlan;
    this.rgScene = rgScene;
    this.rowComfortAfter = rowComfortAfter;
    this.rowComfortBefore = rowComfortBefore;
    this.switchPushedBack = switchPushedBack;
    this.toolbar = toolbar;
    this.tvBlinkProgress = tvBlinkProgress;
    this.tvFarCountdown = tvFarCountdown;
    this.tvFocusCountdown = tvFocusCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the very view that bind received, not a copy or a fresh lookup.
    return rootView;
  }

  @NonNull
  public static ActivityNearWorkRoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not resolved against any
    // container; the result is the same as calling the three-argument form with null and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNearWorkRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; parent is used only to build layout parameters
    // for the root, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_near_work_round, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if bind then throws for a missing child,
    // the view stays attached.
    return bind(root);
  }

  @NonNull
  public static ActivityNearWorkRoundBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first miss, report the missing ID.
    int id;
    // The labeled block is the single exit for every miss: a failed lookup breaks out to the throw
    // below, and the return at the end of the block is the only way to avoid it.
    missingId: {
      // id is set before each lookup because the code after the block reads it to name the view
      // that failed; for example, if only rbPlan15 were absent, the first twelve lookups succeed,
      // the thirteenth breaks, and the message names rbPlan15's resource.
      id = R.id.btnBlink1;
      MaterialButton btnBlink1 = ViewBindings.findChildViewById(rootView, id);
      if (btnBlink1 == null) {
        break missingId;
      }

      id = R.id.btnBlink2;
      MaterialButton btnBlink2 = ViewBindings.findChildViewById(rootView, id);
      if (btnBlink2 == null) {
        break missingId;
      }

      id = R.id.btnBlink3;
      MaterialButton btnBlink3 = ViewBindings.findChildViewById(rootView, id);
      if (btnBlink3 == null) {
        break missingId;
      }

      id = R.id.btnEndFocusEarly;
      MaterialButton btnEndFocusEarly = ViewBindings.findChildViewById(rootView, id);
      if (btnEndFocusEarly == null) {
        break missingId;
      }

      id = R.id.btnFarContinue;
      MaterialButton btnFarContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnFarContinue == null) {
        break missingId;
      }

      id = R.id.btnPauseFocus;
      MaterialButton btnPauseFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnPauseFocus == null) {
        break missingId;
      }

      id = R.id.btnSaveRound;
      MaterialButton btnSaveRound = ViewBindings.findChildViewById(rootView, id);
      if (btnSaveRound == null) {
        break missingId;
      }

      id = R.id.btnStartFocus;
      MaterialButton btnStartFocus = ViewBindings.findChildViewById(rootView, id);
      if (btnStartFocus == null) {
        break missingId;
      }

      id = R.id.panelCompare;
      LinearLayout panelCompare = ViewBindings.findChildViewById(rootView, id);
      if (panelCompare == null) {
        break missingId;
      }

      id = R.id.panelFar;
      LinearLayout panelFar = ViewBindings.findChildViewById(rootView, id);
      if (panelFar == null) {
        break missingId;
      }

      id = R.id.panelFocus;
      LinearLayout panelFocus = ViewBindings.findChildViewById(rootView, id);
      if (panelFocus == null) {
        break missingId;
      }

      id = R.id.panelOpen;
      LinearLayout panelOpen = ViewBindings.findChildViewById(rootView, id);
      if (panelOpen == null) {
        break missingId;
      }

      id = R.id.rbPlan15;
      RadioButton rbPlan15 = ViewBindings.findChildViewById(rootView, id);
      if (rbPlan15 == null) {
        break missingId;
      }

      id = R.id.rbPlan25;
      RadioButton rbPlan25 = ViewBindings.findChildViewById(rootView, id);
      if (rbPlan25 == null) {
        break missingId;
      }

      id = R.id.rbPlan40;
      RadioButton rbPlan40 = ViewBindings.findChildViewById(rootView, id);
      if (rbPlan40 == null) {
        break missingId;
      }

      id = R.id.rbSceneHomework;
      RadioButton rbSceneHomework = ViewBindings.findChildViewById(rootView, id);
      if (rbSceneHomework == null) {
        break missingId;
      }

      id = R.id.rbSceneRead;
      RadioButton rbSceneRead = ViewBindings.findChildViewById(rootView, id);
      if (rbSceneRead == null) {
        break missingId;
      }

      id = R.id.rbSceneScreen;
      RadioButton rbSceneScreen = ViewBindings.findChildViewById(rootView, id);
      if (rbSceneScreen == null) {
        break missingId;
      }

      id = R.id.rgPlan;
      RadioGroup rgPlan = ViewBindings.findChildViewById(rootView, id);
      if (rgPlan == null) {
        break missingId;
      }

      id = R.id.rgScene;
      RadioGroup rgScene = ViewBindings.findChildViewById(rootView, id);
      if (rgScene == null) {
        break missingId;
      }

      id = R.id.rowComfortAfter;
      LinearLayout rowComfortAfter = ViewBindings.findChildViewById(rootView, id);
      if (rowComfortAfter == null) {
        break missingId;
      }

      id = R.id.rowComfortBefore;
      LinearLayout rowComfortBefore = ViewBindings.findChildViewById(rootView, id);
      if (rowComfortBefore == null) {
        break missingId;
      }

      id = R.id.switchPushedBack;
      SwitchMaterial switchPushedBack = ViewBindings.findChildViewById(rootView, id);
      if (switchPushedBack == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBlinkProgress;
      TextView tvBlinkProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvBlinkProgress == null) {
        break missingId;
      }

      id = R.id.tvFarCountdown;
      TextView tvFarCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvFarCountdown == null) {
        break missingId;
      }

      id = R.id.tvFocusCountdown;
      TextView tvFocusCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvFocusCountdown == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all twenty-seven lookups have already passed.
      return new ActivityNearWorkRoundBinding((LinearLayout) rootView, btnBlink1, btnBlink2,
          btnBlink3, btnEndFocusEarly, btnFarContinue, btnPauseFocus, btnSaveRound,
          btnStartFocus, panelCompare, panelFar, panelFocus, panelOpen, rbPlan15, rbPlan25,
          rbPlan40, rbSceneHomework, rbSceneRead, rbSceneScreen, rgPlan, rgScene, rowComfortAfter,
          rowComfortBefore, switchPushedBack, toolbar, tvBlinkProgress, tvFarCountdown,
          tvFocusCountdown);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    // No partly filled binding is ever returned: a caller gets either every field or an exception
    // naming the first absent view, and ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
