/*
 * Binds the activity's annotated view fields by finding each one by id under a root view and
 * casting it to the field's type, and clears them again on unbind. The one-argument constructor
 * uses the window's decor view, so it only finds views after setContentView.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

public class LWDuringActivity_ViewBinding implements Unbinder {
    private LWDuringActivity target;


    @UiThread
    public LWDuringActivity_ViewBinding(LWDuringActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LWDuringActivity_ViewBinding(LWDuringActivity target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, when the id is absent or the view has a
        // different type.
        target.tvBack = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tvBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.tvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_current_num, "field 'tvCurrentNum'", TextView.class);
        target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
        target.tvNext = Utils.findRequiredViewAsType(source, R.id.tv_next, "field 'tvNext'", TextView.class);
        target.mAnimationCountdown = Utils.findRequiredViewAsType(source, R.id.animation_countdown, "field 'mAnimationCountdown'", LottieAnimationView.class);
        target.tvPlayHint = Utils.findRequiredViewAsType(source, R.id.tv_play_hint, "field 'tvPlayHint'", TextView.class);
        target.mask = Utils.findRequiredView(source, R.id.mask, "field 'mask'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LWDuringActivity target = this.target;
        // A second unbind throws because the first one clears target; nulling the fields leaves
        // the activity holding no views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.tvCurrentNum = null;
        target.tvTotalCount = null;
        target.tvNext = null;
        target.mAnimationCountdown = null;
        target.tvPlayHint = null;
        target.mask = null;
    }
}
