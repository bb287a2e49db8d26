/*
 * Builds the binding from a 19-slot map. By id, it finds three ConstraintLayouts, seven
 * ImageViews, a LinearLayout, the rv_sm list and five TextViews. The include_loading binding sits
 * in slot 12, directly under the root. That include, held as loadingView, is the one observed
 * local field. Its change notices set bit 0 of mDirtyFlags, invalidateAll sets bit 1, and
 * executeBindings clears both and runs loadingView's pending work. The lifecycle owner,
 * invalidation and pending checks are forwarded to loadingView too.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.fragment_sm_qiaoxue: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings only passes rebinds on to
 * the included bindings.
 */
public class FragmentSmQiaoxueBindingImpl extends FragmentSmQiaoxueBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 19 slots: the root in 0, views with ids in 1 to 11 and 13 to 18, and the include in 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(19);
    sIncludes.setIncludes(0,
        new String[] {"include_loading"},
        new int[] {12},
        new int[] {R.layout.include_loading});
    // No entry for slot 12; the include table fills it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_homework, 1);
    sViewsWithIds.put(R.id.cl_sign, 2);
    sViewsWithIds.put(R.id.cl_vip, 3);
    sViewsWithIds.put(R.id.iv_homework, 4);
    sViewsWithIds.put(R.id.iv_right1, 5);
    sViewsWithIds.put(R.id.iv_right2, 6);
    sViewsWithIds.put(R.id.iv_right3, 7);
    sViewsWithIds.put(R.id.iv_right4, 8);
    sViewsWithIds.put(R.id.iv_sign, 9);
    sViewsWithIds.put(R.id.iv_vip_icon, 10);
    sViewsWithIds.put(R.id.ll_study_sign, 11);
    // Ids resume at 13 after the include's slot 12; renumbering any slot here means changing the
    // matching constructor cast too.
    sViewsWithIds.put(R.id.rv_sm, 13);
    sViewsWithIds.put(R.id.tv_complete, 14);
    sViewsWithIds.put(R.id.tv_homework, 15);
    sViewsWithIds.put(R.id.tv_sign, 16);
    sViewsWithIds.put(R.id.tv_vip_recharge, 17);
    sViewsWithIds.put(R.id.tv_vip_time, 18);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentSmQiaoxueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The Object[19] is built first and passed through this(...), since the super call must come
    // first.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
  }

  private FragmentSmQiaoxueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order and superclass parameter order coincide here; if a view's type changes in the
    // layout, its cast throws at construction.
    super(bindingComponent, root, 1
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
      , (android.widget.ImageView) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.LinearLayout) bindings[11]
      , (com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) bindings[12]
      , (androidx.recyclerview.widget.RecyclerView) bindings[13]
      , (android.widget.TextView) bindings[14]
      , (android.widget.TextView) bindings[15]
      , (android.widget.TextView) bindings[16]
      , (android.widget.TextView) bindings[17]
      , (android.widget.TextView) bindings[18]
      );
    // loadingView is slot 12 cast to the include's binding; registering it routes its rebind
    // requests through this binding.
    setContainedBinding(this.loadingView);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's lookup tag once mapBindings is done with it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so bind and getBinding can return it later.
    setRootTag(root);
    // Sets the flags to 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 means rebind everything; bit 0 marks a change in loadingView.
      mDirtyFlags = 0x2L;
    }
    // loadingView carries the actual bindings, so it is invalidated too.
    loadingView.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // loadingView can be dirty while this binding's flags are 0, for example after only its own
    // invalidateAll.
    if (loadingView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id gets true and nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // loadingView shares the lifecycle owner, so observers inside it follow the same lifecycle.
    loadingView.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only localFieldId 0 qualifies: fieldId 0 from loadingView sets 1L << 0 = 0x1 and returns true;
   * other pairs return false and leave the flags unchanged.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // fieldId 0 (BR._all): the whole included binding changed.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
      synchronized(this) {
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Reset under the lock before loadingView runs, so changes during the pass mark this binding
      // dirty again.
      mDirtyFlags = 0;
    }
    // loadingView's pending bindings execute as part of this pass.
    executeBindingsOn(loadingView);
  }

  /**
   * Starts with all bits set; each use shown holds this object's lock.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
