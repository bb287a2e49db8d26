/*
 * Connects the recite article menu layout's views to the fields declared in the parent binding and
 * forwards binding work to the included loading layout, the only thing it observes. Views are
 * located once at construction into numbered slots, and the dirty-flag word (bit 0 for a change in
 * the included binding, bit 1 for a full invalidation) decides whether a rebind is pending;
 * executeBindings clears it and rebinds only the included layout.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

public class ActivityReciteArticleMenuLayoutBindingImpl extends ActivityReciteArticleMenuLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Seven slots: 0 is the root, 1 the container holding the include, 2 the included loading
        // binding, and 3 to 6 the views with ids mapped below.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(1, 
            new String[] {"include_loading"},
            new int[] {2},
            new int[] {R.layout.include_loading});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 3);
        sViewsWithIds.put(R.id.tv_back, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.course_recyclerView, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.FrameLayout layoutContent;

    public ActivityReciteArticleMenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills the seven-slot array that the private
        // constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityReciteArticleMenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed fields; the included binding is field 0, matching
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Registers the included binding as a child so its changes reach this binding and it is
        // rebound along with it.
        setContainedBinding(this.layoutIncludeLoading);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.layoutContent = (android.widget.FrameLayout) bindings[1];
        this.layoutContent.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first frame after construction runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1; bit 0 comes from changes in the included binding, and either
                // bit makes hasPendingBindings true.
                mDirtyFlags = 0x2L;
        }
        layoutIncludeLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    /**
     * Accepts any variable id and value without storing them and reports true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutIncludeLoading.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutIncludeLoading((com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutIncludeLoading(com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding LayoutIncludeLoading, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Only a whole-object change, fieldId 0, marks bit 0; other field ids
                        // return false and trigger no rebind.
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
            // Flags are cleared before the included binding runs, so a change arriving during that
            // work sets them again and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(layoutIncludeLoading);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutIncludeLoading
        flag 1 (0x2L): null
    flag mapping end*/
}
