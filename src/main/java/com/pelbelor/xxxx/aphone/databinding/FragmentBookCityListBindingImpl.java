/*
 * Concrete binding for fragment_book_city_list. Its static tables tell mapBindings which slot of a
 * 15-slot array each view belongs in: sViewsWithIds maps view IDs to slots, and sIncludes places
 * the include_loading binding in slot 4 under the container in slot 2. The constructor sorts the
 * slots into the superclass fields and a few private ones, links the included loading binding and
 * marks everything dirty. No variables are stored and executeBindings writes no views of its own,
 * so the dirty-flag methods only forward invalidation, pending checks, lifecycle owner and
 * rebinding to rlLoading.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentBookCityListBindingImpl extends FragmentBookCityListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 15 is the slot count, indices 0 to 14, and must match the number passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Slot 2 (mboundView2) holds the include; its binding lands in slot 4, which the
        // constructor casts to IncludeLoadingBinding.
        sIncludes.setIncludes(2, 
            new String[] {"include_loading"},
            new int[] {4},
            new int[] {com.pelbelor.xxxx.aphone.R.layout.include_loading});
        // Keyed by view ID and valued by slot; for example, R.id.fl_grade goes to slot 8, which
        // the constructor passes on as flGrade.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.smartRefreshLayout, 5);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.fl_subject, 6);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_subject, 7);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.fl_grade, 8);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_grade, 9);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.fl_volume, 10);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_volume, 11);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.fl_type, 12);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_type, 13);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.rv, 14);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Nullable because slot 3 can be empty, in which case no binding is made for it.
     */
    @Nullable
    private final com.pelbelor.xxxx.aphone.databinding.CommonScrollAdLayoutBinding mboundView11;
    @NonNull
    private final android.widget.FrameLayout mboundView2;

    public FragmentBookCityListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns the filled array that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private FragmentBookCityListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 matches the single observed local field, rlLoading, whose changes arrive with
        // localFieldId 0. The casts follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[10]
            , (com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The ad layout is bound from its root view, if present
        this.mboundView11 = (bindings[3] != null) ? com.pelbelor.xxxx.aphone.databinding.CommonScrollAdLayoutBinding.bind((View) bindings[3]) : null;
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        // Registers rlLoading as a child binding so its changes come back through onFieldChange.
        setContainedBinding(this.rlLoading);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones; this call replaces that
        // with 0x2 and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: any earlier bits are dropped and only bit 1 remains
                // set.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so a full rebind also refreshes the loading
        // layout.
        rlLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after this binding's own flags and outside the lock.
        if (rlLoading.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are stored, so every id is reported as set and nothing changes.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layout observes the same lifecycle owner.
        rlLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is rlLoading, the one field counted in the superclass call.
            case 0 :
                return onChangeRlLoading((com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlLoading(com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding RlLoading, int fieldId) {
        // field id 0 stands for a change of the whole object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // True tells the caller a rebind is needed.
            return true;
        }
        // Other field ids are ignored and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the pass, so a change arriving during executeBindingsOn
            // sets them again and is not lost.
            mDirtyFlags = 0;
        }
        // Only the included binding has anything to execute; this layout writes no views of its
        // own.
        executeBindingsOn(rlLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): rlLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
