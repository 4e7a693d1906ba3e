/*
 * Binds the track-export dialog layout, a body text with copy and close buttons, to typed fields.
 * inflate builds R.layout.dialog_track_export and passes the root to bind. bind finds each child
 * by ID in a fixed order and builds the binding only when all three are present. The root must be
 * a LinearLayout.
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

import com.google.android.material.button.MaterialButton;
import com.draleto.eyenote.R;

public final class DialogTrackExportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnExportClose;

  @NonNull
  public final MaterialButton btnExportCopy;

  @NonNull
  public final TextView tvExportBody;

  private DialogTrackExportBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnExportClose, @NonNull MaterialButton btnExportCopy,
      @NonNull TextView tvExportBody) {
    this.rootView = rootView;
    this.btnExportClose = btnExportClose;
    this.btnExportCopy = btnExportCopy;
    this.tvExportBody = tvExportBody;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTrackExportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached until the caller adds it, for example to a dialog.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTrackExportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_track_export, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTrackExportBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // id is reassigned before each lookup, so when a break jumps out it still holds the ID that
    // was not found. For example, if btnExportClose and btnExportCopy are present but tvExportBody
    // is missing, the error names tvExportBody.
    missingId: {
      id = R.id.btnExportClose;
      MaterialButton btnExportClose = ViewBindings.findChildViewById(rootView, id);
      if (btnExportClose == null) {
        break missingId;
      }

      id = R.id.btnExportCopy;
      MaterialButton btnExportCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnExportCopy == null) {
        break missingId;
      }

      id = R.id.tvExportBody;
      TextView tvExportBody = ViewBindings.findChildViewById(rootView, id);
      if (tvExportBody == null) {
        break missingId;
      }

      return new DialogTrackExportBinding((LinearLayout) rootView, btnExportClose, btnExportCopy,
          tvExportBody);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
