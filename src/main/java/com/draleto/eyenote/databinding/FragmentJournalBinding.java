/*
 * Binds the journal layout to typed fields: two tappable TextViews, a RecyclerView for entries,
 * and TextViews for the count and the empty state. inflate builds R.layout.fragment_journal and
 * passes the root to bind. bind checks the five children in a fixed order and constructs the
 * binding only if all are found. A missing child throws with its resource name, and the root must
 * be a LinearLayout.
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

import com.draleto.eyenote.R;

public final class FragmentJournalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so callers get only TextView's API despite the btn prefix.
   */
  @NonNull
  public final TextView btnHeatmap;

  /**
   * Also a TextView, held the same way as btnHeatmap.
   */
  @NonNull
  public final TextView btnJournalAdd;

  @NonNull
  public final RecyclerView rvJournal;

  @NonNull
  public final TextView tvJournalCount;

  @NonNull
  public final TextView tvJournalEmpty;

  private FragmentJournalBinding(@NonNull LinearLayout rootView, @NonNull TextView btnHeatmap,
      @NonNull TextView btnJournalAdd, @NonNull RecyclerView rvJournal,
      @NonNull TextView tvJournalCount, @NonNull TextView tvJournalEmpty) {
    this.rootView = rootView;
    this.btnHeatmap = btnHeatmap;
    this.btnJournalAdd = btnJournalAdd;
    this.rvJournal = rvJournal;
    this.tvJournalCount = tvJournalCount;
    this.tvJournalEmpty = tvJournalEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJournalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false means inflate returns the new root. It is then added to
    // the parent manually, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.fragment_journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJournalBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The order of checks is btnHeatmap, btnJournalAdd, rvJournal, tvJournalCount, tvJournalEmpty.
    // With btnHeatmap present but btnJournalAdd missing, the block exits on the second lookup and
    // reports btnJournalAdd.
    missingId: {
      id = R.id.btnHeatmap;
      TextView btnHeatmap = ViewBindings.findChildViewById(rootView, id);
      if (btnHeatmap == null) {
        break missingId;
      }

      id = R.id.btnJournalAdd;
      TextView btnJournalAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnJournalAdd == null) {
        break missingId;
      }

      id = R.id.rvJournal;
      RecyclerView rvJournal = ViewBindings.findChildViewById(rootView, id);
      if (rvJournal == null) {
        break missingId;
      }

      id = R.id.tvJournalCount;
      TextView tvJournalCount = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalCount == null) {
        break missingId;
      }

      id = R.id.tvJournalEmpty;
      TextView tvJournalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalEmpty == null) {
        break missingId;
      }

      // This cast fails with ClassCastException if bind is given a root that is not a
      // LinearLayout, even though every child was found.
      return new FragmentJournalBinding((LinearLayout) rootView, btnHeatmap, btnJournalAdd,
          rvJournal, tvJournalCount, tvJournalEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
