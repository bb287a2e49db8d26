/*
 * Connects AccountCloseActivity's fields to views in its layout and routes clicks on its three
 * buttons to onViewClicked. The constructor looks up each view by id and fails if a required view
 * is missing or has the wrong type. It also keeps the clickable views so unbind can detach their
 * listeners. unbind clears every field it set and may run only once.
 */
package com.pelbelor.xxxx.aphone.personal.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ProgressWebView;

public class AccountCloseActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private AccountCloseActivity target;

    /**
     * Held apart from the activity's own field so unbind can still remove the listener after that
     * field is nulled.
     */
    private View viewTvBack;

    private View viewTvApplyClose;

    private View viewTvThinkAgain;

    @UiThread
    public AccountCloseActivity_ViewBinding(AccountCloseActivity target) {
        // Uses the window's decor view as the root, so the layout must already be set by
        // setContentView or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountCloseActivity_ViewBinding(final AccountCloseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if tv_back is absent, and the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewTvBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap does not run
        // onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Title, header layout and web view get no click handler, so they only need a typed lookup
        // that also checks the view's class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.webviewProgress = Utils.findRequiredViewAsType(source, R.id.webview_progress, "field 'webviewProgress'", ProgressWebView.class);
        view = Utils.findRequiredView(source, R.id.tv_apply_close, "field 'tvApplyClose' and method 'onViewClicked'");
        target.tvApplyClose = Utils.castView(view, R.id.tv_apply_close, "field 'tvApplyClose'", TextView.class);
        viewTvApplyClose = view;
        // All three listeners call the same onViewClicked, which tells the buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_think_again, "field 'tvThinkAgain' and method 'onViewClicked'");
        target.tvThinkAgain = Utils.castView(view, R.id.tv_think_again, "field 'tvThinkAgain'", TextView.class);
        viewTvThinkAgain = view;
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
        AccountCloseActivity target = this.target;
        // A second call finds target null and throws, so the same binding cannot be cleared twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.rlTitle = null;
        target.webviewProgress = null;
        target.tvApplyClose = null;
        target.tvThinkAgain = null;

        // Each anonymous listener captures the activity, so removing the listeners drops those
        // references from the views.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewTvApplyClose.setOnClickListener(null);
        viewTvApplyClose = null;
        viewTvThinkAgain.setOnClickListener(null);
        viewTvThinkAgain = null;
    }
}
