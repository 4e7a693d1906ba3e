/*
 * Binds the article-list layout to typed fields: a ChipGroup, a RecyclerView for the articles and
 * three TextViews for empty state, minutes and progress. inflate builds
 * R.layout.fragment_article_list and hands the root to bind. bind looks up the five children in a
 * fixed order and constructs the binding only when none is missing. Otherwise it throws with the
 * resource name of the first absent ID. The root must be a LinearLayout.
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

import com.google.android.material.chip.ChipGroup;
import com.draleto.eyenote.R;

public final class FragmentArticleListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding only holds this reference; it adds no chips and sets no listeners.
   */
  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final RecyclerView rvArticles;

  @NonNull
  public final TextView tvArticleEmpty;

  @NonNull
  public final TextView tvArticleMinutes;

  @NonNull
  public final TextView tvArticleProgress;

  private FragmentArticleListBinding(@NonNull LinearLayout rootView, @NonNull ChipGroup chipGroup,
      @NonNull RecyclerView rvArticles, @NonNull TextView tvArticleEmpty,
      @NonNull TextView tvArticleMinutes, @NonNull TextView tvArticleProgress) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.rvArticles = rvArticles;
    this.tvArticleEmpty = tvArticleEmpty;
    this.tvArticleMinutes = tvArticleMinutes;
    this.tvArticleProgress = tvArticleProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: there is no parent and the root is not attached, so the caller must
    // add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentArticleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_article_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentArticleListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // Five lookups run in field order. For example, with rvArticles absent, the block exits right
    // after chipGroup is found, and the error names rvArticles without checking the three
    // TextViews.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.rvArticles;
      RecyclerView rvArticles = ViewBindings.findChildViewById(rootView, id);
      if (rvArticles == null) {
        break missingId;
      }

      id = R.id.tvArticleEmpty;
      TextView tvArticleEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleEmpty == null) {
        break missingId;
      }

      id = R.id.tvArticleMinutes;
      TextView tvArticleMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleMinutes == null) {
        break missingId;
      }

      id = R.id.tvArticleProgress;
      TextView tvArticleProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvArticleProgress == null) {
        break missingId;
      }

      return new FragmentArticleListBinding((LinearLayout) rootView, chipGroup, rvArticles,
          tvArticleEmpty, tvArticleMinutes, tvArticleProgress);
    }
    // The name is read from the root's Resources, so the failing ID must resolve there; the result
    // becomes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
