/*
 * Binds one row of the Me tab's timeline, a title and a value in a LinearLayout root that is
 * itself the llMeYiyueNode view. inflate builds R.layout.item_me_yiyue_node and passes the root to
 * bind.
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

import com.draleto.eyenote.R;

public final class ItemMeYiyueNodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMeYiyueNode;

  @NonNull
  public final TextView tvMeYiyueNodeTitle;

  @NonNull
  public final TextView tvMeYiyueNodeValue;

  private ItemMeYiyueNodeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMeYiyueNode, @NonNull TextView tvMeYiyueNodeTitle,
      @NonNull TextView tvMeYiyueNodeValue) {
    this.rootView = rootView;
    this.llMeYiyueNode = llMeYiyueNode;
    this.tvMeYiyueNodeTitle = tvMeYiyueNodeTitle;
    this.tvMeYiyueNodeValue = tvMeYiyueNodeValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMeYiyueNodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMeYiyueNodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_me_yiyue_node, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMeYiyueNodeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The root itself carries llMeYiyueNode, so it is not looked up among the children.
      LinearLayout llMeYiyueNode = (LinearLayout) rootView;

      id = R.id.tvMeYiyueNodeTitle;
      TextView tvMeYiyueNodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMeYiyueNodeTitle == null) {
        break missingId;
      }

      id = R.id.tvMeYiyueNodeValue;
      TextView tvMeYiyueNodeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMeYiyueNodeValue == null) {
        break missingId;
      }

      return new ItemMeYiyueNodeBinding((LinearLayout) rootView, llMeYiyueNode,
          tvMeYiyueNodeTitle, tvMeYiyueNodeValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
