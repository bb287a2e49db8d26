/*
 * Shows a centred confirmation dialog with cancel and confirm buttons. The back key and outside
 * touches cannot dismiss it, so only those two buttons close it. Confirm dismisses the dialog and
 * then notifies the ConfirmListener given to newInstance; cancel only dismisses.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseDialogFragment;

public class WordListenerWriteCloseDialog extends BaseDialogFragment {
    @ViewInject(R.id.tv_hint)
    TextView hintText;
    @ViewInject(R.id.tv_cancel)
    TextView cancelText;
    @ViewInject(R.id.tv_confirm)
    TextView confirmText;

    private Dialog dialog;
    /**
     * Held only in this field; when it is null, confirm still closes the dialog but nothing is
     * notified.
     */
    private ConfirmListener listener;

    public static WordListenerWriteCloseDialog newInstance(ConfirmListener l) {
        WordListenerWriteCloseDialog dialog = new WordListenerWriteCloseDialog();
        dialog.listener = l;
        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismissAllowingStateLoss();
                break;
            // Dismissal is requested before the callback runs, so the listener is called after the
            // dialog has already been asked to close.
            case R.id.tv_confirm:
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Builds the dialog once per fragment instance. Views are injected from the decor view
        // before initListeners attaches click handlers to them, and all of this is skipped when
        // the window is null.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.word_listener_write_close_dialog);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setGravity(Gravity.CENTER);
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                ViewUtils.inject(this, dialogWindow.getDecorView());
                initViews();
                initListeners();
            }
        }
        return dialog;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        cancelText.setOnClickListener(this);
        confirmText.setOnClickListener(this);
    }

    public interface ConfirmListener {
        void onConfirm();
    }
}
