/*
 * Fills a 15-slot array from the inflated tree and passes slots 1 to 14, cast to their view types,
 * to the parent constructor. One long of dirty flags records whether a rebind is pending:
 * invalidateAll sets it, hasPendingBindings tests it and executeBindings clears it, each under the
 * lock on this object.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.activity_connect_device: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings has nothing to apply.
 */
public class ActivityConnectDeviceBindingImpl extends ActivityConnectDeviceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each id maps to the slot that mapBindings fills with that view. Slots 1 to 14 must line up
    // with the casts in the private constructor, because 0 belongs to the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.banner, 1);
    sViewsWithIds.put(R.id.fl_banner, 2);
    sViewsWithIds.put(R.id.iv_back, 3);
    sViewsWithIds.put(R.id.iv_refresh, 4);
    sViewsWithIds.put(R.id.ll_content, 5);
    sViewsWithIds.put(R.id.ll_open_bluetooth, 6);
    sViewsWithIds.put(R.id.ll_search_devices, 7);
    sViewsWithIds.put(R.id.ll_search_failed, 8);
    sViewsWithIds.put(R.id.rv_devices, 9);
    sViewsWithIds.put(R.id.tv_FAQ, 10);
    sViewsWithIds.put(R.id.tv_open_bluetooth, 11);
    sViewsWithIds.put(R.id.tv_research, 12);
    sViewsWithIds.put(R.id.tv_scan_to_connect, 13);
    sViewsWithIds.put(R.id.tv_title, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityConnectDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 is the root slot plus the fourteen views with ids. sIncludes is null because no binding
    // layout is included.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityConnectDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 0 means nothing is observed, which is why onFieldChange returns false.
    super(bindingComponent, root, 0
      , (com.youth.banner.Banner) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.ImageView) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.LinearLayout) bindings[5]
      , (android.widget.LinearLayout) bindings[6]
      , (android.widget.LinearLayout) bindings[7]
      , (android.widget.LinearLayout) bindings[8]
      , (androidx.recyclerview.widget.RecyclerView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      , (android.widget.TextView) bindings[12]
      , (android.widget.TextView) bindings[13]
      , (android.widget.TextView) bindings[14]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // This runs last, after every field and tag is set. It sets the flags to 0x1 and schedules a
    // rebind, and that rebind only clears them.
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
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is accepted and true is returned, yet nothing is stored, because the layout declares
    // no variables.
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
   * The all-ones start marks the binding dirty as soon as its fields initialize. The constructor's
   * invalidateAll then narrows the value to 0x1, the one bit in use.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
