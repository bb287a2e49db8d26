/*
 * Finds LWHomeActivity's views in a source view, stores them in the activity's fields and routes
 * clicks on four of them to onViewClicked. The constructor also keeps those four views in its own
 * fields, so unbind can detach their listeners after the activity's fields are cleared. The target
 * field marks the bound state: it becomes null only when unbind runs, and a second call then
 * throws.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

/**
 * Binds LWHomeActivity's views and its four click targets, all handled by onViewClicked.
 */
public class LWHomeActivity_ViewBinding implements Unbinder {
    private LWHomeActivity target;

    /**
     * The four view fields exist only so unbind can remove the listeners; the activity's own
     * fields are nulled before that happens.
     */
    private View viewTvBack;

    private View viewTvGradeVolume;

    private View viewTvMultiChoose;

    private View viewTvPlay;

    @UiThread
    public LWHomeActivity_ViewBinding(LWHomeActivity target) {
        // Uses the window's decor view as the source, so each id is searched for anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LWHomeActivity_ViewBinding(final LWHomeActivity target, View source) {
        this.target = target;

        // One debounced listener serves all four clickable views. A click that arrives before the
        // listener re-enables itself on the next main-thread pass is dropped. doClick passes the
        // clicked view on so onViewClicked can tell the four apart.
        DebouncingOnClickListener click = new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        };
        View view;
        // findRequiredView throws IllegalStateException, naming the field and method, when tv_back
        // is missing, and castView throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewTvBack = view;
        view.setOnClickListener(click);
        // Views without a click handler are found and cast in one call.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_multi_choose, "field 'tvMultiChoose' and method 'onViewClicked'");
        target.tvMultiChoose = Utils.castView(view, R.id.tv_multi_choose, "field 'tvMultiChoose'", TextView.class);
        viewTvMultiChoose = view;
        view.setOnClickListener(click);
        target.rlPlay = Utils.findRequiredViewAsType(source, R.id.rl_play, "field 'rlPlay'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onViewClicked'");
        target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
        viewTvPlay = view;
        view.setOnClickListener(click);
        target.rlGroupName = Utils.findRequiredViewAsType(source, R.id.rl_group_name, "field 'rlGroupName'", RelativeLayout.class);
        target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_group_name, "field 'tvGroupName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_grade_volume, "field 'tvGradeVolume' and method 'onViewClicked'");
        target.tvGradeVolume = Utils.castView(view, R.id.tv_grade_volume, "field 'tvGradeVolume'", TextView.class);
        viewTvGradeVolume = view;
        view.setOnClickListener(click);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.mRlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoading'", RequestLoadingView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy allows this.target to be nulled first, so even a failure later in unbind
        // leaves the binding marked as cleared.
        LWHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.rlTitle = null;
        target.rvList = null;
        target.tvMultiChoose = null;
        target.rlPlay = null;
        target.tvPlay = null;
        target.rlGroupName = null;
        target.tvGroupName = null;
        target.tvGradeVolume = null;
        target.tvTitle = null;
        target.mRlLoading = null;

        // Uses the stored views, because the matching activity fields were nulled above.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvGradeVolume.setOnClickListener(null);
        viewTvGradeVolume = null;
        viewTvMultiChoose.setOnClickListener(null);
        viewTvMultiChoose = null;
        viewTvPlay.setOnClickListener(null);
        viewTvPlay = null;
    }
}
