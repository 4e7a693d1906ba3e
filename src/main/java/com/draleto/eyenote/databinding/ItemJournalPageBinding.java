/*
 * Binds the item_journal_page card, a MaterialCardView with ID cardJournalPage, to typed final
 * fields for its time, scene, minutes, mood, complaints and demo tag. inflate creates the view and
 * hands it to bind, which finds the six text views in order and throws on the first missing one.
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

public final class ItemJournalPageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The root itself, held under its layout ID.
   */
  @NonNull
  public final MaterialCardView cardJournalPage;

  @NonNull
  public final TextView tvJournalComplaints;

  @NonNull
  public final TextView tvJournalDemoTag;

  @NonNull
  public final TextView tvJournalDuration;

  @NonNull
  public final TextView tvJournalMood;

  @NonNull
  public final TextView tvJournalScene;

  @NonNull
  public final TextView tvJournalTime;

  private ItemJournalPageBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardJournalPage, @NonNull TextView tvJournalComplaints,
      @NonNull TextView tvJournalDemoTag, @NonNull TextView tvJournalDuration,
      @NonNull TextView tvJournalMood, @NonNull TextView tvJournalScene,
      @NonNull TextView tvJournalTime) {
    this.rootView = rootView;
    this.cardJournalPage = cardJournalPage;
    this.tvJournalComplaints = tvJournalComplaints;
    this.tvJournalDemoTag = tvJournalDemoTag;
    this.tvJournalDuration = tvJournalDuration;
    this.tvJournalMood = tvJournalMood;
    this.tvJournalScene = tvJournalScene;
    this.tvJournalTime = tvJournalTime;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJournalPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_journal_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalPageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // cardJournalPage is not looked up: it is the root cast again.
      MaterialCardView cardJournalPage = (MaterialCardView) rootView;

      id = R.id.tvJournalComplaints;
      TextView tvJournalComplaints = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalComplaints == null) {
        break missingId;
      }

      id = R.id.tvJournalDemoTag;
      TextView tvJournalDemoTag = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalDemoTag == null) {
        break missingId;
      }

      id = R.id.tvJournalDuration;
      TextView tvJournalDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalDuration == null) {
        break missingId;
      }

      id = R.id.tvJournalMood;
      TextView tvJournalMood = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalMood == null) {
        break missingId;
      }

      id = R.id.tvJournalScene;
      TextView tvJournalScene = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalScene == null) {
        break missingId;
      }

      id = R.id.tvJournalTime;
      TextView tvJournalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalTime == null) {
        break missingId;
      }

      return new ItemJournalPageBinding((MaterialCardView) rootView, cardJournalPage,
          tvJournalComplaints, tvJournalDemoTag, tvJournalDuration, tvJournalMood, tvJournalScene,
          tvJournalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
