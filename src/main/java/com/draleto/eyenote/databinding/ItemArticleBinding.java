/*
 * Binds the item_article layout, a MaterialCardView with five text views for category, read flag,
 * read time, summary and title, to typed final fields. Both inflate overloads produce the card and
 * pass it to bind. bind looks up every child by ID and builds the binding only when all five
 * exist; otherwise it throws with the missing ID's name.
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

public final class ItemArticleBinding implements ViewBinding {
  /**
   * The same view bind was given, cast to MaterialCardView and exposed only through getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvArticleCategory;

  @NonNull
  public final TextView tvArticleReadFlag;

  @NonNull
  public final TextView tvArticleReadTime;

  @NonNull
  public final TextView tvArticleSummary;

  @NonNull
  public final TextView tvArticleTitle;

  /**
   * Private, so bind is the only way in, and every argument has already passed its null check.
   */
  private ItemArticleBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView tvArticleCategory, @NonNull TextView tvArticleReadFlag,
      @NonNull TextView tvArticleReadTime, @NonNull TextView tvArticleSummary,
      @NonNull TextView tvArticleTitle) {
    this.rootView = rootView;
    this.tvArticleCategory = tvArticleCategory;
    this.tvArticleReadFlag = tvArticleReadFlag;
    this.tvArticleReadTime = tvArticleReadTime;
    this.tvArticleSummary = tvArticleSummary;
    this.tvArticleTitle = tvArticleTitle;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the card is returned detached and without container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the inflated card, not the parent, comes back;
    // attachment happens separately below.
    View root = inflater.inflate(R.layout.item_article, parent, false);
    // Requires a non-null parent when true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemArticleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the ID being looked up, so leaving the block reports the first missing view. With
    // tvArticleReadTime missing, for example, the category and read flag lookups have passed, the
    // summary and title are skipped, and the message names tvArticleReadTime.
    missingId: {
      id = R.id.tvArticleCategory;
      TextView tvArticleCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleCategory == null) {
        break missingId;
      }

      id = R.id.tvArticleReadFlag;
      TextView tvArticleReadFlag = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleReadFlag == null) {
        break missingId;
      }

      id = R.id.tvArticleReadTime;
      TextView tvArticleReadTime = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleReadTime == null) {
        break missingId;
      }

      id = R.id.tvArticleSummary;
      TextView tvArticleSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleSummary == null) {
        break missingId;
      }

      id = R.id.tvArticleTitle;
      TextView tvArticleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleTitle == null) {
        break missingId;
      }

      // Casting assumes the layout's top element is a MaterialCardView.
      return new ItemArticleBinding((MaterialCardView) rootView, tvArticleCategory,
          tvArticleReadFlag, tvArticleReadTime, tvArticleSummary, tvArticleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
