/*
 * Maps an 11-slot view tree onto the superclass fields. The included fragment_title_common binding
 * sits in slot 4, nested inside the collapsing toolbar in slot 1 rather than directly under the
 * root. The include becomes icTop and local field 0. Its change notices set bit 0 of mDirtyFlags,
 * invalidateAll sets bit 1, and executeBindings clears both and then runs icTop's pending
 * bindings. Invalidation, pending checks and the lifecycle owner also reach icTop.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.fragment_qiaoxue_qiaokao: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings only passes rebinds on to
 * the included bindings.
 */
public class FragmentQiaoxueQiaokaoBindingImpl extends FragmentQiaoxueQiaokaoBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // setIncludes(1, ...): the include sits inside the view in slot 1, the
    // CollapsingToolbarLayout, and its binding fills slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    sIncludes.setIncludes(1,
        new String[] {"fragment_title_common"},
        new int[] {4},
        new int[] {R.layout.fragment_title_common});
    // Slot 1 has no id entry, because mapBindings finds that view by its tag as the include's
    // parent; slot 4 comes from the include table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.abl, 2);
    sViewsWithIds.put(R.id.ic_tab, 3);
    sViewsWithIds.put(R.id.iv_sbh_theme, 5);
    sViewsWithIds.put(R.id.iv_search, 6);
    sViewsWithIds.put(R.id.iv_search_line, 7);
    sViewsWithIds.put(R.id.iv_top_bg, 8);
    sViewsWithIds.put(R.id.sbh_fl, 9);
    sViewsWithIds.put(R.id.viewPager, 10);
  }

  @NonNull
  private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

  public FragmentQiaoxueQiaokaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // The Object[11] is filled before the super call, which must be the first statement.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentQiaoxueQiaokaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // This is not slot order: abl is slot 2 and ctlBar is slot 1, matching the superclass
    // parameter order; the leading 1 counts the observed include.
    super(bindingComponent, root, 1
      , (com.google.android.material.appbar.AppBarLayout) bindings[2]
      , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[1]
      , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[3]
      , (com.pelbelor.xxxx.aphone.databinding.FragmentTitleCommonBinding) bindings[4]
      , (android.widget.ImageView) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.FrameLayout) bindings[9]
      , (androidx.viewpager.widget.ViewPager) bindings[10]
      );
    // Registers icTop as contained in this binding, so its rebind requests go through this
    // binding.
    setContainedBinding(this.icTop);
    // ctlBar was found by tag rather than by id, so that tag is cleared like the root's.
    this.ctlBar.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial flags with 0x2 and schedules the first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 1 means rebind everything; bit 0 is for icTop's changes.
      mDirtyFlags = 0x2L;
    }
    // icTop holds all the binding work, so it is invalidated as well.
    icTop.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // icTop's dirty state is separate from mDirtyFlags, so it is checked on its own.
    if (icTop.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // Accepts any id with true and keeps nothing.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // icTop follows the same lifecycle owner as this binding.
    icTop.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * For localFieldId 0 and fieldId 0 the shift gives 0x1, bit 0 is set and true asks for a rebind;
   * other ids return false and leave the flags alone.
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
      // Cleared before icTop runs, so notices arriving during the pass set new bits.
      mDirtyFlags = 0;
    }
    // icTop's pending bindings run within this pass.
    executeBindingsOn(icTop);
  }

  /**
   * All bits set at first; guarded by this object's lock at every use shown.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
