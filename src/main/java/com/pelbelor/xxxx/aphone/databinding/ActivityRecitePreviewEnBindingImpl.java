/*
 * Builds the binding from six slots: the root at 0, the include_loading binding at 1 and four
 * views with ids at 2 to 5. Each flag operation also reaches the included binding. invalidateAll
 * invalidates it, hasPendingBindings asks it, executeBindings runs it and setLifecycleOwner gives
 * it the same owner.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.activity_recite_preview_en: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings only passes rebinds on to
 * the included bindings.
 */
public class ActivityRecitePreviewEnBindingImpl extends ActivityRecitePreviewEnBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Six entries, one per binding slot. setIncludes says that slot 0, the root, contains the
    // include tagged include_loading, whose binding goes to slot 1 and is inflated from
    // R.layout.include_loading.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0,
        new String[] {"include_loading"},
        new int[] {1},
        new int[] {R.layout.include_loading});
    sViewsWithIds = new SparseIntArray();
    // View ids start at slot 2 because the include occupies slot 1.
    sViewsWithIds.put(R.id.preview_go, 2);
    sViewsWithIds.put(R.id.preview_recycler_view, 3);
    sViewsWithIds.put(R.id.tv_back, 4);
    sViewsWithIds.put(R.id.tv_title, 5);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityRecitePreviewEnBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ActivityRecitePreviewEnBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Local field count 1 reserves one observed slot, id 0, which is the only one onFieldChange
    // accepts.
    super(bindingComponent, root, 1
      , (com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) bindings[1]
      , (android.widget.TextView) bindings[2]
      , (androidx.recyclerview.widget.RecyclerView) bindings[3]
      , (android.widget.TextView) bindings[4]
      , (android.widget.TextView) bindings[5]
      );
    // Marks this binding as the container of the include, so the include's rebinds are driven from
    // here.
    setContainedBinding(this.layoutIncludeLoading);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 (0x2) marks a full invalidation and is kept apart from bit 0, which onFieldChange
      // sets.
      mDirtyFlags = 0x2L;
    }
    layoutIncludeLoading.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This binding's own flags are checked first. Only when they are 0 does the include decide the
    // answer.
    if (layoutIncludeLoading.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The include gets the same lifecycle owner as this binding.
    layoutIncludeLoading.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // fieldId 0 (BR._all): the whole included binding changed.
    if (fieldId == 0 && localFieldId >= 0 && localFieldId < 1) {
      synchronized(this) {
        // localFieldId 0 gives 1L << 0 = 0x1. If 0x2 is still pending from invalidateAll, the
        // flags become 0x3.
        mDirtyFlags |= 1L << localFieldId;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // The flags are cleared before the included binding runs, so a change reported during that run
    // sets a fresh bit instead of being wiped.
    executeBindingsOn(layoutIncludeLoading);
  }

  private long mDirtyFlags = 0xffffffffffffffffL;
}
