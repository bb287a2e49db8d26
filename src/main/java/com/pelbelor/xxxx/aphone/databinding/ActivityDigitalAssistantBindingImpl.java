/*
 * Connects the activity_digital_assistant view tree to the fields of
 * ActivityDigitalAssistantBinding. At construction, mapBindings walks the root into a 43-slot
 * array, using sIncludes for the two included layouts and sViewsWithIds for views found by id, and
 * the private constructor casts each slot into the matching superclass field. The layout has no
 * expressions of its own, so its job is keeping the two nested bindings in step: their changes set
 * bits in mDirtyFlags, invalidation and lifecycle owners are forwarded to them, and
 * executeBindings clears the flags and runs their pending bindings. The methods take this object's
 * lock for every read and write of mDirtyFlags.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

public class ActivityDigitalAssistantBindingImpl extends ActivityDigitalAssistantBinding {

  /**
   * Maps a parent slot to the included layouts inside it and to the slots their bindings fill.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // 43 is the slot count, one per mapped view or nested binding, numbered 0 to 42; it has to
    // equal the count passed to mapBindings.
    sIncludes = new ViewDataBinding.IncludedLayouts(43);
    // Slot 0, the root, contains include_loading; its binding lands in slot 3 and becomes
    // loadingView.
    sIncludes.setIncludes(0, 
        new String[] {"include_loading"},
        new int[] {3},
        new int[] {R.layout.include_loading});
    // Slot 1, the flEmpty container, holds layout_empty; its binding lands in slot 2 and becomes
    // ilEmpty, so the empty layout sits inside flEmpty.
    sIncludes.setIncludes(1, 
        new String[] {"layout_empty"},
        new int[] {2},
        new int[] {R.layout.layout_empty});
    // Views without binding tags are found by resource id, each paired with a slot. For example,
    // R.id.cl_head goes to slot 5, which the private constructor casts to ConstraintLayout for
    // clHead. Slots 0 to 3 are absent because they are filled through tags and includes.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.nsv, 4);
    sViewsWithIds.put(R.id.cl_head, 5);
    sViewsWithIds.put(R.id.rl_pic, 6);
    sViewsWithIds.put(R.id.iv_pic, 7);
    sViewsWithIds.put(R.id.iv_teaching_type, 8);
    sViewsWithIds.put(R.id.tv_name, 9);
    sViewsWithIds.put(R.id.tv_grade, 10);
    sViewsWithIds.put(R.id.tv_producer, 11);
    sViewsWithIds.put(R.id.ll_teaching_type, 12);
    sViewsWithIds.put(R.id.ll_teaching_score, 13);
    sViewsWithIds.put(R.id.tv_teachingdigital_score, 14);
    sViewsWithIds.put(R.id.tv_teachingdigital_score_des, 15);
    sViewsWithIds.put(R.id.tv_teachingdigital_noscore_des, 16);
    sViewsWithIds.put(R.id.view_teach_split1, 17);
    sViewsWithIds.put(R.id.ll_teaching_starcount, 18);
    sViewsWithIds.put(R.id.rat_recommend, 19);
    sViewsWithIds.put(R.id.view_teach_split2, 20);
    sViewsWithIds.put(R.id.ll_teaching_pushtime, 21);
    sViewsWithIds.put(R.id.tv_teachingdigital_data, 22);
    sViewsWithIds.put(R.id.lv_book_highlight, 23);
    sViewsWithIds.put(R.id.tv_highlights_des, 24);
    sViewsWithIds.put(R.id.lv_book_introduction, 25);
    sViewsWithIds.put(R.id.tv_introduct_des, 26);
    sViewsWithIds.put(R.id.tv_teachingdigital_catetitle, 27);
    sViewsWithIds.put(R.id.recycler, 28);
    sViewsWithIds.put(R.id.rv_sm, 29);
    sViewsWithIds.put(R.id.tv_assistant_summary, 30);
    sViewsWithIds.put(R.id.fl_teachingdigital_bottom, 31);
    sViewsWithIds.put(R.id.tv_ai_assistant, 32);
    sViewsWithIds.put(R.id.ll_vip, 33);
    sViewsWithIds.put(R.id.tv_vip_free, 34);
    sViewsWithIds.put(R.id.ll_oragin_price, 35);
    sViewsWithIds.put(R.id.tv_price, 36);
    sViewsWithIds.put(R.id.rl_free, 37);
    sViewsWithIds.put(R.id.tv_free, 38);
    sViewsWithIds.put(R.id.fl_title, 39);
    sViewsWithIds.put(R.id.iv_back_black, 40);
    sViewsWithIds.put(R.id.tv_add_or_remove, 41);
    sViewsWithIds.put(R.id.iv_add_or_remove, 42);
  }
  /**
   * The root ConstraintLayout from slot 0, kept here because the superclass has no field for it.
   */
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ActivityDigitalAssistantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills the whole array from the root down before the private constructor reads
    // it, so each cast below refers to a slot already filled.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
  }
  private ActivityDigitalAssistantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 2 is the local field count: index 0 is loadingView and index 1 is ilEmpty, the same ids
    // onFieldChange switches on. Each slot has to go to the parameter at the same position in the
    // superclass constructor, or a cast fails at runtime.
    super(bindingComponent, root, 2
      , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
      , (android.widget.FrameLayout) bindings[1]
      , (android.widget.FrameLayout) bindings[31]
      , (android.widget.RelativeLayout) bindings[39]
      , (com.pelbelor.xxxx.aphone.databinding.LayoutEmptyBinding) bindings[2]
      , (android.widget.ImageView) bindings[42]
      , (android.widget.ImageView) bindings[40]
      , (android.widget.ImageView) bindings[7]
      , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
      , (android.widget.LinearLayout) bindings[35]
      , (android.widget.LinearLayout) bindings[21]
      , (android.widget.LinearLayout) bindings[13]
      , (android.widget.LinearLayout) bindings[18]
      , (android.widget.LinearLayout) bindings[12]
      , (android.widget.LinearLayout) bindings[33]
      , (com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) bindings[3]
      , (android.widget.LinearLayout) bindings[23]
      , (android.widget.LinearLayout) bindings[25]
      , (androidx.core.widget.NestedScrollView) bindings[4]
      , (android.widget.RatingBar) bindings[19]
      , (androidx.recyclerview.widget.RecyclerView) bindings[28]
      , (android.widget.FrameLayout) bindings[37]
      , (android.widget.RelativeLayout) bindings[6]
      , (androidx.recyclerview.widget.RecyclerView) bindings[29]
      , (android.widget.TextView) bindings[41]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
      , (android.widget.TextView) bindings[10]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
      , (com.ctetin.expandabletextviewlibrary.ExpandableTextView) bindings[26]
      , (android.widget.TextView) bindings[9]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
      , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
      , (android.view.View) bindings[17]
      , (android.view.View) bindings[20]
      );
    // Slots 0 and 1 were located through their binding tags; those tags are cleared once mapping
    // is done.
    this.flEmpty.setTag(null);
    // Registering the nested bindings as contained makes this binding their container, so their
    // rebind requests go through this one.
    setContainedBinding(this.ilEmpty);
    setContainedBinding(this.loadingView);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Stores this binding on the root view so a later lookup of the binding for that root can find
    // it.
    setRootTag(root);
    // Schedules the first binding pass.
    invalidateAll();
  }

  /**
   * Replaces any pending bits with flag 2 (0x4), the full-rebind bit, then invalidates both nested
   * bindings before requesting a rebind of this one.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
    }
    ilEmpty.invalidateAll();
    loadingView.invalidateAll();
    requestRebind();
  }

  /**
   * True when this binding has any dirty bit or when either nested binding still has work; the
   * lock covers only this binding's own flags.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (ilEmpty.hasPendingBindings()) {
        return true;
    }
    if (loadingView.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * The layout declares no variables, so nothing is stored and true is returned for every id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Passes the same owner to both nested bindings so their observers follow the same lifecycle as
   * this binding.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    ilEmpty.setLifecycleOwner(lifecycleOwner);
    loadingView.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Routes a change by local field index: 0 for loadingView, 1 for ilEmpty; any other index
   * reports no change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeLoadingView((com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) object, fieldId);
      case 1 :
        return onChangeIlEmpty((com.pelbelor.xxxx.aphone.databinding.LayoutEmptyBinding) object, fieldId);
    }
    return false;
  }
  /**
   * fieldId 0 means the whole nested binding changed: that ORs 0x1 into the flags and returns true
   * so a rebind is scheduled. Other field ids are ignored.
   */
  private boolean onChangeLoadingView(com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding LoadingView, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  /**
   * Same as onChangeLoadingView but sets 0x2. For example, flags of 0x1 become 0x3 once both
   * nested bindings have changed.
   */
  private boolean onChangeIlEmpty(com.pelbelor.xxxx.aphone.databinding.LayoutEmptyBinding IlEmpty, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // Flags are cleared first, under the lock, so a change that arrives while the nested bindings
    // run sets a new bit and is not lost.
    synchronized(this) {
      mDirtyFlags = 0;
    }
    // Runs each nested binding's pending work; this layout has no expressions of its own to
    // evaluate.
    executeBindingsOn(ilEmpty);
    executeBindingsOn(loadingView);
  }
  /**
   * The initial all-ones value is overwritten with 0x4 by the constructor's invalidateAll before
   * any binding runs.
   */
  private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
  /* flag mapping
      flag 0 (0x1L): loadingView
      flag 1 (0x2L): ilEmpty
      flag 2 (0x4L): null
    flag mapping end*/
}
