/*
 * Builds the binding from a 12-slot map: four FrameLayouts and four TextViews, an rv list, a
 * SmartRefreshLayout, and the include_loading binding in slot 5 directly under the root. That
 * include, stored in rlLoading, is local field 0. Its change notices set bit 0 of mDirtyFlags,
 * invalidateAll sets bit 1, and executeBindings clears both before running the include's pending
 * work. Invalidation, pending checks and the lifecycle owner are forwarded to rlLoading as well.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.fragment_famous_paper: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings only passes rebinds on to
 * the included bindings.
 */
public class FragmentFamousPaperBindingImpl extends FragmentFamousPaperBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 12 slots: the root in 0, views with ids in 1 to 4 and 6 to 11, and slot 5 for the include
    // that sits directly under the root.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0,
        new String[] {"include_loading"},
        new int[] {5},
        new int[] {R.layout.include_loading});
    // Slot 5 has no entry because the include table fills it.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.fl_filter_more, 1);
    sViewsWithIds.put(R.id.fl_grade, 2);
    sViewsWithIds.put(R.id.fl_subject, 3);
    sViewsWithIds.put(R.id.fl_teaching_material, 4);
    sViewsWithIds.put(R.id.rv, 6);
    sViewsWithIds.put(R.id.smartRefreshLayout, 7);
    sViewsWithIds.put(R.id.tv_filter_more, 8);
    sViewsWithIds.put(R.id.tv_grade, 9);
    sViewsWithIds.put(R.id.tv_subject, 10);
    sViewsWithIds.put(R.id.tv_teaching_material, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentFamousPaperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds the Object[12] before delegating, since the super call must come first.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private FragmentFamousPaperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass constructor's order, which here matches slot order 1 to 11;
    // the leading 1 is the count of observed fields.
    super(bindingComponent, root, 1
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.FrameLayout) bindings[4]
      , (com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) bindings[5]
      , (androidx.recyclerview.widget.RecyclerView) bindings[6]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
      , (android.widget.TextView) bindings[8]
      , (android.widget.TextView) bindings[9]
      , (android.widget.TextView) bindings[10]
      , (android.widget.TextView) bindings[11]
      );
    // rlLoading is the binding cast from slot 5; registering it routes its rebind requests through
    // this binding.
    setContainedBinding(this.rlLoading);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's lookup tag now that mapBindings has found it.
    this.mboundView0.setTag(null);
    // Stores this binding on the root so bind can return it later.
    setRootTag(root);
    // Changes mDirtyFlags from all ones to 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 means rebind everything; bit 0 stays for rlLoading's change notices.
      mDirtyFlags = 0x2L;
    }
    // rlLoading is marked dirty too, since all actual binding work happens there.
    rlLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Checked after this binding's own flags, because the include keeps its dirty state in its own
    // binding.
    if (rlLoading.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Reports success for any id; nothing is stored.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include shares the owner, so any LiveData it observes follows the same lifecycle.
    rlLoading.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Example: rlLoading reports localFieldId 0 with fieldId 0, so the mask 1L << 0 = 0x1 is ORed in
   * and true requests a rebind; localFieldId 1 or fieldId 3 both fall through to false.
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
      // Cleared first and under the lock, so any change during the pass raises a fresh flag.
      mDirtyFlags = 0;
    }
    // Runs rlLoading's pending bindings inside this pass.
    executeBindingsOn(rlLoading);
  }

  /**
   * Initially all bits set; every read and write shown here holds this object's lock.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
