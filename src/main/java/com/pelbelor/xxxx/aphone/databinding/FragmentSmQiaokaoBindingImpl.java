/*
 * Concrete binding for fragment_sm_qiaokao that nests the include_loading binding. mapBindings
 * fills a five-slot array: the root FrameLayout at slot 0, a LinearLayout at slot 1, the loading
 * binding at slot 3 and rv_sm at slot 4. Slot 2 is read as an optional ad view and is wrapped in
 * CommonScrollAdLayoutBinding when it is present. The loading binding is observed as local field
 * 0, so a change in it sets flag 0x1, while invalidateAll uses 0x2. Invalidation, pending checks,
 * the lifecycle owner and execution are all passed on to loadingView.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

public class FragmentSmQiaokaoBindingImpl extends FragmentSmQiaokaoBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 5 slots given to mapBindings. The include set is attached to slot 0, the
        // root, and places the include_loading binding at slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"include_loading"},
            new int[] {3},
            new int[] {com.pelbelor.xxxx.aphone.R.layout.include_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_sm, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @Nullable
    private final com.pelbelor.xxxx.aphone.databinding.CommonScrollAdLayoutBinding mboundView11;

    public FragmentSmQiaokaoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSmQiaokaoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the included loading binding, which is watched under field id 0.
        super(bindingComponent, root, 1
            , (com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // Links loadingView to this binding as its container.
        setContainedBinding(this.loadingView);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // the ad layout is an optional include given as a plain view
        Object adLayoutView = bindings[2];
        // If slot 2 is null, the ad binding stays null, which is why the field is @Nullable.
        this.mboundView11 = adLayoutView != null ? com.pelbelor.xxxx.aphone.databinding.CommonScrollAdLayoutBinding.bind((View) adLayoutView) : null;
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the whole-layout flag. 0x1 is kept for changes in loadingView.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated too, so both refresh on the next pass.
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
        // Work pending in the included binding counts as pending here, even when this binding's
        // own flags are 0.
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included binding uses the same lifecycle owner.
        this.loadingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 (loadingView) is observed. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(IncludeLoadingBinding LoadingView, int fieldId) {
        switch (fieldId) {
            // BR._all means the whole included binding changed. Setting 0x1 and returning true
            // lets the base class request a rebind.
            case com.pelbelor.xxxx.aphone.BR._all: {
                synchronized(this) {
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
            mDirtyFlags = 0;
        }
        // After its own flags are cleared, the included binding's pending work runs in the same
        // pass.
        executeBindingsOn(loadingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): null
    flag mapping end*/
}
