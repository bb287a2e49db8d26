/*
 * Binds GradeSetActivity's loading view, grade list and OK button to views under a root view, and
 * sends OK clicks through a debouncing listener to onViewClicked. Every lookup is required, so the
 * layout must already contain these ids. unbind clears the three fields and the listener and may
 * be called only once.
 */
package com.pelbelor.xxxx.aphone.personal.activity.bookset;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class GradeSetActivity_ViewBinding implements Unbinder {
    private GradeSetActivity target;

    /**
     * Kept only so unbind can detach the OK button's click listener.
     */
    private View tvOkView;

    @UiThread
    public GradeSetActivity_ViewBinding(GradeSetActivity target) {
        // Looks up views across the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GradeSetActivity_ViewBinding(final GradeSetActivity target, View source) {
        this.target = target;

        View view;
        target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
        target.gradeRecyclerView = Utils.findRequiredViewAsType(source, R.id.grade_recyclerView, "field 'gradeRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_ok, "field 'tvOk' and method 'onViewClicked'");
        target.tvOk = Utils.castView(view, R.id.tv_ok, "field 'tvOk'", TextView.class);
        tvOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GradeSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlLoadingView = null;
        target.gradeRecyclerView = null;
        target.tvOk = null;

        // The listener captures the activity, so removing it drops the button's reference to it.
        tvOkView.setOnClickListener(null);
        tvOkView = null;
    }
}
