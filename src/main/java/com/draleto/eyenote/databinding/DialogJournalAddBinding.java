/*
 * Gives typed, final references to every view of the dialog_journal_add layout that callers read
 * or wire up. inflate builds that layout, attaches it to a parent only when asked, and always
 * hands the root to bind. bind resolves each required child by id in a fixed order and throws on
 * the first one that is absent. The binding only finds views: it keeps no state of its own and
 * sets no listeners.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.draleto.eyenote.R;

public final class DialogJournalAddBinding implements ViewBinding {
  /**
   * Root is a ScrollView, which allows a single direct child, so every view bound here sits inside
   * that one child.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Typed as TextView, so bind accepts any TextView or subclass with this id; a view of another
   * type there fails with ClassCastException at the lookup.
   */
  @NonNull
  public final TextView btnJournalCancel;

  @NonNull
  public final TextView btnJournalSave;

  @NonNull
  public final CheckBox cbSymBlur;

  @NonNull
  public final CheckBox cbSymDry;

  @NonNull
  public final CheckBox cbSymHeadache;

  @NonNull
  public final CheckBox cbSymPain;

  @NonNull
  public final CheckBox cbSymRed;

  @NonNull
  public final CheckBox cbSymTear;

  /**
   * Each radio button is looked up directly from the root, not through rgFeeling or rgScene, so
   * the binding does not record which group a button belongs to.
   */
  @NonNull
  public final RadioButton rbFeelingBad;

  @NonNull
  public final RadioButton rbFeelingGood;

  @NonNull
  public final RadioButton rbFeelingNormal;

  @NonNull
  public final RadioButton rbFeelingTired;

  @NonNull
  public final RadioButton rbSceneMobile;

  @NonNull
  public final RadioButton rbSceneOutdoor;

  @NonNull
  public final RadioButton rbSceneStudy;

  @NonNull
  public final RadioButton rbSceneVideo;

  @NonNull
  public final RadioButton rbSceneWork;

  /**
   * A RadioGroup makes only the buttons placed inside it in the layout mutually exclusive; nothing
   * here enforces that pairing.
   */
  @NonNull
  public final RadioGroup rgFeeling;

  @NonNull
  public final RadioGroup rgScene;

  /**
   * seekDuration and tvDurationValue are bound independently; keeping the label in step with the
   * bar is up to the caller.
   */
  @NonNull
  public final SeekBar seekDuration;

  @NonNull
  public final TextView tvDurationValue;

  /**
   * Stores references only and touches no view, so building a binding has no effect on the tree.
   */
  private DialogJournalAddBinding(@NonNull ScrollView rootView,
      @NonNull TextView btnJournalCancel, @NonNull TextView btnJournalSave,
      @NonNull CheckBox cbSymBlur, @NonNull CheckBox cbSymDry, @NonNull CheckBox cbSymHeadache,
      @NonNull CheckBox cbSymPain, @NonNull CheckBox cbSymRed, @NonNull CheckBox cbSymTear,
      @NonNull RadioButton rbFeelingBad, @NonNull RadioButton rbFeelingGood,
      @NonNull RadioButton rbFeelingNormal, @NonNull RadioButton rbFeelingTired,
      @NonNull RadioButton rbSceneMobile, @NonNull RadioButton rbSceneOutdoor,
      @NonNull RadioButton rbSceneStudy, @NonNull RadioButton rbSceneVideo,
      @NonNull RadioButton rbSceneWork, @NonNull RadioGroup rgFeeling, @NonNull RadioGroup rgScene,
      @NonNull SeekBar seekDuration, @NonNull TextView tvDurationValue) {
    this.rootView = rootView;
    this.btnJournalCancel = btnJournalCancel;
    this.btnJournalSave = btnJournalSave;
    this.cbSymBlur = cbSymBlur;
    this.cbSymDry = cbSymDry;
    this.cbSymHeadache = cbSymHeadache;
    this.cbSymPain = cbSymPain;
    this.cbSymRed = cbSymRed;
    this.cbSymTear = cbSymTear;
    this.rbFeelingBad = rbFeelingBad;
    this.rbFeelingGood = rbFeelingGood;
    this.rbFeelingNormal = rbFeelingNormal;
    this.rbFeelingTired = rbFeelingTired;
    this.rbSceneMobile = rbSceneMobile;
    this.rbSceneOutdoor = rbSceneOutdoor;
    this.rbSceneStudy = rbSceneStudy;
    this.rbSceneVideo = rbSceneVideo;
    this.rbSceneWork = rbSceneWork;
    this.rgFeeling = rgFeeling;
    this.rgScene = rgScene;
    this.seekDuration = seekDuration;
    this.tvDurationValue = tvDurationValue;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that was passed to bind, whether it came from inflate or from a
    // caller.
    return rootView;
  }

  @NonNull
  public static DialogJournalAddBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes get no layout params until a caller adds
    // the view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJournalAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives the root parent-matching layout params;
    // attaching is left to the addView below.
    View root = inflater.inflate(R.layout.dialog_journal_add, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it without a
      // check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJournalAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id left in `id` for the error message.
    int id;
    // The block ends only by a break or by the return, so reaching the lines after it means a
    // lookup failed.
    missingId: {
      id = R.id.btnJournalCancel;
      TextView btnJournalCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnJournalCancel == null) {
        break missingId;
      }

      id = R.id.btnJournalSave;
      TextView btnJournalSave = ViewBindings.findChildViewById(rootView, id);
      if (btnJournalSave == null) {
        break missingId;
      }

      id = R.id.cbSymBlur;
      CheckBox cbSymBlur = ViewBindings.findChildViewById(rootView, id);
      if (cbSymBlur == null) {
        break missingId;
      }

      id = R.id.cbSymDry;
      CheckBox cbSymDry = ViewBindings.findChildViewById(rootView, id);
      if (cbSymDry == null) {
        break missingId;
      }

      id = R.id.cbSymHeadache;
      CheckBox cbSymHeadache = ViewBindings.findChildViewById(rootView, id);
      if (cbSymHeadache == null) {
        break missingId;
      }

      id = R.id.cbSymPain;
      CheckBox cbSymPain = ViewBindings.findChildViewById(rootView, id);
      if (cbSymPain == null) {
        break missingId;
      }

      id = R.id.cbSymRed;
      CheckBox cbSymRed = ViewBindings.findChildViewById(rootView, id);
      if (cbSymRed == null) {
        break missingId;
      }

      id = R.id.cbSymTear;
      CheckBox cbSymTear = ViewBindings.findChildViewById(rootView, id);
      if (cbSymTear == null) {
        break missingId;
      }

      // Radio buttons are resolved before their groups, so if both a button and its group are
      // missing, the error names the button.
      id = R.id.rbFeelingBad;
      RadioButton rbFeelingBad = ViewBindings.findChildViewById(rootView, id);
      if (rbFeelingBad == null) {
        break missingId;
      }

      id = R.id.rbFeelingGood;
      RadioButton rbFeelingGood = ViewBindings.findChildViewById(rootView, id);
      if (rbFeelingGood == null) {
        break missingId;
      }

      id = R.id.rbFeelingNormal;
      RadioButton rbFeelingNormal = ViewBindings.findChildViewById(rootView, id);
      if (rbFeelingNormal == null) {
        break missingId;
      }

      id = R.id.rbFeelingTired;
      RadioButton rbFeelingTired = ViewBindings.findChildViewById(rootView, id);
      if (rbFeelingTired == null) {
        break missingId;
      }

      id = R.id.rbSceneMobile;
      RadioButton rbSceneMobile = ViewBindings.findChildViewById(rootView, id);
      if (rbSceneMobile == null) {
        break missingId;
      }

      id = R.id.rbSceneOutdoor;
      RadioButton rbSceneOutdoor = ViewBindings.findChildViewById(rootView, id);
      if (rbSceneOutdoor == null) {
        break missingId;
      }

      id = R.id.rbSceneStudy;
      RadioButton rbSceneStudy = ViewBindings.findChildViewById(rootView, id);
      if (rbSceneStudy == null) {
        break missingId;
      }

      id = R.id.rbSceneVideo;
      RadioButton rbSceneVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbSceneVideo == null) {
        break missingId;
      }

      id = R.id.rbSceneWork;
      RadioButton rbSceneWork = ViewBindings.findChildViewById(rootView, id);
      if (rbSceneWork == null) {
        break missingId;
      }

      id = R.id.rgFeeling;
      RadioGroup rgFeeling = ViewBindings.findChildViewById(rootView, id);
      if (rgFeeling == null) {
        break missingId;
      }

      id = R.id.rgScene;
      RadioGroup rgScene = ViewBindings.findChildViewById(rootView, id);
      if (rgScene == null) {
        break missingId;
      }

      id = R.id.seekDuration;
      SeekBar seekDuration = ViewBindings.findChildViewById(rootView, id);
      if (seekDuration == null) {
        break missingId;
      }

      id = R.id.tvDurationValue;
      TextView tvDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationValue == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order; with six CheckBoxes and nine RadioButtons
      // sharing types, a swapped pair compiles yet binds a field to the wrong view.
      return new DialogJournalAddBinding((ScrollView) rootView, btnJournalCancel, btnJournalSave,
          cbSymBlur, cbSymDry, cbSymHeadache, cbSymPain, cbSymRed, cbSymTear, rbFeelingBad,
          rbFeelingGood, rbFeelingNormal, rbFeelingTired, rbSceneMobile, rbSceneOutdoor,
          rbSceneStudy, rbSceneVideo, rbSceneWork, rgFeeling, rgScene, seekDuration,
          tvDurationValue);
    }
    // getResourceName gives the "package:type/entry" form, e.g. a missing seekDuration yields a
    // message ending in id/seekDuration.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly instead of returning null keeps bind and both inflate methods @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
