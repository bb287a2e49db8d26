/*
 * Builds the crop common binding from a single pass over the inflated views. Here the root
 * LinearLayout in slot 0 is also the llCropImage field, so there is no separate root field and the
 * table maps only three ids, to slots 1 to 3. The dirty mask under the instance lock is set by
 * invalidateAll, which schedules a rebind, and is cleared by executeBindings, which applies
 * nothing else.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

public class ActivityCropCommonBindingImpl extends ActivityCropCommonBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot matches a cast in the private constructor. For example, iv_crop_view in slot 1
        // becomes ivCropView, and tv_crop_confirm in slot 2 becomes tvCropConfirm.
        sViewsWithIds.put(R.id.iv_crop_view, 1);
        sViewsWithIds.put(R.id.tv_crop_confirm, 2);
        sViewsWithIds.put(R.id.tv_crop_exit, 3);
    }
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCropCommonBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityCropCommonBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelbelor.xxxx.aphone.ui.cropper.CropImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // The superclass constructor has already assigned llCropImage from bindings[0], since
        // super runs first. Clearing its tag therefore acts on the root view.
        this.llCropImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
            mDirtyFlags = 0;
        }
    }
}
