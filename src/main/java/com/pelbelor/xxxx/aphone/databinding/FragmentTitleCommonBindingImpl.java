/*
 * Concrete binding for the title bar layout, whose root is a StatusBarHeightFrameLayout. It finds
 * the views listed in sViewsWithIds, hands them to the parent constructor in field order, and
 * keeps the root in mboundView0. No variables are bound, so setVariable, onFieldChange and
 * executeBindings change no view. The dirty flag only records whether a rebind is pending.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.statusbar.ui.StatusBarHeightFrameLayout;

public class FragmentTitleCommonBindingImpl extends FragmentTitleCommonBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 0 holds the root and the ten ids fill slots 1 to 10, which is why mapBindings is given a
   * size of 11.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.cl_title, 1);
    sViewsWithIds.put(R.id.iv_user_head, 2);
    sViewsWithIds.put(R.id.view_pwd_red_point, 3);
    sViewsWithIds.put(R.id.iv_summer_vip, 4);
    sViewsWithIds.put(R.id.tv_user_name, 5);
    sViewsWithIds.put(R.id.tv_summer_grade, 6);
    sViewsWithIds.put(R.id.iv_new_gift_bag, 7);
    sViewsWithIds.put(R.id.iv_vip, 8);
    sViewsWithIds.put(R.id.iv_scan, 9);
    sViewsWithIds.put(R.id.tv_new_gift_bub, 10);
  }
  // views
  @NonNull
  private final StatusBarHeightFrameLayout mboundView0;

  public FragmentTitleCommonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  /**
   * Slots follow sViewsWithIds, not the argument order. For example, ivNewGiftBag, the second view
   * argument, is read from slot 7, and viewPwdRedPoint, the last, is read from slot 3.
   */
  private FragmentTitleCommonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.view.View) bindings[3]
        );
    // The cast requires the root element of the layout to be a StatusBarHeightFrameLayout.
    this.mboundView0 = (com.pelbelor.xxxx.aphone.summer.statusbar.ui.StatusBarHeightFrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The value 0x1 stays until executeBindings clears it. requestRebind schedules that pass
        // rather than running it here.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  /**
   * Returns true for every variable id without storing the value.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count passed up is 0, so no observable field is registered and no change can
    // mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
