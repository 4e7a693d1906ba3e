/*
 * Binds the item_journal row, a MaterialCardView holding the entry's time, minutes, scene,
 * feeling and symptom texts and a delete button, to typed final fields. inflate creates the view
 * and hands it to bind, which finds the six children in order and throws on the first missing one.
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
 * Instances come only through bind, because the constructor is private, so every field of a
 * binding a caller holds has passed bind's lookups and is non-null.
 */
public final class ItemJournalBinding implements ViewBinding {
  /**
   * getRoot returns this view, the same object bind received, cast to MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Typed as TextView, like the buttons of fragment_journal.
   */
  @NonNull
  public final TextView btnJournalDelete;

  @NonNull
  public final TextView tvJournalDuration;

  @NonNull
  public final TextView tvJournalFeeling;

  @NonNull
  public final TextView tvJournalScene;

  @NonNull
  public final TextView tvJournalSymptoms;

  @NonNull
  public final TextView tvJournalTime;

  private ItemJournalBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView btnJournalDelete, @NonNull TextView tvJournalDuration,
      @NonNull TextView tvJournalFeeling, @NonNull TextView tvJournalScene,
      @NonNull TextView tvJournalSymptoms, @NonNull TextView tvJournalTime) {
    this.rootView = rootView;
    this.btnJournalDelete = btnJournalDelete;
    this.tvJournalDuration = tvJournalDuration;
    this.tvJournalFeeling = tvJournalFeeling;
    this.tvJournalScene = tvJournalScene;
    this.tvJournalSymptoms = tvJournalSymptoms;
    this.tvJournalTime = tvJournalTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes have no parent to build LayoutParams from, and
   * the row is not attached anywhere.
   */
  @NonNull
  public static ItemJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies LayoutParams. Attaching happens
    // separately below, so bind runs the same way in both cases, and a true attachToParent with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The return inside the block is the only way past it without throwing; breaking out leaves id
    // holding the failed lookup, e.g. a row without tvJournalScene leaves R.id.tvJournalScene
    // there and the message names it.
    missingId: {
      // Lookups run in constructor parameter order, so when several views are absent the message
      // names the earliest in this order, never the others.
      id = R.id.btnJournalDelete;
      // findChildViewById searches the root's descendants; a view with this ID but of another
      // class fails with ClassCastException on assignment instead of the missing-view message.
      TextView btnJournalDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnJournalDelete == null) {
        break missingId;
      }

      id = R.id.tvJournalDuration;
      TextView tvJournalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalDuration == null) {
        break missingId;
      }

      id = R.id.tvJournalFeeling;
      TextView tvJournalFeeling = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalFeeling == null) {
        break missingId;
      }

      id = R.id.tvJournalScene;
      TextView tvJournalScene = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalScene == null) {
        break missingId;
      }

      id = R.id.tvJournalSymptoms;
      TextView tvJournalSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalSymptoms == null) {
        break missingId;
      }

      id = R.id.tvJournalTime;
      TextView tvJournalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalTime == null) {
        break missingId;
      }

      // This cast runs only after all six children were found; a root other than a
      // MaterialCardView then throws ClassCastException.
      return new ItemJournalBinding((MaterialCardView) rootView, btnJournalDelete,
          tvJournalDuration, tvJournalFeeling, tvJournalScene, tvJournalSymptoms, tvJournalTime);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message is
    // readable rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
