/*
 * Binds the vision tracking screen's layout to typed fields. bind looks up two buttons, a metrics
 * list, the included promo card, four text views and a year heat view below a NestedScrollView
 * root. It then returns them in one immutable instance, and inflate builds that root from
 * fragment_vision_track before calling bind. Lookups follow a fixed order, and the first absent id
 * ends binding with a NullPointerException naming it.
 */
package com.draleto.eyenote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.draleto.eyenote.R;
import com.draleto.eyenote.ui.view.YearCardView;

/**
 * fragment_vision_track 布局的 ViewBinding。
 */
public final class FragmentVisionTrackBinding implements ViewBinding {
  
  @NonNull
  private final NestedScrollView rootView;
  
  @NonNull
  public final MaterialButton btnTrackExport;
  
  @NonNull
  public final MaterialButton btnTrackReview;
  
  @NonNull
  public final RecyclerView rvTrackMetrics;
  
  /**
   * Stored as a nested binding built from the include's root, not as a plain View.
   */
  @NonNull
  public final ViewTabPromoCardBinding tabPromoCard;
  
  @NonNull
  public final TextView tvHeatActive;
  
  @NonNull
  public final TextView tvHeatStreak;
  
  @NonNull
  public final TextView tvHeatTotal;
  
  @NonNull
  public final TextView tvTrackTrend;
  
  /**
   * Custom view that bind requires, typed as YearCardView; a view of another class under this id
   * fails at the lookup assignment.
   */
  @NonNull
  public final YearCardView viewTrackHeat;
  
  /**
   * Private: bind is the only caller, so every field is guaranteed non-null.
   */
  private FragmentVisionTrackBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnTrackExport, @NonNull MaterialButton btnTrackReview,
      @NonNull RecyclerView rvTrackMetrics, @NonNull ViewTabPromoCardBinding tabPromoCard,
      @NonNull TextView tvHeatActive, @NonNull TextView tvHeatStreak,
      @NonNull TextView tvHeatTotal, @NonNull TextView tvTrackTrend,
      @NonNull YearCardView viewTrackHeat) {
    this.rootView = rootView;
    this.btnTrackExport = btnTrackExport;
    this.btnTrackReview = btnTrackReview;
    this.rvTrackMetrics = rvTrackMetrics;
    this.tabPromoCard = tabPromoCard;
    this.tvHeatActive = tvHeatActive;
    this.tvHeatStreak = tvHeatStreak;
    this.tvHeatTotal = tvHeatTotal;
    this.tvTrackTrend = tvTrackTrend;
    this.viewTrackHeat = viewTrackHeat;
  }
  
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
  
  @NonNull
  public static FragmentVisionTrackBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a detached inflate with no parent layout params applied to the root.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentVisionTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. Attaching afterwards via
    // addView requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_vision_track, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static FragmentVisionTrackBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup writes id first, so leaving the block by break reports exactly the view that
    // failed.
    missingId: {
      id = R.id.btnTrackExport;
      MaterialButton btnTrackExport = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackExport == null) {
        break missingId;
      }
      
      id = R.id.btnTrackReview;
      MaterialButton btnTrackReview = ViewBindings.findChildViewById(rootView, id);
      if (btnTrackReview == null) {
        break missingId;
      }
      
      id = R.id.rvTrackMetrics;
      RecyclerView rvTrackMetrics = ViewBindings.findChildViewById(rootView, id);
      if (rvTrackMetrics == null) {
        break missingId;
      }
      
      id = R.id.tabPromoCard;
      View tabPromoCard = ViewBindings.findChildViewById(rootView, id);
      if (tabPromoCard == null) {
        break missingId;
      }
      // The nested bind runs as soon as the include is found, before the remaining lookups of this
      // screen.
      ViewTabPromoCardBinding binding_tabPromoCard = ViewTabPromoCardBinding.bind(tabPromoCard);
      
      id = R.id.tvHeatActive;
      TextView tvHeatActive = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatActive == null) {
        break missingId;
      }
      
      id = R.id.tvHeatStreak;
      TextView tvHeatStreak = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatStreak == null) {
        break missingId;
      }
      
      id = R.id.tvHeatTotal;
      TextView tvHeatTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvHeatTotal == null) {
        break missingId;
      }
      
      id = R.id.tvTrackTrend;
      TextView tvTrackTrend = ViewBindings.findChildViewById(rootView, id);
      if (tvTrackTrend == null) {
        break missingId;
      }
      
      id = R.id.viewTrackHeat;
      YearCardView viewTrackHeat = ViewBindings.findChildViewById(rootView, id);
      if (viewTrackHeat == null) {
        break missingId;
      }
      
      // Expects the layout's top element to be a NestedScrollView; anything else throws
      // ClassCastException here.
      return new FragmentVisionTrackBinding((NestedScrollView) rootView, btnTrackExport,
          btnTrackReview, rvTrackMetrics, binding_tabPromoCard, tvHeatActive, tvHeatStreak,
          tvHeatTotal, tvTrackTrend, viewTrackHeat);
    }
    // If viewTrackHeat is the only missing child, all earlier lookups pass, id holds
    // R.id.viewTrackHeat, and its resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
