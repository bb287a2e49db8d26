/*
 * Concrete binding for plat_loading_view with no variables and no observed fields; its only state
 * is mDirtyFlags, read and written while synchronized on the instance. The public constructor has
 * mapBindings collect the views into a one-slot array, takes slot 0 as platLoadingView, clears
 * that view's tag and calls invalidateAll, which marks bit 0 and requests a rebind.
 * executeBindings then only clears the flags, because there is no value to push into any view.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.ui.LoadingLayout;

public class PlatLoadingViewBindingImpl extends PlatLoadingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public PlatLoadingViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Count 1 with null include and id tables gives an array with one slot, which the private
        // constructor casts to LoadingLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private PlatLoadingViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 means the base class tracks no observable fields, which matches onFieldChange always
        // returning false.
        super(bindingComponent, root, 0
            , (LoadingLayout) bindings[0]
            );
        // Cleared before setRootTag, so if platLoadingView is the root itself, the binding tag
        // that setRootTag stores is not wiped out.
        this.platLoadingView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only dirty bit; with no variables, one bit stands for the whole
                // layout.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use, so a change
            // made on another thread is seen here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and stores nothing.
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
            // Clearing the flags is the whole rebind, and afterwards hasPendingBindings returns
            // false.
            mDirtyFlags = 0;
        }
    }

    /**
     * Set after the super constructor returns and before the constructor body runs, so the
     * all-ones start value is replaced by 0x1 when invalidateAll is called.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
