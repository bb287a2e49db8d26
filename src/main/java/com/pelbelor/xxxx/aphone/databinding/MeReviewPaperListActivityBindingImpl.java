/*
 * Concrete binding for the review paper list layout. Two static tables tell mapBindings which of
 * twelve slots each include or id-bearing view lands in, and the constructor casts those slots
 * into the parent's fields. The layout binds no expressions of its own, so the dirty flags here
 * only track invalidation. Rebinding, lifecycle owner and pending-binding checks are forwarded to
 * the two included bindings, the title bar and the loading view. A reported change of the title
 * bar sets a dirty bit, and executeBindings clears all bits before running the included bindings.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.BR;

public class MeReviewPaperListActivityBindingImpl extends MeReviewPaperListActivityBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; its includes fill slot 1 with the title bar binding and slot 2 with
        // the loading view binding, matching the casts of bindings[1] and bindings[2] in the
        // constructor.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(0, 
            new String[] {"plat_title_bar", "plat_loading_view"},
            new int[] {1, 2},
            new int[] {com.pelbelor.xxxx.aphone.R.layout.plat_title_bar, com.pelbelor.xxxx.aphone.R.layout.plat_loading_view});
        // Slots 3 to 11 are views found by id. For example, R.id.baseRecycleView maps to 7, and
        // the constructor casts bindings[7] to RecyclerView for baseRecycleView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.view_rv_content, 3);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.view_time_order, 4);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_time_order, 5);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.baseSwipeRefreshLayout, 6);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.baseRecycleView, 7);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.view_fun_delete, 8);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.img_check_all, 9);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.box_all, 10);
        sViewsWithIds.put(com.pelbelor.xxxx.aphone.R.id.tv_delete, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final com.pelbelor.xxxx.aphone.databinding.PlatLoadingViewBinding mboundView01;

    public MeReviewPaperListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MeReviewPaperListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves listener slot 0, which onFieldChange treats as the
        // title bar binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (com.pelbelor.xxxx.aphone.databinding.PlatTitleBarBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag below records this binding for root.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.pelbelor.xxxx.aphone.databinding.PlatLoadingViewBinding) bindings[2];
        setContainedBinding(this.mboundView01);
        setContainedBinding(this.viewLayoutTitle);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind of this binding and both includes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so only flag 1 stays set and any pending title bar bit
                // is dropped, since the whole binding is rebound anyway.
                mDirtyFlags = 0x2L;
        }
        viewLayoutTitle.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (viewLayoutTitle.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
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
        viewLayoutTitle.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewLayoutTitle((com.pelbelor.xxxx.aphone.databinding.PlatTitleBarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change of the title bar binding (BR._all) sets bit 0x1 and returns true.
     * Any other field id is ignored and returns false, so no rebind is requested for it.
     */
    private boolean onChangeViewLayoutTitle(com.pelbelor.xxxx.aphone.databinding.PlatTitleBarBinding ViewLayoutTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are reset under the lock before the included bindings run, so a change
            // reported during execution sets fresh bits for the next pass instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(viewLayoutTitle);
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewLayoutTitle
        flag 1 (0x2L): null
    flag mapping end*/
}
