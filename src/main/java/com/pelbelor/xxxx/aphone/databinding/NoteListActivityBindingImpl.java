/*
 * Wires a note-list screen layout to its view fields. The static tables give each id-bearing view
 * and the one included loading layout a slot in a nine-entry array, mapBindings fills that array
 * from the inflated tree, and the private constructor passes the slots to the superclass fields.
 * Rebinding is driven by bits in mDirtyFlags: invalidateAll and changes reported by the included
 * binding set them, and executeBindings clears them and forwards the work to the included binding.
 * Lifecycle owner and pending-binding checks are passed through to that included binding as well.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pelbelor.xxxx.aphone.R;

public class NoteListActivityBindingImpl extends NoteListActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the nine slots 0 to 8; slot 1, the inner FrameLayout, holds the include, whose
        // binding is stored in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"include_loading"},
            new int[] {2},
            new int[] {R.layout.include_loading});
        // Slots 3 to 8 are found by id; slots 0 and 1, the two FrameLayouts, have no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.app_bar_layout, 5);
        sViewsWithIds.put(R.id.search_edit, 6);
        sViewsWithIds.put(R.id.detail_recyclerView, 7);
        sViewsWithIds.put(R.id.iv_note_add, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout frameLayout0;
    @NonNull
    private final android.widget.FrameLayout frameLayout1;

    public NoteListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private NoteListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which is the included loading binding seen
        // as local field id 0 in onFieldChange; each cast index must match the slot tables above.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding) bindings[2]
            , (com.pelbelor.xxxx.aphone.ui.normal.ClearEditText) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Registers the included binding as a child of this one.
        setContainedBinding(this.layoutIncludeLoading);
        this.frameLayout0 = (android.widget.FrameLayout) bindings[0];
        this.frameLayout0.setTag(null);
        this.frameLayout1 = (android.widget.FrameLayout) bindings[1];
        this.frameLayout1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1 (0x2L), the bit with no field behind it, then invalidates the
                // included binding separately.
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
        // Pending work in the included binding counts as pending here, even when mDirtyFlags is
        // zero.
        if (layoutIncludeLoading.hasPendingBindings()) {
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
    private boolean onChangeLayoutIncludeLoading(com.pelbelor.xxxx.aphone.databinding.IncludeLoadingBinding binding, int fieldId) {
        // Field id 0 sets bit 0x1L and returns true so a rebind is scheduled; any other field id
        // is ignored.
        switch (fieldId) {
            // field id 0 stands for "all fields"
            case 0: {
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
            // Bits are cleared before any work; this layout has no expressions of its own, so the
            // only remaining work is running the included binding's pending bindings.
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
