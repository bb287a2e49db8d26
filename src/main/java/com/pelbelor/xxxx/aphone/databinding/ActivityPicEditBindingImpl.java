/*
 * Concrete data binding for activity_pic_edit, for a layout that has no variables or observable
 * fields to track. A static table assigns each of the 22 id-bearing views a slot. The constructor
 * asks mapBindings to fill a 23-slot array, with the root LinearLayout in slot 0, and passes the
 * slots to the parent constructor in its field order. The dirty flag is the only state it keeps.
 * It starts with all bits set and becomes 1 when invalidateAll runs. executeBindings then clears
 * it without updating any view.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

public class ActivityPicEditBindingImpl extends ActivityPicEditBinding {

    /**
     * Null because the layout includes no other layouts that would need their own bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 22, and slot 0
        // is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.ll_step_control_bar, 2);
        sViewsWithIds.put(R.id.iv_last_step, 3);
        sViewsWithIds.put(R.id.iv_next_step, 4);
        sViewsWithIds.put(R.id.fl_edition, 5);
        sViewsWithIds.put(R.id.fl_show, 6);
        sViewsWithIds.put(R.id.iv_show, 7);
        sViewsWithIds.put(R.id.fl_crop, 8);
        sViewsWithIds.put(R.id.iv_crop, 9);
        sViewsWithIds.put(R.id.ll_eraser_size_choose_bar, 10);
        sViewsWithIds.put(R.id.iv_size_7, 11);
        sViewsWithIds.put(R.id.iv_size_6, 12);
        sViewsWithIds.put(R.id.iv_size_5, 13);
        sViewsWithIds.put(R.id.iv_size_4, 14);
        sViewsWithIds.put(R.id.iv_size_3, 15);
        sViewsWithIds.put(R.id.iv_size_2, 16);
        sViewsWithIds.put(R.id.iv_size_1, 17);
        sViewsWithIds.put(R.id.iv_eraser_unselect, 18);
        sViewsWithIds.put(R.id.iv_eraser_selected, 19);
        sViewsWithIds.put(R.id.iv_confirm, 20);
        sViewsWithIds.put(R.id.iv_crop_unselect, 21);
        sViewsWithIds.put(R.id.iv_crop_selected, 22);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivityPicEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the 22 id slots plus root slot 0; mapBindings walks the view tree and places each
        // view at its slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPicEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order differs from the field order, so each slot is picked by id. For example,
        // bindings[8] holds fl_crop and becomes flCrop, the first view parameter.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[20]
            , (com.pelbelor.xxxx.aphone.ui.cropper.CropImageView) bindings[9]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            );
        // Slot 0 always holds the root, which must be a LinearLayout for this cast to succeed.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that the library reads while mapping views, once the view has been
        // found.
        this.rootLayout.setTag(null);
        // Tags the root with this binding so the library can later find the binding from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's initial all-ones value with the single bit used here; the
                // library's bound check then asks for executeBindings to run.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // under.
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
        // Returning false reports no change needing a rebind, which fits a binding created with
        // zero local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole bind step, because no view in this layout takes a
            // bound value.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
