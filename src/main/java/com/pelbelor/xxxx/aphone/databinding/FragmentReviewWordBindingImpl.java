/*
 * Concrete binding for fragment_review_word. mapBindings walks the inflated hierarchy into a
 * 16-slot array, and the constructor hands the views in those slots to the parent constructor. No
 * variables or observed fields are handled. mDirtyFlags, which is guarded by the instance lock,
 * therefore only records whether a rebind is pending: invalidateAll sets it, hasPendingBindings
 * reads it, and executeBindings clears it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

public class FragmentReviewWordBindingImpl extends FragmentReviewWordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // mapBindings puts each view whose id is listed at the slot paired with that id, here
        // slots 1 to 15. Slot 0 is left for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_listen_and_choose, 1);
        sViewsWithIds.put(R.id.iv_audio_play, 2);
        sViewsWithIds.put(R.id.rl_read_and_choose, 3);
        sViewsWithIds.put(R.id.tv_word, 4);
        sViewsWithIds.put(R.id.ll_en_audio, 5);
        sViewsWithIds.put(R.id.tv_en_pronunciation, 6);
        sViewsWithIds.put(R.id.iv_en_audio_play, 7);
        sViewsWithIds.put(R.id.ll_am_audio, 8);
        sViewsWithIds.put(R.id.tv_am_pronunciation, 9);
        sViewsWithIds.put(R.id.iv_am_audio_play, 10);
        sViewsWithIds.put(R.id.ll_see_and_choose, 11);
        sViewsWithIds.put(R.id.tv_word_meaning, 12);
        sViewsWithIds.put(R.id.rv_word_choose, 13);
        sViewsWithIds.put(R.id.ll_indetermination, 14);
        sViewsWithIds.put(R.id.tv_indetermination, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentReviewWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size: the root at slot 0 plus the 15 views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentReviewWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed local fields. The slots are reordered to fit the parent's parameter order;
        // for example, slot 10 becomes ivAmAudioPlay and slot 2 becomes ivAudioPlay.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root carried while views were being mapped. setRootTag then stores
        // this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag and stands for the whole layout, as the flag mapping below
                // shows. Any nonzero value counts as a pending rebind.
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
        // No variables exist, so the value is ignored and true is still returned.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so a change notice never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No views get values from expressions, so clearing the flags is the whole pass; after
            // it, hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
