/*
 * Binds the activity's views by id from a root view and routes clicks on the back and play views
 * to onViewClicked; unbind later clears those fields and listeners. The constructor runs on the UI
 * thread before the fields are used, and unbind may run only once.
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

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

public class LWParentDuringActivity_ViewBinding implements Unbinder {
    private LWParentDuringActivity target;
    private View tvBackView;
    private View tvPlayView;

    @UiThread
    public LWParentDuringActivity_ViewBinding(LWParentDuringActivity target) {
        // Uses the window's decor view as the root searched for each id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LWParentDuringActivity_ViewBinding(final LWParentDuringActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description if the layout lacks the id; the view
        // is kept so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        tvBackView = view;
        // DebouncingOnClickListener ignores clicks that arrive again before the next frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_play, "field 'tvPlay' and method 'onViewClicked'");
        target.tvPlay = Utils.castView(view, R.id.tv_play, "field 'tvPlay'", TextView.class);
        tvPlayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
        target.mAnimationCountdown = Utils.findRequiredViewAsType(source, R.id.animation_countdown, "field 'mAnimationCountdown'", LottieAnimationView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LWParentDuringActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvPlay = null;
        target.rvList = null;
        target.mask = null;
        target.mAnimationCountdown = null;

        // Removing the listeners drops the anonymous classes' references to target.
        tvBackView.setOnClickListener(null);
        tvBackView = null;
        tvPlayView.setOnClickListener(null);
        tvPlayView = null;
    }
}
