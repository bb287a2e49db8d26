/*
 * Implements the detail binding, which has one included loading layout. The public constructor
 * fills 28 slots: the root at 0, the include at 1, and 26 views with ids at 2 to 27. The private
 * constructor casts the slots into the superclass fields, links the include, tags the root and
 * invalidates. In mDirtyFlags, 0x2 marks a full invalidation and 0x1 marks a change reported by
 * the include, and executeBindings clears both. Invalidation, pending checks, lifecycle owner and
 * execution are all passed on to loadingView, so the include rebinds together with this binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

public class ActivityTeachingAssistantDetailBindingImpl extends ActivityTeachingAssistantDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 28 is the total slot count. The include entry on slot 0 says the root holds one
        // include_loading layout whose binding goes into slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        sIncludes.setIncludes(0, 
            new String[] {"include_loading"},
            new int[] {1},
            new int[] {R.layout.include_loading});
        sViewsWithIds = new SparseIntArray();
        // Ids map to slots 2 to 27, because slots 0 and 1 hold the root and the include.
        sViewsWithIds.put(R.id.nsv, 2);
        sViewsWithIds.put(R.id.cl_head, 3);
        sViewsWithIds.put(R.id.rl_pic, 4);
        sViewsWithIds.put(R.id.iv_pic, 5);
        sViewsWithIds.put(R.id.tv_name, 6);
        sViewsWithIds.put(R.id.tv_grade, 7);
        sViewsWithIds.put(R.id.rv_function, 8);
        sViewsWithIds.put(R.id.rv_sm, 9);
        sViewsWithIds.put(R.id.cl_publish, 10);
        sViewsWithIds.put(R.id.tv_book_info, 11);
        sViewsWithIds.put(R.id.tv_kind, 12);
        sViewsWithIds.put(R.id.tv_page, 13);
        sViewsWithIds.put(R.id.tv_publish, 14);
        sViewsWithIds.put(R.id.tv_time, 15);
        sViewsWithIds.put(R.id.tv_isbn, 16);
        sViewsWithIds.put(R.id.tv_assistant_summary, 17);
        sViewsWithIds.put(R.id.tv_ai_assistant, 18);
        sViewsWithIds.put(R.id.ll_vip, 19);
        sViewsWithIds.put(R.id.tv_free, 20);
        sViewsWithIds.put(R.id.ll_oragin_price, 21);
        sViewsWithIds.put(R.id.tv_price, 22);
        sViewsWithIds.put(R.id.tv_vip_free, 23);
        sViewsWithIds.put(R.id.fl_title, 24);
        sViewsWithIds.put(R.id.iv_back_black, 25);
        sViewsWithIds.put(R.id.tv_add_or_remove, 26);
        sViewsWithIds.put(R.id.iv_add_or_remove, 27);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityTeachingAssistantDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings uses both tables to fill all 28 slots before the private constructor casts
        // them by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityTeachingAssistantDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1: the included binding is the only observed field, and onFieldChange
        // handles it as local field 0.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[3]
            , (ConstraintLayout) bindings[10]
            , (RelativeLayout) bindings[24]
            , (ImageView) bindings[27]
            , (ImageView) bindings[25]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[21]
            , (LinearLayout) bindings[19]
            , (IncludeLoadingBinding) bindings[1]
            , (NestedScrollView) bindings[2]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[8]
            , (RecyclerView) bindings[9]
            , (TextView) bindings[26]
            , (AppCompatTextView) bindings[18]
            , (AppCompatTextView) bindings[17]
            , (TextView) bindings[11]
            , (AppCompatTextView) bindings[20]
            , (TextView) bindings[7]
            , (TextView) bindings[16]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[13]
            , (AppCompatTextView) bindings[22]
            , (TextView) bindings[14]
            , (TextView) bindings[15]
            , (AppCompatTextView) bindings[23]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Marks this binding as the container of loadingView so the include's rebinds are driven
        // from here instead of being scheduled on their own.
        setContainedBinding(this.loadingView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets 0x2 for a full invalidation. This bit is separate from 0x1, which only
                // records a change in the include.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include too, so both are rebound in the same pass.
        loadingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either binding counts. Local flags are checked under the lock, and the
        // include is checked outside it.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and stores nothing, because the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner so any lifecycle-aware data it observes follows the
        // same lifecycle.
        loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the loading binding. Any other id is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((IncludeLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(IncludeLoadingBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // field id 0: any property of the included binding changed
            case 0: {
                synchronized(this) {
                        // Records the include's change in bit 0x1. Returning true lets
                        // ViewDataBinding request a rebind.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears both flag bits because this layout has no expressions of its own to apply.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings in this pass, so a change to the include shows up
        // when the parent rebinds.
        executeBindingsOn(loadingView);
    }
    /**
     * Starts with every bit set, so a rebind is pending before the constructor's invalidateAll
     * narrows the flags to 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
