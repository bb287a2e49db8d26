/*
 * Confirms leaving a math session using the same layout as MathPracticeLeaveDialog. The hint text
 * is replaced by the math_mouth_pk_content string, and the buttons are relabelled 确认退出 and 继续答题.
 * Each button plays the key sound and dismisses the dialog, and only the leave button then calls
 * onLeave on the LeavePkListener passed to newInstance. The dialog is built once in
 * onCreateDialog, and the sound pool loaded in initViews is released by the dismiss listener.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

public class MathPracticeLeavePkDialog extends MathBaseDialog {

    @ViewInject(R.id.tv_leave)
    private TextView leaveView;

    @ViewInject(R.id.tv_continue)
    private TextView continueView;

    @ViewInject(R.id.tv_not_first_back_hint)
    private TextView contentView;

    @ViewInject(R.id.ll_first_back_hint)
    private LinearLayout firstHintLayout;

    private Dialog dialog;

    private boolean firstBack;

    private LeavePkListener listener;

    /**
     * The listener and flag are stored in fields of this instance, not in the arguments bundle.
     */
    public static MathPracticeLeavePkDialog newInstance(LeavePkListener listener, boolean firstBack) {
        MathPracticeLeavePkDialog leaveDialog = new MathPracticeLeavePkDialog();
        leaveDialog.firstBack = firstBack;
        leaveDialog.listener = listener;
        return leaveDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_leave:
                // onLeave is called after dismiss, so the caller reacts with the dialog already
                // closing. A null listener makes this button behave like continue.
                playSound();
                dismiss();
                if (listener != null) {
                    listener.onLeave();
                }
                break;

            case R.id.tv_continue:
                playSound();
                dismiss();
                break;

            default:
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            // This reuses the leave dialog's layout, so the injected views come from
            // dialog_math_practice_leave.
            dialog.setContentView(R.layout.dialog_math_practice_leave);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    releaseSound();
                }
            });
            final Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewUtils.inject(this, window.getDecorView());
                initViews();
                bindListeners();
            }
        }
        return dialog;
    }


    @Override
    public void bindListeners() {
        leaveView.setOnClickListener(this);
        continueView.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        loadSounds();
        // The string is read through the activity field inherited from BaseDialogFragment, so that
        // field must be non-null by the time onCreateDialog calls initViews.
        contentView.setText(activity.getResources().getString(R.string.math_mouth_pk_content));
        leaveView.setText("确认退出");
        continueView.setText("继续答题");
    }


    @Override
    public void attach(FragmentActivity activity) {
        super.attach(activity);
    }

    public interface LeavePkListener {
        void onLeave();
    }
}
