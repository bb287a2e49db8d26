/*
 * Wires a CommonBuyTipDialog to its layout: the title, close and join views are looked up by id
 * and type checked, and the close and join views forward clicks to onViewClicked through
 * debouncing listeners. unbind, allowed once, nulls the three fields and removes both listeners.
 */
package com.pelbelor.xxxx.aphone.common.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class CommonBuyTipDialog_ViewBinding implements Unbinder {
    private CommonBuyTipDialog target;

    private View joinView;
    private View closeView;

    @UiThread
    public CommonBuyTipDialog_ViewBinding(CommonBuyTipDialog target, View source) {
        this.target = target;

        View view;
        // Throws IllegalStateException if tv_title is missing or not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_exit, "field 'tvExit' and method 'onViewClicked'");
        // iv_exit is cast to TextView here, matching the dialog's field type.
        target.tvExit = Utils.castView(view, R.id.iv_exit, "field 'tvExit'", TextView.class);
        closeView = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_join, "field 'tvJoin' and method 'onViewClicked'");
        target.tvJoin = Utils.castView(view, R.id.tv_join, "field 'tvJoin'", TextView.class);
        joinView = view;

        // Debounced like the close view, so a rapid double tap on join reaches onConfirm once.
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
        CommonBuyTipDialog target = this.target;
        // A second call throws because the first cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.tvTitle = null;
        target.tvExit = null;
        target.tvJoin = null;
        closeView.setOnClickListener(null);
        closeView = null;

        joinView.setOnClickListener(null);
        joinView = null;
    }
}
