/*
 * Concrete binding for the book list layout, built on a 20-slot view array: slot 0 is the root
 * LinearLayout, slot 1 a FrameLayout holding the include_loading layout, slot 2 that include's
 * binding, and slots 3 to 19 the views with ids. The public constructor runs mapBindings to fill
 * the array from the view tree, and the private one casts each slot into the base class fields.
 * There are no variables; mDirtyFlags is the only state, where bit 0 marks a change in the
 * included loading binding and bit 1 a full rebind. executeBindings clears the flags and forwards
 * the work to the included binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBookListBindingImpl extends ActivityBookListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 20 is the slot count, the same one passed to mapBindings; the include sits inside slot
        // 1, its binding goes in slot 2, and it uses the include_loading layout.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, 
            new String[] {"include_loading"},
            new int[] {2},
            new int[] {com.pelbelor.xxxx.aphone.R.layout.include_loading});
        // Maps each view id to its slot, from 3 to 19, leaving 0 to 2 for the root, the container
        // and the include.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.rl_title, 3);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_back, 4);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_title, 5);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_guide, 6);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_exchange, 7);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.fl_book_bg, 8);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.iv_book_big_img, 9);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_play_num, 10);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_en_title, 11);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_cn_title, 12);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_cn_disc, 13);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_age, 14);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_level, 15);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_time, 16);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_start_read, 17);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tabLayout, 18);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.vp_all_books, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slot 1, the container of the included layout; it is not in sViewsWithIds, so it gets no
     * public field.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView1;

    public ActivityBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 20-slot array, placing views by sIncludes and
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 covers layoutIncludeLoading as field 0; each slot index comes from
        // the tables, e.g. bindings[8] is fl_book_bg because sViewsWithIds maps that id to 8.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[18]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (androidx.viewpager.widget.ViewPager) bindings[19]
            );
        // Links the included binding to this one, so that its rebind requests go through this
        // binding.
        setContainedBinding(this.layoutIncludeLoading);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings used to find this view, freeing the view's tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Schedules the first bind; the field initializer has already set every dirty bit, and
        // invalidateAll narrows that to 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 (0x2) sits above the only mapped flag (bit 0), so it stands for a full
                // rebind; it is assigned, not ORed, so any older bits are dropped.
                mDirtyFlags = 0x2L;
        }
        // The included views belong to this screen, so they are invalidated too.
        layoutIncludeLoading.invalidateAll();
        // Schedules a pending bind rather than binding at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work can sit either in this binding's flags or in the included binding, so both
        // are checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutIncludeLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; true is returned for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is layoutIncludeLoading, the only one the count of 1 allows; any other id
        // is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutIncludeLoading((com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutIncludeLoading(com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding LayoutIncludeLoading, int fieldId) {
        // field id 0 means every field of the included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0 so that the next executeBindings pass runs.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding observes with the same owner as this one.
        layoutIncludeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before binding, so a change that arrives during the pass
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        // This binding has no expressions of its own; its only work is running the included
        // binding's pending bindings.
        executeBindingsOn(layoutIncludeLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutIncludeLoading
    flag mapping end*/
}
