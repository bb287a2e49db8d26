/*
 * Binds each @BindView field of AssignmentExplainListActivity to its view in the layout and clears
 * those fields again on unbind. The one-argument constructor searches the window's decor view,
 * while the two-argument one accepts any root view. findRequiredViewAsType throws when an id is
 * absent or the view has another type, naming the quoted field in the message. unbind nulls every
 * field and then the stored target, so a second call throws IllegalStateException.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;

public class AssignmentExplainListActivity_ViewBinding implements Unbinder {
    /**
     * Held only between binding and unbind; null afterwards marks the bindings as cleared.
     */
    private AssignmentExplainListActivity target;

    @UiThread
    public AssignmentExplainListActivity_ViewBinding(AssignmentExplainListActivity target) {
        // The decor view is the window's root, so this has to run after setContentView, which the
        // activity does before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssignmentExplainListActivity_ViewBinding(AssignmentExplainListActivity target, View source) {
        this.target = target;

        // Each lookup is required: a layout without one of these ids fails here at bind time
        // rather than later with a null field.
        target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", SimpleDraweeView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
        target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
        target.tvPlayCount = Utils.findRequiredViewAsType(source, R.id.tv_play_count, "field 'tvPlayCount'", TextView.class);
        target.llCount = Utils.findRequiredViewAsType(source, R.id.ll_count, "field 'llCount'", LinearLayout.class);
        target.rlInfo = Utils.findRequiredViewAsType(source, R.id.rl_info, "field 'rlInfo'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
        target.barLayout = Utils.findRequiredViewAsType(source, R.id.bar_layout, "field 'barLayout'", AppBarLayout.class);
        target.rcList = Utils.findRequiredViewAsType(source, R.id.rc_list, "field 'rcList'", RecyclerView.class);
        target.lottieAnimationView = Utils.findRequiredViewAsType(source, R.id.lottieAnimationView, "field 'lottieAnimationView'", LottieAnimationView.class);
        // These three fields are checked against the app's own TextView class, not
        // android.widget.TextView, so the layout must use that class for these ids.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
        target.tvRetry = Utils.findRequiredViewAsType(source, R.id.tv_retry, "field 'tvRetry'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_loading, "field 'tvLoading'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
        target.llLoading = Utils.findRequiredViewAsType(source, R.id.ll_loading, "field 'llLoading'", LinearLayout.class);
        target.mRlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading, "field 'mRlLoadingView'", RequestLoadingView.class);
        target.llDataEmpty = Utils.findRequiredViewAsType(source, R.id.ll_data_empty, "field 'llDataEmpty'", LinearLayout.class);
        target.ll_empty_new_icon = Utils.findRequiredViewAsType(source, R.id.ll_empty_new_icon, "field 'll_empty_new_icon'", LinearLayout.class);
        target.ivCloseEmptyData = Utils.findRequiredViewAsType(source, R.id.iv_close_empty_data, "field 'ivCloseEmptyData'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssignmentExplainListActivity target = this.target;
        // Guards against a double unbind, which would otherwise pass unnoticed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so even a partly finished unbind counts as done.
        this.target = null;

        // Nulling the fields drops the activity's references to its views; any later use of them
        // in the activity would throw NullPointerException.
        target.ivIcon = null;
        target.tvTitle = null;
        target.tvGrade = null;
        target.tvVideoCount = null;
        target.tvPlayCount = null;
        target.llCount = null;
        target.rlInfo = null;
        target.toolbar = null;
        target.toolbarLayout = null;
        target.barLayout = null;
        target.rcList = null;
        target.lottieAnimationView = null;
        target.tvTip = null;
        target.tvRetry = null;
        target.llEmpty = null;
        target.tvLoading = null;
        target.llLoading = null;
        target.mRlLoadingView = null;
        target.llDataEmpty = null;
        target.ll_empty_new_icon = null;
        target.ivCloseEmptyData = null;
    }
}
