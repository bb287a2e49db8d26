/*
 * Looks up the fragment's four required views by id and stores them in its fields, then gives four
 * other views one debouncing listener each. Every listener forwards the clicked view to
 * onViewClicked, which must tell the entries apart by the view's id. unbind clears the fields and
 * removes the listeners, and it can run only once per binding.
 */
package com.pelbelor.xxxx.aphone.math.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

/**
 * Binds MathSynchronizeFragment's book, last-learned, notice views and routes its four entries'
 * clicks to onViewClicked.
 */
public class MathSynchronizeFragment_ViewBinding implements Unbinder {
    private MathSynchronizeFragment target;
    /**
     * Kept so unbind can remove the listeners; its order matches the ids array.
     */
    private View[] clickViews;

    @UiThread
    public MathSynchronizeFragment_ViewBinding(final MathSynchronizeFragment target, View source) {
        this.target = target;

        target.tvBookInfo = Utils.findRequiredViewAsType(source, R.id.tv_jc, "field 'tvBookInfo'", TextView.class);
        target.tvLastLearn = Utils.findRequiredViewAsType(source, R.id.tv_scxd, "field 'tvLastLearn'", TextView.class);
        target.viewFlipper = Utils.findRequiredViewAsType(source, R.id.viewFlipper, "field 'viewFlipper'", ViewFlipper.class);
        target.viewNotify = Utils.findRequiredViewAsType(source, R.id.view_notify, "field 'viewNotify'", LinearLayout.class);
        int[] ids = {R.id.text_examination, R.id.text_drop_points, R.id.text_collect, R.id.btn_study};
        clickViews = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // Throws, naming onViewClicked, if the layout lacks any of the four ids.
            clickViews[i] = Utils.findRequiredView(source, ids[i], "method 'onViewClicked'");
            // ButterKnife's debouncing listener ignores a click that follows a handled one too
            // closely, so a quick double tap runs onViewClicked once.
            clickViews[i].setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        MathSynchronizeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBookInfo = null;
        target.tvLastLearn = null;
        target.viewFlipper = null;
        target.viewNotify = null;
        // clickViews is always set by the constructor, and the null check above stops a second
        // pass from reaching this loop.
        for (View view : clickViews) {
            view.setOnClickListener(null);
        }
        clickViews = null;
    }
}
