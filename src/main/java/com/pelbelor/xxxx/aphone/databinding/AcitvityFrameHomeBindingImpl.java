/*
 * Fills the fields of the home frame binding. mapBindings walks the inflated root and puts each
 * view whose id is listed in sViewsWithIds into its slot of a nine-slot array, with the root in
 * slot 0. The constructor passes slots 1 to 8 on to the fields. Dirty flags track whether a rebind
 * is pending, but with no variables executeBindings only clears them.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.acitvity_frame_home: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings has nothing to apply.
 */
public class AcitvityFrameHomeBindingImpl extends AcitvityFrameHomeBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Slot numbers must match the casts in the constructor; R.id.drawerLayout and
    // R.id.drawer_layout are two separate ids, giving two fields.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.content, 1);
    sViewsWithIds.put(R.id.drawerLayout, 2);
    sViewsWithIds.put(R.id.drawer_layout, 3);
    sViewsWithIds.put(R.id.eye_button, 4);
    sViewsWithIds.put(R.id.fl_page, 5);
    sViewsWithIds.put(R.id.ll_nav, 6);
    sViewsWithIds.put(R.id.ll_root, 7);
    sViewsWithIds.put(R.id.tv_ip, 8);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public AcitvityFrameHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private AcitvityFrameHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (androidx.drawerlayout.widget.DrawerLayout) bindings[3]
      , (com.pelbelor.xxxx.aphone.ui.floatbottom.EyeButton) bindings[4]
      , (android.widget.FrameLayout) bindings[5]
      , (com.pelbelor.xxxx.aphone.qiaokao.widget.LLBottomBar) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.TextView) bindings[8]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Records this binding on the root view so the binding can be looked up from the view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One dirty bit marks a full rebind, which requestRebind schedules.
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables: nothing is stored, and true is returned for any id.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to the one bit.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
