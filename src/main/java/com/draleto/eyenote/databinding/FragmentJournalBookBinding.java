/*
 * Binds the journal screen's layout to typed fields so that callers can reach each child view
 * without their own lookups. Callers either inflate the layout through an inflate overload or pass
 * an already-inflated root to bind. bind finds every required child below the root and nests a
 * ViewTabPromoCardBinding for the tabPromoCard include. It then builds the single immutable
 * instance whose fields stay fixed for its lifetime. Any missing child aborts binding with an
 * exception that names the absent id.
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
import com.draleto.eyenote.ui.view.MonthCompareView;
import com.draleto.eyenote.ui.view.SymptomMatrixView;

/**
 * fragment_journal_book 布局的 ViewBinding。
 */
public final class FragmentJournalBookBinding implements ViewBinding {
  
  /**
   * Private so that callers reach it only through getRoot, which returns it already typed as
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;
  
  @NonNull
  public final MaterialButton btnJournalNew;
  
  @NonNull
  public final RecyclerView rvJournalPages;
  
  @NonNull
  public final ViewTabPromoCardBinding tabPromoCard;
  
  @NonNull
  public final TextView tvJournalCompareDemo;
  
  @NonNull
  public final TextView tvJournalDemoBadge;
  
  @NonNull
  public final TextView tvJournalEmpty;
  
  @NonNull
  public final TextView tvJournalMatrixDemo;
  
  @NonNull
  public final TextView tvJournalStat;
  
  @NonNull
  public final TextView tvJournalTodayRounds;
  
  @NonNull
  public final MonthCompareView viewJournalCompare;
  
  @NonNull
  public final SymptomMatrixView viewJournalMatrix;
  
  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor stores the
   * references without checking them.
   */
  private FragmentJournalBookBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnJournalNew, @NonNull RecyclerView rvJournalPages,
      @NonNull ViewTabPromoCardBinding tabPromoCard, @NonNull TextView tvJournalCompareDemo,
      @NonNull TextView tvJournalDemoBadge, @NonNull TextView tvJournalEmpty,
      @NonNull TextView tvJournalMatrixDemo, @NonNull TextView tvJournalStat,
      @NonNull TextView tvJournalTodayRounds, @NonNull MonthCompareView viewJournalCompare,
      @NonNull SymptomMatrixView viewJournalMatrix) {
    this.rootView = rootView;
    this.btnJournalNew = btnJournalNew;
    this.rvJournalPages = rvJournalPages;
    this.tabPromoCard = tabPromoCard;
    this.tvJournalCompareDemo = tvJournalCompareDemo;
    this.tvJournalDemoBadge = tvJournalDemoBadge;
    this.tvJournalEmpty = tvJournalEmpty;
    this.tvJournalMatrixDemo = tvJournalMatrixDemo;
    this.tvJournalStat = tvJournalStat;
    this.tvJournalTodayRounds = tvJournalTodayRounds;
    this.viewJournalCompare = viewJournalCompare;
    this.viewJournalMatrix = viewJournalMatrix;
  }
  
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }
  
  @NonNull
  public static FragmentJournalBookBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without a parent's layout params and is returned
    // detached.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static FragmentJournalBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, so the returned view is the layout
    // root itself and the parent only supplies layout params. attachToParent true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_journal_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static FragmentJournalBookBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step sets id before its lookup, so a break leaves id naming the first view not found,
    // and one throw site after the block serves every lookup.
    missingId: {
      id = R.id.btnJournalNew;
      // The generic lookup takes its type from the assignment, so a view with this id of another
      // class throws ClassCastException here rather than returning null.
      MaterialButton btnJournalNew = ViewBindings.findChildViewById(rootView, id);
      if (btnJournalNew == null) {
        break missingId;
      }
      
      id = R.id.rvJournalPages;
      RecyclerView rvJournalPages = ViewBindings.findChildViewById(rootView, id);
      if (rvJournalPages == null) {
        break missingId;
      }
      
      id = R.id.tabPromoCard;
      View tabPromoCard = ViewBindings.findChildViewById(rootView, id);
      if (tabPromoCard == null) {
        break missingId;
      }
      // Runs only after the include's root was found, so the nested binding checks its own
      // children against that subtree.
      ViewTabPromoCardBinding binding_tabPromoCard = ViewTabPromoCardBinding.bind(tabPromoCard);
      
      id = R.id.tvJournalCompareDemo;
      TextView tvJournalCompareDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalCompareDemo == null) {
        break missingId;
      }
      
      id = R.id.tvJournalDemoBadge;
      TextView tvJournalDemoBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalDemoBadge == null) {
        break missingId;
      }
      
      id = R.id.tvJournalEmpty;
      TextView tvJournalEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalEmpty == null) {
        break missingId;
      }
      
      id = R.id.tvJournalMatrixDemo;
      TextView tvJournalMatrixDemo = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalMatrixDemo == null) {
        break missingId;
      }
      
      id = R.id.tvJournalStat;
      TextView tvJournalStat = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalStat == null) {
        break missingId;
      }
      
      id = R.id.tvJournalTodayRounds;
      TextView tvJournalTodayRounds = ViewBindings.findChildViewById(rootView, id);
      if (tvJournalTodayRounds == null) {
        break missingId;
      }
      
      id = R.id.viewJournalCompare;
      MonthCompareView viewJournalCompare = ViewBindings.findChildViewById(rootView, id);
      if (viewJournalCompare == null) {
        break missingId;
      }
      
      id = R.id.viewJournalMatrix;
      SymptomMatrixView viewJournalMatrix = ViewBindings.findChildViewById(rootView, id);
      if (viewJournalMatrix == null) {
        break missingId;
      }
      
      // Assumes the layout root is a NestedScrollView; any other root type fails this cast with
      // ClassCastException.
      return new FragmentJournalBookBinding((NestedScrollView) rootView, btnJournalNew,
          rvJournalPages, binding_tabPromoCard, tvJournalCompareDemo, tvJournalDemoBadge,
          tvJournalEmpty, tvJournalMatrixDemo, tvJournalStat, tvJournalTodayRounds,
          viewJournalCompare, viewJournalMatrix);
    }
    // For example, if rvJournalPages is absent, id still holds R.id.rvJournalPages, and the
    // message ends with a resource name of the form <package>:id/rvJournalPages.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
