/*
 * Modal confirmation dialog. newInstance stores a ConfirmListener, onCreateDialog builds a
 * centred, non-cancelable Dialog once and injects its views, and the confirm button dismisses the
 * dialog before calling the listener.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseDialogFragment;

/**
 * 清除历史记录对话框
 */
public class ClearHistoryDialog extends BaseDialogFragment {

    @ViewInject(R.id.tv_hint)
    TextView hintView;

    @ViewInject(R.id.tv_cancel)
    TextView cancelView;

    @ViewInject(R.id.tv_confirm)
    TextView confirmView;
    /**
     * Built once, then returned again by later onCreateDialog calls on the same instance.
     */
    private Dialog dialog;
    private ConfirmListener confirmListener;

    public static ClearHistoryDialog newInstance(ConfirmListener confirmListener) {
        ClearHistoryDialog dialog = new ClearHistoryDialog();
        // The listener lives only in this field and not in arguments, so a recreated fragment has
        // none and is dismissed in onCreate; onClick checks for null.
        dialog.confirmListener = confirmListener;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && confirmListener == null) {
            dismissAllowingStateLoss();
        }
    }

    /**
     * Both buttons close the dialog with dismissAllowingStateLoss, which does not throw after
     * state has been saved. Confirm closes first and then notifies the listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_confirm:
                dismissAllowingStateLoss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A cached dialog skips rebuilding. Back and outside touches are disabled, so only the two
        // buttons close the dialog.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.clear_history_dialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // ViewUtils fills the @ViewInject fields from the decor view. bindListeners uses
                // those fields, so it must run after this call.
                ViewUtils.inject(this, window.getDecorView());
                initViews();
                bindListeners();
            }
        }

        return dialog;
    }

    @Override
    public void bindListeners() {
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
    }

    @Override
    public void initViews() {
    }

    /**
     * Called only from the confirm button, after the dialog has been dismissed.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
