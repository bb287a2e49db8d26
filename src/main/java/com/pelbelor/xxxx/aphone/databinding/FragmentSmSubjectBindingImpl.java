/*
 * Builds the FragmentSmSubjectBinding for an inflated fragment_sm_subject tree. The public
 * constructor has mapBindings collect the root and the 23 views with ids into one array. The
 * private constructor then casts each slot to its view type and passes the slots up in field
 * order. After that, invalidateAll, requestRebind and executeBindings cycle a single dirty flag,
 * because the layout binds no data.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.fragment_sm_subject: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings has nothing to apply.
 */
public class FragmentSmSubjectBindingImpl extends FragmentSmSubjectBinding {

  /**
   * Null because no included binding layouts are declared, so mapBindings creates no nested
   * bindings.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps each view id to a fixed slot in the bindings array. These slot numbers must match the
   * indices the private constructor reads, or a view lands in the wrong field or fails its cast.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_sync, 1);
    sViewsWithIds.put(R.id.fl_book, 2);
    sViewsWithIds.put(R.id.fl_load, 3);
    sViewsWithIds.put(R.id.iv_bg, 4);
    sViewsWithIds.put(R.id.iv_book_bg, 5);
    sViewsWithIds.put(R.id.iv_book_img, 6);
    sViewsWithIds.put(R.id.iv_last, 7);
    sViewsWithIds.put(R.id.iv_left_hook, 8);
    sViewsWithIds.put(R.id.iv_next, 9);
    sViewsWithIds.put(R.id.iv_nodata, 10);
    sViewsWithIds.put(R.id.iv_right_hook, 11);
    sViewsWithIds.put(R.id.ll_book_cover, 12);
    sViewsWithIds.put(R.id.ll_error_load, 13);
    sViewsWithIds.put(R.id.pb_load, 14);
    sViewsWithIds.put(R.id.rv_sync, 15);
    sViewsWithIds.put(R.id.tv_empty, 16);
    sViewsWithIds.put(R.id.tv_error_load, 17);
    sViewsWithIds.put(R.id.tv_grade, 18);
    sViewsWithIds.put(R.id.tv_no, 19);
    sViewsWithIds.put(R.id.tv_other_grade, 20);
    sViewsWithIds.put(R.id.tv_part, 21);
    sViewsWithIds.put(R.id.tv_switch_book, 22);
    sViewsWithIds.put(R.id.tv_unit, 23);
  }

  /**
   * The root LinearLayout, taken from slot 0 of the bindings array.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  /**
   * 24 slots: one for the root plus the 23 mapped ids. The count must exceed the highest slot in
   * sViewsWithIds, which is 23, or mapBindings would write past the array.
   */
  public FragmentSmSubjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
  }

  /**
   * Slot order follows sViewsWithIds. For example, R.id.rv_sync maps to 15, so bindings[15] is
   * cast to RecyclerView and becomes rvSync. The 0 passed after root is the observed-field count.
   */
  private FragmentSmSubjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.ImageView) bindings[11]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.ProgressBar) bindings[14]
      , (androidx.recyclerview.widget.RecyclerView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      , (android.widget.TextView) bindings[19]
      , (android.widget.TextView) bindings[20]
      , (android.widget.TextView) bindings[21]
      , (android.widget.TextView) bindings[22]
      , (android.widget.TextView) bindings[23]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Resets the tag that marked this view as the bound root, now that the array has been built
    // from it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so ViewDataBinding.getBinding and
    // DataBindingUtil.getBinding can later find it from that view.
    setRootTag(root);
    // Marks the binding dirty and schedules its first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag this layout uses. Setting it under the lock makes
      // hasPendingBindings report true until executeBindings clears it.
      mDirtyFlags = 0x1L;
    }
    // Asks the base class to run executeBindings later instead of immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any non-zero value counts as pending, including the all-ones value the field starts with.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so nothing is stored; true comes back for every variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With an observed-field count of 0, no field is registered, so no change ever asks for a
    // rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only clears the flags; there are no expressions to evaluate and no views to update.
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit starts set, so the binding reads as pending from the moment it exists. The
   * constructor's invalidateAll then narrows the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
