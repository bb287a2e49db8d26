/*
 * Concrete binding for note_create_activity that resolves each view once and then does no further
 * work on rebinds. The static table maps forty view ids to slots 1 to 40. The public constructor
 * has mapBindings walk the root hierarchy into a 41-element array, and the private constructor
 * casts each slot into the matching superclass field, keeping slot 0 as the root frame layout. The
 * layout declares no variables or expressions, so the dirty-flag methods only set, test and clear
 * mDirtyFlags, and executeBindings writes nothing to the views.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

public class NoteCreateActivityBindingImpl extends NoteCreateActivityBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because the layout includes no other layouts, so mapBindings has no nested bindings
        // to create.
        sIncludes = null;
        // Slot numbers are array indexes for mapBindings. For example, R.id.et_title is put at 9,
        // so the constructor reads etTitle from bindings[9]. A new view with an id needs an entry
        // here, a larger array size below and a matching cast in the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_back, 1);
        sViewsWithIds.put(R.id.ll_top_state_preview, 2);
        sViewsWithIds.put(R.id.iv_print, 3);
        sViewsWithIds.put(R.id.iv_edit, 4);
        sViewsWithIds.put(R.id.ll_top_state_edit, 5);
        sViewsWithIds.put(R.id.iv_undo, 6);
        sViewsWithIds.put(R.id.iv_redo, 7);
        sViewsWithIds.put(R.id.tv_finish, 8);
        sViewsWithIds.put(R.id.et_title, 9);
        sViewsWithIds.put(R.id.tv_content_course, 10);
        sViewsWithIds.put(R.id.tv_content_course_preview, 11);
        sViewsWithIds.put(R.id.v_line, 12);
        sViewsWithIds.put(R.id.rich_editor, 13);
        sViewsWithIds.put(R.id.iv_exp_close, 14);
        sViewsWithIds.put(R.id.fl_edit_layout, 15);
        sViewsWithIds.put(R.id.iv_size, 16);
        sViewsWithIds.put(R.id.iv_bold, 17);
        sViewsWithIds.put(R.id.iv_italics, 18);
        sViewsWithIds.put(R.id.iv_underline, 19);
        sViewsWithIds.put(R.id.iv_deleteline, 20);
        sViewsWithIds.put(R.id.iv_align, 21);
        sViewsWithIds.put(R.id.ll_size_layout, 22);
        sViewsWithIds.put(R.id.size_seek_bar, 23);
        sViewsWithIds.put(R.id.ll_align_layout, 24);
        sViewsWithIds.put(R.id.iv_align_left, 25);
        sViewsWithIds.put(R.id.iv_align_center, 26);
        sViewsWithIds.put(R.id.iv_align_right, 27);
        sViewsWithIds.put(R.id.iv_indent_right, 28);
        sViewsWithIds.put(R.id.iv_indent_left, 29);
        sViewsWithIds.put(R.id.tv_row_space_10, 30);
        sViewsWithIds.put(R.id.tv_row_space_15, 31);
        sViewsWithIds.put(R.id.tv_row_space_20, 32);
        sViewsWithIds.put(R.id.tv_row_space_25, 33);
        sViewsWithIds.put(R.id.tv_row_space_30, 34);
        sViewsWithIds.put(R.id.tv_row_space_35, 35);
        sViewsWithIds.put(R.id.tv_row_space_40, 36);
        sViewsWithIds.put(R.id.tv_row_space_45, 37);
        sViewsWithIds.put(R.id.tv_row_space_50, 38);
        sViewsWithIds.put(R.id.tv_row_space_55, 39);
        sViewsWithIds.put(R.id.tv_row_space_60, 40);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NoteCreateActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 41 is the array length: the forty slots in the table plus slot 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 41, sIncludes, sViewsWithIds));
    }
    private NoteCreateActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that no observable fields are tracked. Casts follow the
        // superclass's parameter order, not slot order; for example, ivAlign takes slot 21 while
        // the next argument, ivAlignCenter, takes slot 26.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatEditText) bindings[9]
            , (android.widget.FrameLayout) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[26]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[29]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[28]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[2]
            , (com.pelbelor.xxxx.aphone.chinese.util.Editor) bindings[13]
            , (com.pelbelor.xxxx.aphone.ui.seekbar.SignSeekBar) bindings[23]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[38]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (android.view.View) bindings[12]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later lookups through that view can return
        // it.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending; one bit is enough because there are
                // no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        // Schedules a rebind instead of running executeBindings immediately.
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
        // The layout has no variables, so nothing is stored and every id is reported as accepted.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags, which keeps hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
