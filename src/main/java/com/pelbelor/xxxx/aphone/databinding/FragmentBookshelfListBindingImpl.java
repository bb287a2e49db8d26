/*
 * mapBindings spreads the tree over 3 slots: the root FrameLayout in 0, the include_loading
 * binding in 1 and the rv list in 2. The included binding is both a constructor argument and local
 * field 0. A change it reports through onFieldChange sets bit 0 of mDirtyFlags, while
 * invalidateAll sets bit 1. Every invalidate, pending check, execution pass and lifecycle owner
 * call is mirrored onto that include.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.fragment_bookshelf_list: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings only passes rebinds on to
 * the included bindings.
 */
public class FragmentBookshelfListBindingImpl extends FragmentBookshelfListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table covers 3 slots; the include sits directly under slot 0, the root, and its binding
    // fills slot 1.
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    sIncludes.setIncludes(0,
        new String[] {"include_loading"},
        new int[] {1},
        new int[] {R.layout.include_loading});
    sViewsWithIds = new SparseIntArray();
    // Only rv needs an id lookup; slot 1 is filled from the include table.
    sViewsWithIds.put(R.id.rv, 2);
  }

  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public FragmentBookshelfListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // Builds the Object[3] before delegating, because the super call has to be the first
    // statement.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private FragmentBookshelfListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Casts follow the superclass parameter order: slot 1 becomes rlLoading and slot 2 becomes rv;
    // the leading 1 counts the observed include.
    super(bindingComponent, root, 1
      , (com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) bindings[1]
      , (androidx.recyclerview.widget.RecyclerView) bindings[2]
      );
    // Registers rlLoading as contained in this binding, so its own rebind requests go through this
    // binding.
    setContainedBinding(this.rlLoading);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full rebind; 0x1 is kept for changes of the included binding.
      mDirtyFlags = 0x2L;
    }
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
    // Also true when only the include is dirty, for example after its own invalidateAll, even
    // while this binding's flags are 0.
    if (rlLoading.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Any id is answered with true and no value is kept.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the owner on, so the included binding's observers follow the same lifecycle.
    rlLoading.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Only localFieldId 0 qualifies: with fieldId 0 from the include, 1L << 0 sets bit 0 and the
   * true result asks for a rebind; any other fieldId, or an id outside 0, returns false.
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
      // Reset before the include runs, so changes arriving during its pass mark this binding dirty
      // again.
      mDirtyFlags = 0;
    }
    // Executes the include's pending bindings within this pass.
    executeBindingsOn(rlLoading);
  }

  /**
   * All bits are set until the constructor's invalidateAll; every access is under this object's
   * lock.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
