/*
 * Creates FragmentStudiedLayoutBinding for an inflated fragment_studied_layout tree. mapBindings
 * collects the root and the 14 views with ids into a 15-slot array. The private constructor casts
 * slots 1 to 14 into the superclass fields and keeps slot 0 as the root. The dirty-flag methods
 * drive a rebind cycle that only clears its one flag, because no data is bound.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.fragment_studied_layout: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings has nothing to apply.
 */
public class FragmentStudiedLayoutBindingImpl extends FragmentStudiedLayoutBinding {

  /**
   * No included binding layouts, so this stays null.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Fixed id-to-slot table read by mapBindings. Changing a slot number here requires the same
   * change in the private constructor's casts.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_empty, 1);
    sViewsWithIds.put(R.id.rl_review, 2);
    sViewsWithIds.put(R.id.rl_study, 3);
    sViewsWithIds.put(R.id.rv_words, 4);
    sViewsWithIds.put(R.id.tv_blurry, 5);
    sViewsWithIds.put(R.id.tv_grasp, 6);
    sViewsWithIds.put(R.id.tv_review, 7);
    sViewsWithIds.put(R.id.tv_review_all, 8);
    sViewsWithIds.put(R.id.tv_review_important, 9);
    sViewsWithIds.put(R.id.tv_study, 10);
    sViewsWithIds.put(R.id.tv_study_all, 11);
    sViewsWithIds.put(R.id.tv_study_important, 12);
    sViewsWithIds.put(R.id.tv_tip, 13);
    sViewsWithIds.put(R.id.tv_unkonwn, 14);
  }

  /**
   * The root LinearLayout from slot 0.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentStudiedLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 = one root slot plus 14 ids; the highest slot, 14, must fit inside the array.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private FragmentStudiedLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Example: R.id.rl_study maps to 3, so bindings[3] is cast to RelativeLayout and becomes
    // rlStudy. The leading 0 is the observed-field count.
    super(bindingComponent, root, 0
      , (android.widget.LinearLayout) bindings[1]
      , (android.widget.RelativeLayout) bindings[2]
      , (android.widget.RelativeLayout) bindings[3]
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Removes the root-marker tag once slot 0 has been filled.
    this.mboundView0.setTag(null);
    // Records this binding on the root view for later lookup through getBinding.
    setRootTag(root);
    // Raises the dirty flag and schedules the first binding pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // The one flag bit; it stays set until executeBindings runs.
      mDirtyFlags = 0x1L;
    }
    // The rebind happens later through the base class, not inside this call.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Pending means any bit is set, from construction until the first executeBindings.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Nothing is stored because the layout has no variables; every call returns true.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The observed-field count is 0, so nothing can report a change.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // The pass has nothing to write to the views, so it only resets the flags.
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts fully set; invalidateAll in the constructor replaces it with 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
