/*
 * Binds item_challenge_cell, a MaterialCardView wrapping one TextView for the cell symbol. inflate
 * creates the card and passes it to bind. bind looks up that single child by ID and either builds
 * the binding or throws with the ID's resource name.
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

public final class ItemChallengeCellBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvCellSymbol;

  /**
   * Called only after tvCellSymbol has been found, so neither argument can be null.
   */
  private ItemChallengeCellBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvCellSymbol) {
    this.rootView = rootView;
    this.tvCellSymbol = tvCellSymbol;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChallengeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChallengeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but attaching is left to the next step so the card
    // itself reaches bind.
    View root = inflater.inflate(R.layout.item_challenge_cell, parent, false);
    // A true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChallengeCellBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, reaching the code after this block always means tvCellSymbol was not
    // found.
    missingId: {
      id = R.id.tvCellSymbol;
      TextView tvCellSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCellSymbol == null) {
        break missingId;
      }

      // The root must be a MaterialCardView or this cast throws.
      return new ItemChallengeCellBinding((MaterialCardView) rootView, tvCellSymbol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
