/*
 * Puts together the views of the activity_word_introduce layout for the abstract binding and runs
 * the library's dirty-flag protocol for a layout with no variables or bound expressions. A static
 * table assigns each view id a slot, and mapBindings fills an array of those slots from the root,
 * which the private constructor hands to the superclass in its parameter order. mDirtyFlags
 * records whether a rebind is pending. invalidateAll sets it and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports it, always under a lock on the
 * binding.
 */
package com.pelbelor.xxxx.aphone.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbelor.xxxx.aphone.R;

public class ActivityWordIntroduceBindingImpl extends ActivityWordIntroduceBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.iv_big goes to
        // slot 14, which the constructor passes as ivBig. Slot 0 has no entry here and holds the
        // root container.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.rl_example_sentence, 4);
        sViewsWithIds.put(R.id.rv_example_sentence, 5);
        sViewsWithIds.put(R.id.tv_next_word, 6);
        sViewsWithIds.put(R.id.tv_study_done, 7);
        sViewsWithIds.put(R.id.tv_study_next, 8);
        sViewsWithIds.put(R.id.tv_goto_review, 9);
        sViewsWithIds.put(R.id.tv_restudy, 10);
        sViewsWithIds.put(R.id.tv_next, 11);
        sViewsWithIds.put(R.id.tv_done, 12);
        sViewsWithIds.put(R.id.iv_big_bg, 13);
        sViewsWithIds.put(R.id.iv_big, 14);
    }

    public ActivityWordIntroduceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array size covering slots 0 through 14, one more than the highest index in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWordIntroduceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast indices follow sViewsWithIds, reordered to match the superclass parameters. For
        // example, bindings[2] (iv_back) goes second, as ivBack. The 0 means there are no
        // observable local fields.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (ImageView) bindings[2]
            , (ImageView) bindings[14]
            , (View) bindings[13]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[1]
            , (RecyclerView) bindings[5]
            , (TextView) bindings[12]
            , (TextView) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[3]
            );
        // Clears the tag on the container, since mapping has already used it to place the
        // container in slot 0.
        this.container.setTag(null);
        // Lets the library find this binding again from the root view.
        setRootTag(root);
        // Marks the binding dirty so the first pass of executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough, because the binding has no variables and one flag covers
                // everything that needs refreshing.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means executeBindings has not yet run since the last
            // invalidation.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields, no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so running the bindings only clears the pending
            // flag.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all bits set. This field initializer runs after the superclass constructor and
     * before the rest of this class's constructor body, where invalidateAll then sets the value to
     * 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
