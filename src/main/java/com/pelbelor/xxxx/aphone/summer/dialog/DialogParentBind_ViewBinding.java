/*
 * Binds DialogParentBind's confirm and cancel views into its fields and routes taps on either to
 * its onViewClicked. The binder exists between ButterKnife.bind in the dialog's onCreateView and a
 * single call to unbind, which clears the fields and detaches the listeners.
 */
package com.pelbelor.xxxx.aphone.summer.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelbelor.xxxx.aphone.R;

public class DialogParentBind_ViewBinding implements Unbinder {
    private DialogParentBind target;

    private View tvConfirmView;
    private View ivCancelView;

    @UiThread
    public DialogParentBind_ViewBinding(DialogParentBind target, View source) {
        this.target = target;

        View view;
        // Throws if tv_confirm is missing from the layout or is not a TextView; the message names
        // the dependent field and method.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
        target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
        ivCancelView = view;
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
        DialogParentBind target = this.target;
        // target is nulled before anything else, so a second call to unbind throws rather than
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvConfirm = null;
        target.ivCancel = null;

        // Detaching each listener releases the anonymous class that captured the target.
        tvConfirmView.setOnClickListener(null);
        tvConfirmView = null;
        ivCancelView.setOnClickListener(null);
        ivCancelView = null;
    }
}
