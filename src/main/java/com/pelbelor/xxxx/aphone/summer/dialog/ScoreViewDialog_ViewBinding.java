/*
 * Binds ScoreViewDialog's animation view to its field and sends clicks on that view to
 * onViewClicked through ButterKnife's debouncing click listener. unbind clears both the field and
 * the click listener.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

public class ScoreViewDialog_ViewBinding implements Unbinder {
    private ScoreViewDialog target;

    private View viewLottieScore98;

    @UiThread
    public ScoreViewDialog_ViewBinding(final ScoreViewDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source; the description names the
        // field and method in that error.
        view = Utils.findRequiredView(source, R.id.lottie_score98, "field 'lottieScore98' and method 'onViewClicked'");
        target.lottieScore98 = Utils.castView(view, R.id.lottie_score98, "field 'lottieScore98'", LottieAnimationView.class);
        viewLottieScore98 = view;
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
        ScoreViewDialog target = this.target;
        // Clearing target first means a second unbind call throws here instead of touching views
        // that are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lottieScore98 = null;

        viewLottieScore98.setOnClickListener(null);
        viewLottieScore98 = null;
    }
}
