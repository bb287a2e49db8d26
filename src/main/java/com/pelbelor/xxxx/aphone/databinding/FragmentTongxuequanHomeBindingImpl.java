/*
 * Creates the FragmentTongxuequanHomeBinding for an inflated fragment_tongxuequan_home tree.
 * mapBindings gathers the root LinearLayout and 38 views with ids into one array. These include
 * LottieAnimationViews, RoundCornerRelativeLayouts, RecyclerViews and a SmartRefreshLayout with a
 * MaterialHeader. The private constructor casts each slot to its type and passes slots 1 to 38 to
 * the superclass in order. The dirty-flag methods then follow ViewDataBinding's rebind cycle with
 * a single flag, since nothing is bound.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

/**
 * Data-binding subclass for R.layout.fragment_tongxuequan_home: binds the views of the inflated root to the fields,
 * the root in slot 0. The layout has no variables, so executeBindings has nothing to apply.
 */
public class FragmentTongxuequanHomeBindingImpl extends FragmentTongxuequanHomeBinding {

  /**
   * Null, as the layout declares no included binding layouts.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Id-to-slot table for the 38 views with ids, numbered 1 to 38. The private constructor reads
   * the same indices, so a renumbered entry there without a matching change here puts the wrong
   * view into a field or fails a cast.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_my_image, 1);
    sViewsWithIds.put(R.id.cl_sign, 2);
    sViewsWithIds.put(R.id.fl_lottie_bg, 3);
    sViewsWithIds.put(R.id.fl_suit_visualize, 4);
    sViewsWithIds.put(R.id.fl_visualize, 5);
    sViewsWithIds.put(R.id.iv_madel, 6);
    sViewsWithIds.put(R.id.iv_my_image, 7);
    sViewsWithIds.put(R.id.iv_store, 8);
    sViewsWithIds.put(R.id.iv_summer_vip, 9);
    sViewsWithIds.put(R.id.iv_user_head, 10);
    sViewsWithIds.put(R.id.ll_sex_hint, 11);
    sViewsWithIds.put(R.id.lottie_bg, 12);
    sViewsWithIds.put(R.id.lottie_suit_visualize, 13);
    sViewsWithIds.put(R.id.nsv, 14);
    sViewsWithIds.put(R.id.rl_huiben, 15);
    sViewsWithIds.put(R.id.rl_mouth_pk, 16);
    sViewsWithIds.put(R.id.rl_poem_pk, 17);
    sViewsWithIds.put(R.id.rl_quwei_dub, 18);
    sViewsWithIds.put(R.id.rl_word_pk, 19);
    sViewsWithIds.put(R.id.rv_class_mate, 20);
    sViewsWithIds.put(R.id.rv_week, 21);
    sViewsWithIds.put(R.id.smh, 22);
    sViewsWithIds.put(R.id.srl_txq, 23);
    sViewsWithIds.put(R.id.tv_choose_sex, 24);
    sViewsWithIds.put(R.id.tv_coin, 25);
    sViewsWithIds.put(R.id.tv_date, 26);
    sViewsWithIds.put(R.id.tv_huiben, 27);
    sViewsWithIds.put(R.id.tv_huiben_des, 28);
    sViewsWithIds.put(R.id.tv_mouth_pk, 29);
    sViewsWithIds.put(R.id.tv_mouth_pk_count, 30);
    sViewsWithIds.put(R.id.tv_poem_pk, 31);
    sViewsWithIds.put(R.id.tv_poem_pk_count, 32);
    sViewsWithIds.put(R.id.tv_quwei_des_dub, 33);
    sViewsWithIds.put(R.id.tv_quwei_dub, 34);
    sViewsWithIds.put(R.id.tv_sign, 35);
    sViewsWithIds.put(R.id.tv_sign_tip, 36);
    sViewsWithIds.put(R.id.tv_work_pk, 37);
    sViewsWithIds.put(R.id.tv_work_pk_count, 38);
  }

  /**
   * The root LinearLayout from slot 0, which is not passed to the superclass.
   */
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public FragmentTongxuequanHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 39 slots: the root at 0 plus 38 ids. The highest mapped slot is 38, so the array is just
    // large enough.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
  }

  private FragmentTongxuequanHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts fix each view's type by slot. For example, R.id.srl_txq is slot 23 and is cast to
    // SmartRefreshLayout, and R.id.smh is slot 22 and is cast to MaterialHeader. Slots 16, 17 and
    // 19 (rl_mouth_pk, rl_poem_pk, rl_word_pk) are RoundCornerRelativeLayout, while 15 and 18 are
    // plain RelativeLayout. A view in the layout of another type would throw ClassCastException
    // here. The leading 0 is the observed-field count.
    super(bindingComponent, root, 0
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[2]
      , (android.widget.FrameLayout) bindings[3]
      , (android.widget.FrameLayout) bindings[4]
      , (android.widget.FrameLayout) bindings[5]
      , (android.widget.ImageView) bindings[6]
      , (android.widget.ImageView) bindings[7]
      , (android.widget.ImageView) bindings[8]
      , (android.widget.ImageView) bindings[9]
      , (android.widget.ImageView) bindings[10]
      , (android.widget.LinearLayout) bindings[11]
      , (com.airbnb.lottie.LottieAnimationView) bindings[12]
      , (com.airbnb.lottie.LottieAnimationView) bindings[13]
      , (androidx.core.widget.NestedScrollView) bindings[14]
      , (android.widget.RelativeLayout) bindings[15]
      , (com.pelbelor.xxxx.aphone.util.RoundCornerRelativeLayout) bindings[16]
      , (com.pelbelor.xxxx.aphone.util.RoundCornerRelativeLayout) bindings[17]
      , (android.widget.RelativeLayout) bindings[18]
      , (com.pelbelor.xxxx.aphone.util.RoundCornerRelativeLayout) bindings[19]
      , (androidx.recyclerview.widget.RecyclerView) bindings[20]
      , (androidx.recyclerview.widget.RecyclerView) bindings[21]
      , (com.scwang.smart.refresh.header.MaterialHeader) bindings[22]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[23]
      , (android.widget.TextView) bindings[24]
      , (android.widget.TextView) bindings[25]
      , (android.widget.TextView) bindings[26]
      , (android.widget.TextView) bindings[27]
      , (android.widget.TextView) bindings[28]
      , (android.widget.TextView) bindings[29]
      , (android.widget.TextView) bindings[30]
      , (android.widget.TextView) bindings[31]
      , (android.widget.TextView) bindings[32]
      , (android.widget.TextView) bindings[33]
      , (android.widget.TextView) bindings[34]
      , (android.widget.TextView) bindings[35]
      , (android.widget.TextView) bindings[36]
      , (android.widget.TextView) bindings[37]
      , (android.widget.TextView) bindings[38]
      );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the tag that marked this view as the bound root now that the array has been built.
    this.mboundView0.setTag(null);
    // Saves this binding on the root so getBinding on that view returns it.
    setRootTag(root);
    // Dirties the binding and schedules its first executeBindings pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Bit 0 is the only flag used; it keeps hasPendingBindings true until the next binding pass.
      mDirtyFlags = 0x1L;
    }
    // Defers the pass to the base class's scheduling instead of binding immediately.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        // Any set bit counts as pending, including the all-ones value present before the
        // constructor's invalidateAll.
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // No variables are declared, so nothing is kept; true is returned regardless of variableId.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so no notification leads to a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no binding expressions, the pass only resets the flags.
      mDirtyFlags = 0;
    }
  }

  /**
   * Every bit starts set so the binding is pending from construction; the constructor's
   * invalidateAll narrows the value to 0x1.
   */
  private long mDirtyFlags = 0xffffffffffffffffL;
}
