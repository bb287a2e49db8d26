/*
 * Binds AssistantGradeVolumeActivity's fields to views looked up by id under a root view, and
 * routes clicks on the back and commit views to the activity's onViewClicked. The constructor must
 * run after the activity's layout is in place, because every lookup is required and fails if a
 * view is absent or of another type. unbind reverses this: it nulls every field it set on the
 * activity and detaches both click listeners, and it may be called at most once.
 */
package com.pelbelor.xxxx.aphone.personal.activity.bookset;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qiyukf.unicorn.widget.flowlayout.TagFlowLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class AssistantGradeVolumeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private AssistantGradeVolumeActivity target;

    /**
     * Kept only so unbind can remove the listener set on the back view.
     */
    private View tvBackView;
    private View tvCommitView;

    @UiThread
    public AssistantGradeVolumeActivity_ViewBinding(AssistantGradeVolumeActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssistantGradeVolumeActivity_ViewBinding(final AssistantGradeVolumeActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the tvBack field and its click handler, which is why the error
        // description names both.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one is
        // handled, so a double tap does not run onViewClicked twice; the commit view gets the same
        // kind of listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.flGrade = Utils.findRequiredViewAsType(source, R.id.fl_grade, "field 'flGrade'", TagFlowLayout.class);
        target.flVolume = Utils.findRequiredViewAsType(source, R.id.fl_volume, "field 'flVolume'", TagFlowLayout.class);
        target.flType = Utils.findRequiredViewAsType(source, R.id.fl_type, "field 'flType'", TagFlowLayout.class);
        target.tv_edition = Utils.findRequiredViewAsType(source, R.id.tv_edition, "field 'tv_edition'", TextView.class);
        target.flEdition = Utils.findRequiredViewAsType(source, R.id.fl_edition, "field 'flEdition'", TagFlowLayout.class);
        target.flClassify = Utils.findRequiredViewAsType(source, R.id.fl_classify, "field 'flClassify'", TagFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onViewClicked'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        tvCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
        // tvTip, tvRetry and tvLoading are cast to the app's own TextView class, not
        // android.widget.TextView, so the layout must use that class for these ids.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
        target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.rlLoading = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RequestLoadingView.class);
        target.tv_classify = Utils.findRequiredViewAsType(source, R.id.tv_classify, "field 'tv_classify'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssistantGradeVolumeActivity target = this.target;
        // A second call fails here instead of touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.rlHead = null;
        target.flGrade = null;
        target.flVolume = null;
        target.flType = null;
        target.tv_edition = null;
        target.flEdition = null;
        target.flClassify = null;
        target.tvCommit = null;
        target.lottieAnimationView = null;
        target.ivIcon = null;
        target.tvTip = null;
        target.tvRetry = null;
        target.llEmpty = null;
        target.tvLoading = null;
        target.llLoading = null;
        target.rlLoading = null;
        target.tv_classify = null;

        // The anonymous listeners capture the activity, so detaching them removes the view's
        // reference back to it.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvCommitView.setOnClickListener(null);
        tvCommitView = null;
    }
}
