/*
 * Binds the records screen's layout to typed fields. inflate creates the tree from the
 * fragment_record resource, and bind resolves eleven children below a LinearLayout root: buttons,
 * a weekly bar chart, a record list and summary text views. It returns one instance whose public
 * final fields never change. Lookups run in a fixed order and stop at the first absent id, which
 * is reported by name in a NullPointerException.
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

import com.google.android.material.button.MaterialButton;
import com.draleto.eyenote.R;
import com.draleto.eyenote.ui.view.WeekBarChartView;

/**
 * fragment_record 布局的 ViewBinding。
 */
public final class FragmentRecordBinding implements ViewBinding {
  
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;
  
  /**
   * Declared and looked up as a TextView, so only TextView methods are available on it through
   * this binding.
   */
  @NonNull
  public final TextView btnClearRecords;
  
  @NonNull
  public final MaterialButton btnRecordStartRound;
  
  /**
   * Custom chart view; bind requires it to be present and of this class, or the lookup assignment
   * fails with ClassCastException.
   */
  @NonNull
  public final WeekBarChartView chartWeek;
  
  @NonNull
  public final RecyclerView rvRecords;
  
  @NonNull
  public final TextView tvRecordEmpty;
  
  @NonNull
  public final TextView tvRecordOther;
  
  @NonNull
  public final TextView tvRecordTotal;
  
  @NonNull
  public final TextView tvRecordTraining;
  
  @NonNull
  public final TextView tvRecordVision;
  
  @NonNull
  public final TextView tvRecordWeek;
  
  @NonNull
  public final TextView tvRecordWeekSum;
  
  /**
   * Private: instances come only from bind, so every field is non-null by construction.
   */
  private FragmentRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClearRecords, @NonNull MaterialButton btnRecordStartRound,
      @NonNull WeekBarChartView chartWeek, @NonNull RecyclerView rvRecords,
      @NonNull TextView tvRecordEmpty, @NonNull TextView tvRecordOther,
      @NonNull TextView tvRecordTotal, @NonNull TextView tvRecordTraining,
      @NonNull TextView tvRecordVision, @NonNull TextView tvRecordWeek,
      @NonNull TextView tvRecordWeekSum) {
    this.rootView = rootView;
    this.btnClearRecords = btnClearRecords;
    this.btnRecordStartRound = btnRecordStartRound;
    this.chartWeek = chartWeek;
    this.rvRecords = rvRecords;
    this.tvRecordEmpty = tvRecordEmpty;
    this.tvRecordOther = tvRecordOther;
    this.tvRecordTotal = tvRecordTotal;
    this.tvRecordTraining = tvRecordTraining;
    this.tvRecordVision = tvRecordVision;
    this.tvRecordWeek = tvRecordWeek;
    this.tvRecordWeekSum = tvRecordWeekSum;
  }
  
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout root itself. When
    // attachToParent is true it is added manually, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static FragmentRecordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the constructor and lands at the throw site with id
    // still holding the view that was not found.
    missingId: {
      id = R.id.btnClearRecords;
      // Only the first missing id is reported, because the block exits at the first null. For
      // example, when both tvRecordOther and tvRecordWeek are absent, only tvRecordOther is named.
      TextView btnClearRecords = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRecords == null) {
        break missingId;
      }
      
      id = R.id.btnRecordStartRound;
      MaterialButton btnRecordStartRound = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordStartRound == null) {
        break missingId;
      }
      
      id = R.id.chartWeek;
      WeekBarChartView chartWeek = ViewBindings.findChildViewById(rootView, id);
      if (chartWeek == null) {
        break missingId;
      }
      
      id = R.id.rvRecords;
      RecyclerView rvRecords = ViewBindings.findChildViewById(rootView, id);
      if (rvRecords == null) {
        break missingId;
      }
      
      id = R.id.tvRecordEmpty;
      TextView tvRecordEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordEmpty == null) {
        break missingId;
      }
      
      id = R.id.tvRecordOther;
      TextView tvRecordOther = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordOther == null) {
        break missingId;
      }
      
      id = R.id.tvRecordTotal;
      TextView tvRecordTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTotal == null) {
        break missingId;
      }
      
      id = R.id.tvRecordTraining;
      TextView tvRecordTraining = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordTraining == null) {
        break missingId;
      }
      
      id = R.id.tvRecordVision;
      TextView tvRecordVision = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordVision == null) {
        break missingId;
      }
      
      id = R.id.tvRecordWeek;
      TextView tvRecordWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordWeek == null) {
        break missingId;
      }
      
      id = R.id.tvRecordWeekSum;
      TextView tvRecordWeekSum = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordWeekSum == null) {
        break missingId;
      }
      
      // Casts the root to LinearLayout, so the layout's top element must be of that type or this
      // throws ClassCastException.
      return new FragmentRecordBinding((LinearLayout) rootView, btnClearRecords,
          btnRecordStartRound, chartWeek, rvRecords, tvRecordEmpty, tvRecordOther, tvRecordTotal,
          tvRecordTraining, tvRecordVision, tvRecordWeek, tvRecordWeekSum);
    }
    // getResourceName turns the numeric id into a readable name of the form <package>:id/<entry>
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
