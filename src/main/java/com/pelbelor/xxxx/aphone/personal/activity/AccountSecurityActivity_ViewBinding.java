/*
 * Binds AccountSecurityActivity's fields to views in its layout and sends clicks on the back
 * button and the three setting rows to its onViewClicked. Views with a click handler are also kept
 * in this object's own fields, so unbind can detach their listeners after the activity's fields
 * are nulled. Every lookup is required, so a layout missing any of these ids fails in the
 * constructor.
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

public class AccountSecurityActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here means the binding was already released.
     */
    private AccountSecurityActivity target;

    private View viewTvBack;

    private View viewRlChangePhone;

    private View viewRlChangePassword;

    private View viewRlLogout;

    @UiThread
    public AccountSecurityActivity_ViewBinding(AccountSecurityActivity target) {
        // Binds against the window's decor view, which contains the layout only after
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AccountSecurityActivity_ViewBinding(final AccountSecurityActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onViewClicked'");
        target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
        viewTvBack = view;
        // DebouncingOnClickListener drops rapid repeat clicks. A double tap on logout therefore does
        // not send the status request twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvChangeTel = Utils.findRequiredViewAsType(source, R.id.tv_bind_tel, "field 'tvChangeTel'", TextView.class);
        // Requires the app's own TextView class here, and castView rejects a view of any other
        // class with an exception.
        target.tv_pwd_title = Utils.findRequiredViewAsType(source, R.id.tv_pwd_title, "field 'tv_pwd_title'", com.pelbelor.xxxx.aphone.ui.normal.TextView.class);
        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.rl_change_phone, "field 'rlChangePhone' and method 'onViewClicked'");
        target.rlChangePhone = Utils.castView(view, R.id.rl_change_phone, "field 'rlChangePhone'", RelativeLayout.class);
        viewRlChangePhone = view;
        // Like the back button, each row listener routes to the same onViewClicked, which switches
        // on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_change_password, "field 'rlChangePassword' and method 'onViewClicked'");
        target.rlChangePassword = Utils.castView(view, R.id.rl_change_password, "field 'rlChangePassword'", RelativeLayout.class);
        viewRlChangePassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onViewClicked'");
        target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
        viewRlLogout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The red dot is found without a type check because the activity's field is a plain View.
        target.view_pwd_red_point = Utils.findRequiredView(source, R.id.view_pwd_red_point, "field 'view_pwd_red_point'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountSecurityActivity target = this.target;
        // Calling unbind twice throws IllegalStateException, because the first call already nulled
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBack = null;
        target.tvTitle = null;
        target.tvChangeTel = null;
        target.tv_pwd_title = null;
        target.rlHead = null;
        target.rlChangePhone = null;
        target.rlChangePassword = null;
        target.rlLogout = null;
        target.view_pwd_red_point = null;

        // Each listener captures the activity, so removing them, along with nulling the view
        // fields, drops those references.
        viewTvBack.setOnClickListener(null);
        viewTvBack = null;
        viewRlChangePhone.setOnClickListener(null);
        viewRlChangePhone = null;
        viewRlChangePassword.setOnClickListener(null);
        viewRlChangePassword = null;
        viewRlLogout.setOnClickListener(null);
        viewRlLogout = null;
    }
}
