/*
 * Splits the inflated activity_device_list tree into 15 slots and hands slots 1 to 14 to
 * ActivityDeviceListBinding's constructor as typed views. Pending work is tracked in one long of
 * dirty flags, guarded by the lock on this object. A rebind does nothing beyond resetting those
 * flags.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.activity_device_list: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings has nothing to apply.
 */
public class ActivityDeviceListBindingImpl extends ActivityDeviceListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // These slot numbers fix which cast in the private constructor each view receives. A view
    // moved to another slot would be cast to the wrong type.
    sViewsWithIds.put(R.id.fl_connect_device, 1);
    sViewsWithIds.put(R.id.fl_device_setting, 2);
    sViewsWithIds.put(R.id.fl_no_connect_device, 3);
    sViewsWithIds.put(R.id.iv_back, 4);
    sViewsWithIds.put(R.id.iv_device_setting, 5);
    sViewsWithIds.put(R.id.iv_electricity, 6);
    sViewsWithIds.put(R.id.ll_connect_info, 7);
    sViewsWithIds.put(R.id.rl_title, 8);
    sViewsWithIds.put(R.id.rv_bounded_device, 9);
    sViewsWithIds.put(R.id.tv_add_device, 10);
    sViewsWithIds.put(R.id.tv_connect_status_text, 11);
    sViewsWithIds.put(R.id.tv_device_name, 12);
    sViewsWithIds.put(R.id.tv_title, 13);
    sViewsWithIds.put(R.id.v_connect_status_point, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityDeviceListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is root slot 0 plus slots 1 to 14 from sViewsWithIds; there are no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityDeviceListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 8 is cast to RelativeLayout and slot 14 only to View, so the v_connect_status_point
    // element may be any view type.
    super(bindingComponent, root, 0
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.RelativeLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.view.View) bindings[14]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This is called once fields and tags are set, so the first rebind sees a complete binding. It
    // leaves the flags at 0x1.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flags are read under the same lock that invalidateAll and executeBindings use to write
    // them. Any nonzero value means a rebind is still due.
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed (local field count 0), so no change can mark this binding dirty.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Clearing the flags is the whole rebind, since no variable or observed field drives a view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
