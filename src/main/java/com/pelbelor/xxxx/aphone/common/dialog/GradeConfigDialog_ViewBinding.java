/*
 * Connects the annotated fields of GradeConfigDialog to the views in its layout and routes clicks
 * on the exit and OK views to onViewClicked. The constructor does every lookup at once and fails
 * if a required id is missing or has the wrong type. unbind reverses this and can run only once
 * after binding.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class GradeConfigDialog_ViewBinding implements Unbinder {
    private GradeConfigDialog target;

    /**
     * Kept so that unbind can remove the click listeners after the dialog's fields have been
     * cleared.
     */
    private View tvExitView;
    private View tvOkView;

    @UiThread
    public GradeConfigDialog_ViewBinding(final GradeConfigDialog target, View view) {
        this.target = target;
        // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id
        // is absent from the inflated view.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", AppCompatTextView.class);
        target.tvContent = Utils.findRequiredViewAsType(view, R.id.tv_content, "field 'tvContent'", AppCompatTextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(view, R.id.tv_grade, "field 'tvGrade'", AppCompatTextView.class);
        View view2 = Utils.findRequiredView(view, R.id.iv_exit, "field 'tvExit' and method 'onViewClicked'");
        target.tvExit = Utils.castView(view2, R.id.iv_exit, "field 'tvExit'", AppCompatTextView.class);
        tvExitView = view2;
        // DebouncingOnClickListener ignores a click that closely follows another, so a quick
        // double tap calls onViewClicked once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3 = Utils.findRequiredView(view, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view3, R.id.tv_ok, "field 'tvOk'", AppCompatTextView.class);
        tvOkView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GradeConfigDialog t = this.target;
        // target becomes null after the first unbind, so a second call throws instead of clearing
        // twice.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            t.tvTitle = null;
            t.tvContent = null;
            t.tvGrade = null;
            t.tvExit = null;
            t.tvOk = null;
            tvExitView.setOnClickListener(null);
            tvExitView = null;
            tvOkView.setOnClickListener(null);
            tvOkView = null;
            this.target = null;
        }
    }
}
