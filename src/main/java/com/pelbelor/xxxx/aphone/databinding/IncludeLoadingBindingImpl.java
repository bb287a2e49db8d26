/*
 * Concrete binding for include_loading that maps the inflated tree into an array and hands each
 * slot to the typed fields of IncludeLoadingBinding. The layout has no variables or observed
 * fields, so the rebind cycle here only sets and clears a dirty flag. invalidateAll marks the flag
 * and requests a rebind, hasPendingBindings reports it, and executeBindings clears it.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

public class IncludeLoadingBindingImpl extends IncludeLoadingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child id to its slot in the bindings array; slot 0 is left for the root, so
        // eight ids fill slots 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_empty, 1);
        sViewsWithIds.put(R.id.lottieAnimationView, 2);
        sViewsWithIds.put(R.id.iv_icon, 3);
        sViewsWithIds.put(R.id.tv_tip, 4);
        sViewsWithIds.put(R.id.tv_retry, 5);
        sViewsWithIds.put(R.id.ll_loading, 6);
        sViewsWithIds.put(R.id.loading_lottie, 7);
        sViewsWithIds.put(R.id.tv_loading, 8);
    }

    public IncludeLoadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings is asked for 9 slots, the root plus the eight mapped children; for example
        // tv_tip sits in slot 4 and is passed on as tvTip.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeLoadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[2]
            , (com.pelbelor.xxxx.aphone.ui.RequestLoadingView) bindings[0]
            , (com.pelbelor.xxxx.aphone.ui.normal.TextView) bindings[8]
            , (com.pelbelor.xxxx.aphone.ui.normal.TextView) bindings[5]
            , (com.pelbelor.xxxx.aphone.ui.normal.TextView) bindings[4]
            );
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rlLoading.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1, replacing the all-ones start value, so a rebind is pending
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of mDirtyFlags are all made under this object's lock.
        synchronized(this) {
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
        // Accepts any variable id and value and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to apply, a rebind only clears the flag, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
