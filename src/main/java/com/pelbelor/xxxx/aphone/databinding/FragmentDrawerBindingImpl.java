/*
 * Supplies the concrete drawer binding. A static table assigns each view in fragment_drawer that
 * has an id a slot index. The public constructor has the runtime walk the view tree once into a
 * 44-slot array, and the private constructor casts each slot to its field type and hands it to the
 * abstract parent. After construction, this binding is stored as the root tag and a first binding
 * pass is scheduled. The dirty-flag methods keep the data-binding lifecycle working, although
 * executeBindings has nothing to write into the views.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelbelor.xxxx.aphone.R;

public class FragmentDrawerBindingImpl extends FragmentDrawerBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. Slot 0 is not in the table and
     * holds clDrawer. The array passed to mapBindings has 44 slots: the 43 listed ids plus slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, R.id.fl_draw_vip maps to slot 1, and bindings[1] is the seventeenth view
        // argument below, which the parent stores as flDrawVip. Changing a number here without
        // changing the matching cast puts the wrong view in a field.
        sViewsWithIds.put(R.id.fl_draw_vip, 1);
        sViewsWithIds.put(R.id.tv_allright, 2);
        sViewsWithIds.put(R.id.tv_draw_due_date, 3);
        sViewsWithIds.put(R.id.tv_draw_vip, 4);
        sViewsWithIds.put(R.id.iv_user_head, 5);
        sViewsWithIds.put(R.id.view_pwd_red_point_top, 6);
        sViewsWithIds.put(R.id.iv_summer_vip, 7);
        sViewsWithIds.put(R.id.tv_user_name, 8);
        sViewsWithIds.put(R.id.tv_draw_coin, 9);
        sViewsWithIds.put(R.id.tv_switch_grade, 10);
        sViewsWithIds.put(R.id.fl_draw_lesson, 11);
        sViewsWithIds.put(R.id.iv_lesson_point, 12);
        sViewsWithIds.put(R.id.fl_draw_note, 13);
        sViewsWithIds.put(R.id.fl_draw_wrong_ques, 14);
        sViewsWithIds.put(R.id.iv_wrong_ques, 15);
        sViewsWithIds.put(R.id.fl_draw_my_class, 16);
        sViewsWithIds.put(R.id.iv_class_point, 17);
        sViewsWithIds.put(R.id.fl_draw_space, 18);
        sViewsWithIds.put(R.id.iv_space_point, 19);
        sViewsWithIds.put(R.id.fl_my_book, 20);
        sViewsWithIds.put(R.id.fl_draw_homework, 21);
        sViewsWithIds.put(R.id.iv_draw_homework_point, 22);
        sViewsWithIds.put(R.id.fl_draw_collect, 23);
        sViewsWithIds.put(R.id.fl_draw_msg, 24);
        sViewsWithIds.put(R.id.iv_draw_msg, 25);
        sViewsWithIds.put(R.id.fl_draw_live, 26);
        sViewsWithIds.put(R.id.iv_draw_live, 27);
        sViewsWithIds.put(R.id.fl_draw_diandu_outside, 28);
        sViewsWithIds.put(R.id.fl_draw_shop, 29);
        sViewsWithIds.put(R.id.fl_draw_card, 30);
        sViewsWithIds.put(R.id.fl_draw_coupon, 31);
        sViewsWithIds.put(R.id.fl_draw_eyes, 32);
        sViewsWithIds.put(R.id.fl_draw_setting, 33);
        sViewsWithIds.put(R.id.view_pwd_red_point, 34);
        sViewsWithIds.put(R.id.fl_print, 35);
        sViewsWithIds.put(R.id.v_connect_status_point, 36);
        sViewsWithIds.put(R.id.tv_print_device_connect_status, 37);
        sViewsWithIds.put(R.id.fl_draw_parent_collect, 38);
        sViewsWithIds.put(R.id.ll_bottom, 39);
        sViewsWithIds.put(R.id.fl_service, 40);
        sViewsWithIds.put(R.id.fl_share, 41);
        sViewsWithIds.put(R.id.tv_share, 42);
        sViewsWithIds.put(R.id.fl_good, 43);
    }

    public FragmentDrawerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills each slot with the view whose id the table maps to that slot, so every
        // field comes from a single walk of the tree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array as a parameter so the public constructor can compute it inside the this(...)
     * call, which must be its first statement.
     */
    private FragmentDrawerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, meaning this binding observes no objects. Each cast must
        // match the view class in the layout for that slot, or a ClassCastException is thrown
        // here.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[30]
            , (android.widget.FrameLayout) bindings[23]
            , (android.widget.FrameLayout) bindings[31]
            , (android.widget.FrameLayout) bindings[28]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.FrameLayout) bindings[21]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[26]
            , (android.widget.FrameLayout) bindings[24]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.FrameLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[38]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.FrameLayout) bindings[29]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[43]
            , (android.widget.FrameLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[35]
            , (android.widget.FrameLayout) bindings[40]
            , (android.widget.FrameLayout) bindings[41]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[36]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[6]
            );
        this.clDrawer.setTag(null);
        // Stores this binding on root, so a later lookup of the binding from the same view returns
        // this instance instead of a new one.
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so the first executeBindings pass is
        // scheduled even though there is nothing to bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One bit, 0x1, is enough because no other flag is ever set or tested. The initial
        // all-ones value of mDirtyFlags also counts as dirty until the first pass clears it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, so scheduling never holds this binding's
        // monitor.
        requestRebind();
    }

    /**
     * Returns true from construction until the first executeBindings clears the flags, and again
     * after each invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Stores nothing and answers every id with true, so setting any variable reports success and
     * has no effect on the views.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Nothing is observed, so no change notification ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags is the whole pass. This is what turns hasPendingBindings false after the
     * scheduled rebind runs.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
