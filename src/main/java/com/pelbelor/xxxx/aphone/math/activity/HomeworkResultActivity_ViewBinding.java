/*
 * Connects HomeworkResultActivity's annotated fields to views in an inflated layout and routes
 * clicks on the back icon and the rest button to its onViewClicked. The constructor does every
 * lookup and listener registration, and unbind undoes them. The one-argument constructor searches
 * the activity's window decor view. unbind may run only once, because it nulls the stored target
 * and throws if that target is already gone.
 */
package com.pelbelor.xxxx.aphone.math.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HomeworkResultActivity_ViewBinding implements Unbinder {
    private HomeworkResultActivity target;

    /**
     * These two views are kept so unbind can remove their click listeners later; the other views
     * get no listener and need no reference.
     */
    private View backView;
    private View restView;

    @UiThread
    public HomeworkResultActivity_ViewBinding(HomeworkResultActivity target) {
        // The decor view is the search root, so the content view must already be set before this
        // runs, as onCreate does by calling setContentView before ButterKnife.bind.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HomeworkResultActivity_ViewBinding(HomeworkResultActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails when the id is absent from the layout, and the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.iv_back,"field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view,R.id.iv_back,"field 'mIvBack'",ImageView.class);
        backView = view;
        // The debouncing listener filters rapid repeat taps before forwarding to the activity's
        // handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The views that are only displayed are looked up and cast in one step, since nothing else
        // needs their raw View.
        target.mTvResult = Utils.findRequiredViewAsType(source, R.id.tv_result,"field 'mTvResult'", TextView.class);

        target.mTvContent = Utils.findRequiredViewAsType(source,R.id.tv_content,"field 'mTvContent'",TextView.class);

        target.mIvResult = Utils.findRequiredViewAsType(source,R.id.iv_result,"field 'mIvResult'",ImageView.class);

        target.mTvScore = Utils.findRequiredViewAsType(source,R.id.tv_score,"field 'mTvScore'",TextView.class);

        target.mTvGold = Utils.findRequiredViewAsType(source,R.id.tv_gold,"field 'mTvGold'",TextView.class);

        target.mTvCurrentScore = Utils.findRequiredViewAsType(source,R.id.tv_current_score,"field 'mTvCurrentScore'",TextView.class);

        target.mTvGetGold = Utils.findRequiredViewAsType(source,R.id.tv_get_gold,"field 'mTvGetGold'",TextView.class);

        view = Utils.findRequiredView(source,R.id.btn_rest,"field 'mBtnRest' and method 'onViewClicked'");
        target.mBtnRest = Utils.castView(view,R.id.btn_rest,"field 'mBtnRest'",Button.class);
        restView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeworkResultActivity target = this.target;
        // A second unbind call ends up here because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvBack = null;
        target.mTvResult = null;
        target.mTvContent = null;
        target.mIvResult = null;
        target.mTvScore = null;
        target.mTvGold = null;
        target.mTvCurrentScore = null;
        target.mTvGetGold = null;
        target.mBtnRest = null;

        // Removing the listener drops the anonymous class's reference to the activity held by the
        // view.
        backView.setOnClickListener(null);
        backView = null;

        restView.setOnClickListener(null);
        restView = null;
    }
}
