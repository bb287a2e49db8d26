/*
 * Concrete binding for the study-word layout. It locates each view by id inside the inflated tree
 * and passes the views to the abstract parent's constructor. The layout binds no variables or
 * expressions, so the dirty-flag cycle is only this: invalidateAll, then requestRebind, then
 * executeBindings clearing the flags. No view is updated.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

public class FragmentStudyWordBindingImpl extends FragmentStudyWordBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the array built by mapBindings. Slot 0 is kept for the root,
   * so the ids fill slots 1 to 15 and the size passed in is 16. A new id needs a fresh slot and a
   * larger size.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_word, 1);
    sViewsWithIds.put(R.id.ll_en_audio, 2);
    sViewsWithIds.put(R.id.tv_en_pronunciation, 3);
    sViewsWithIds.put(R.id.iv_en_audio_play, 4);
    sViewsWithIds.put(R.id.ll_am_audio, 5);
    sViewsWithIds.put(R.id.tv_am_pronunciation, 6);
    sViewsWithIds.put(R.id.iv_am_audio_play, 7);
    sViewsWithIds.put(R.id.ll_check, 8);
    sViewsWithIds.put(R.id.tv_check, 9);
    sViewsWithIds.put(R.id.tv_time_toast, 10);
    sViewsWithIds.put(R.id.tv_paraphrase, 11);
    sViewsWithIds.put(R.id.ll_option, 12);
    sViewsWithIds.put(R.id.tv_know, 13);
    sViewsWithIds.put(R.id.tv_indetermination, 14);
    sViewsWithIds.put(R.id.tv_unkonwn, 15);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;

  public FragmentStudyWordBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  /**
   * The parent expects views in field order, not slot order. For example, the first argument,
   * ivAmAudioPlay, is read from slot 7 because R.id.iv_am_audio_play was put at 7.
   */
  private FragmentStudyWordBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[12]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the root's own tag before setRootTag associates this binding with the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any non-zero value marks a rebind as pending, and hasPendingBindings reports true until
        // executeBindings sets the flags back to 0.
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
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    return true;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
