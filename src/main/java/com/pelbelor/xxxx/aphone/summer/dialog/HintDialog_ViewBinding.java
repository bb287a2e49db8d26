/*
 * Connects a HintDialog to its inflated layout. The constructor looks up the four text views by
 * id, stores them in the dialog's public fields and routes taps on cancel and confirm to
 * onViewClicked. unbind reverses this and may run only once for each binding.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class HintDialog_ViewBinding implements Unbinder {
    private HintDialog target;

    /**
     * Kept so that unbind can detach the click listeners from the cancel and confirm views.
     */
    private View view2131365730;
    private View view2131365803;

    @UiThread
    public HintDialog_ViewBinding(final HintDialog target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw when an id is absent, naming the quoted field in the
        // message. A layout that lacks one of these ids therefore fails at bind time rather than
        // later.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
        target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
        view2131365730 = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view2131365803 = view;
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
        HintDialog target = this.target;
        // A second unbind call throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvConfirm = null;

        // Removing the listeners drops their references to the target dialog.
        view2131365730.setOnClickListener(null);
        view2131365730 = null;
        view2131365803.setOnClickListener(null);
        view2131365803 = null;
    }
}
