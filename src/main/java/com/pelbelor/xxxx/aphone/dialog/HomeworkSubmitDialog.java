/*
 * A centered confirmation dialog with a hint and cancel and confirm buttons. onCreateDialog builds
 * the Dialog once, injects the views with xUtils ViewUtils into the window's decor view, and then
 * fills the hint and attaches click listeners. That order matters because both later steps read
 * the injected fields. Confirm dismisses first and then calls ConfirmListener.onConfirm.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseDialogFragment;

/**
 * Confirmation dialog before submitting homework. The listener and message live only in fields,
 * so a dialog the system recreates has neither and is dismissed in onCreate.
 */
public class HomeworkSubmitDialog extends BaseDialogFragment {

    @ViewInject((R.id.tv_hint))
    private TextView hintText;
    @ViewInject(R.id.tv_cancel)
    private TextView cancelText;
    @ViewInject(R.id.tv_confirm)
    private TextView confirmText;

    /**
     * Caching the Dialog means later onCreateDialog calls return the same instance without
     * injecting the views or attaching listeners again.
     */
    private Dialog dialog;

    private ConfirmListener confirmListener;
    private String hintMessage;

    public static HomeworkSubmitDialog newInstance(ConfirmListener confirmListener, String hintMessage) {
        HomeworkSubmitDialog homeworkSubmitDialog = new HomeworkSubmitDialog();
        homeworkSubmitDialog.confirmListener = confirmListener;
        homeworkSubmitDialog.hintMessage = hintMessage;
        return homeworkSubmitDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && confirmListener == null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_confirm:
                // The dialog is dismissed before onConfirm runs. When no listener is set, confirm
                // acts like cancel.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
        }
    }

    /**
     * A null or empty message falls back to the homework_submit_hint string resource. If the
     * fragment has no Context, the text is left unchanged. hintText must already be injected.
     */
    public void updateHintText() {
        if (!TextUtils.isEmpty(hintMessage)) {
            hintText.setText(hintMessage);
        } else {
            Context context = getContext();
            if (context != null) {
                hintText.setText(context.getString(R.string.homework_submit_hint));
            }
        }
    }

    /**
     * This method only forwards to the superclass's onAttach.
     */
    public void onAttach(FragmentActivity activity) {
        super.onAttach(activity);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_homework_submit);
            // Touching outside the dialog cancels it.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                // The dialog takes the full screen width and its height wraps the content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                // If the window is null, injection, hint text and listeners are all skipped.
                ViewUtils.inject(this, window.getDecorView());
                updateHintText();
                initListeners();
            }
        }
        return dialog;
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
