/*
 * mapBindings spreads the inflated tree over a 9-slot array, and the private constructor casts
 * each slot into the matching superclass field. The included loading binding is the single
 * observed local field. A change it reports through onFieldChange sets bit 0 of mDirtyFlags, while
 * invalidateAll sets bit 1. executeBindings clears both bits and then runs the include's pending
 * work. invalidateAll, hasPendingBindings and setLifecycleOwner are each forwarded to the include
 * as well, so the two bindings stay in step.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.activity_recite_unit: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings only passes rebinds on to
 * the included bindings.
 */
public class ActivityReciteUnitBindingImpl extends ActivityReciteUnitBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // The table covers all 9 slots; setIncludes(0, ...) says the view in slot 0, the root
    // LinearLayout, directly holds one include_loading layout whose binding fills slot 2.
    sIncludes = new ViewDataBinding.IncludedLayouts(9);
    sIncludes.setIncludes(0,
        new String[] {"include_loading"},
        new int[] {2},
        new int[] {R.layout.include_loading});
    // Maps view ids to slots; slot 2 is absent because the include table fills it, and slot 0 is
    // the root.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_back, 1);
    sViewsWithIds.put(R.id.pb_study, 3);
    sViewsWithIds.put(R.id.stl_unit, 4);
    sViewsWithIds.put(R.id.tv_progress, 5);
    sViewsWithIds.put(R.id.tv_title, 6);
    sViewsWithIds.put(R.id.tv_words_book, 7);
    sViewsWithIds.put(R.id.vp_unit, 8);
  }

  /**
   * Root view, kept only so its tag can be cleared in the constructor.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityReciteUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The array must exist before the superclass constructor runs, and that call has to come
    // first, so it is built here and handed on through this(...).
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private ActivityReciteUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The leading 1 is the local field count, with the included binding as field 0; each cast
    // fails with ClassCastException if the layout's view types no longer match.
    super(bindingComponent, root, 1
      , (android.widget.ImageView) bindings[1]
      , (com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) bindings[2]
      , (android.widget.ProgressBar) bindings[3]
      , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
      , (android.widget.TextView) bindings[5]
      , (android.widget.TextView) bindings[6]
      , (android.widget.TextView) bindings[7]
      , (androidx.viewpager.widget.ViewPager) bindings[8]
      );
    // Marks the included binding as contained in this one, so its own rebind requests are routed
    // through this binding.
    setContainedBinding(this.layoutIncludeLoading);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that mapBindings read to find the root.
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so bind and DataBindingUtil.getBinding can return it
    // later.
    setRootTag(root);
    // Narrows the all-ones initial flags to 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 means rebind everything; bit 0 is left for changes reported by the included binding.
      mDirtyFlags = 0x2L;
    }
    // The include is invalidated too, since all actual binding work happens there.
    layoutIncludeLoading.invalidateAll();
    // Schedules a pass through executeBindings instead of running it at once.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // The include keeps its dirty state in its own binding, not in mDirtyFlags, so it is checked
    // separately.
    if (layoutIncludeLoading.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Returns true for any id and stores nothing.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // The included binding gets the same owner, so LiveData it observes follows this binding's
    // lifecycle.
    layoutIncludeLoading.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Example: the include reports localFieldId 0 with fieldId 0, so mDirtyFlags |= 1L << 0 sets bit
   * 0 and true tells the caller a rebind is needed; any other fieldId, or an id outside 0, returns
   * false.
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
      // Flags are cleared under the lock before work starts, so a change arriving during the pass
      // sets a fresh bit and triggers another rebind.
      mDirtyFlags = 0;
    }
    // Runs the include's pending bindings as part of this pass.
    executeBindingsOn(layoutIncludeLoading);
  }

  /**
   * All bits stay set until the constructor's invalidateAll; every access shown holds this
   * object's lock.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
