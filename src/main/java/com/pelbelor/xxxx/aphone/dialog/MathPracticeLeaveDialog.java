/*
 * Asks the user to confirm leaving a math practice. It shows one hint layout on the first back
 * press and a different hint view otherwise. The caller passes a LeaveListener and the first-back
 * flag to newInstance, and onCreateDialog builds the centred, full-width dialog once, loads the
 * key sound through initViews and wires both buttons. Each button plays the sound and dismisses
 * the dialog, but only the leave button calls onLeave. The dismiss listener releases the sound
 * pool however the dialog is closed, including a tap outside.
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

public class MathPracticeLeaveDialog extends MathBaseDialog {

    @ViewInject(R.id.tv_leave)
    private TextView leaveView;

    @ViewInject(R.id.tv_continue)
    private TextView continueView;

    @ViewInject(R.id.tv_not_first_back_hint)
    private TextView notFirstHintView;

    @ViewInject(R.id.ll_first_back_hint)
    private LinearLayout firstHintLayout;

    private Dialog dialog;

    private boolean firstBack;

    private LeaveListener listener;

    /**
     * The listener and flag are kept only in fields of this instance; nothing is put in the
     * arguments bundle.
     */
    public static MathPracticeLeaveDialog newInstance(LeaveListener listener, boolean firstBack) {
        MathPracticeLeaveDialog leaveDialog = new MathPracticeLeaveDialog();
        leaveDialog.firstBack = firstBack;
        leaveDialog.listener = listener;
        return leaveDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_leave:
                // The sound starts before dismiss, and dismiss triggers the listener that releases
                // the pool. onLeave runs after the dialog has been dismissed.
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
            dialog.setContentView(R.layout.dialog_math_practice_leave);
            dialog.setCanceledOnTouchOutside(true);
            // Releasing here pairs with loadSounds in initViews. Because dialog is cached, each of
            // them runs once per instance.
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
        // firstBack decides which of the two hint views is shown and hides the other.
        if (firstBack) {
            firstHintLayout.setVisibility(View.VISIBLE);
            notFirstHintView.setVisibility(View.GONE);
        } else {
            firstHintLayout.setVisibility(View.GONE);
            notFirstHintView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void attach(FragmentActivity activity) {
        super.attach(activity);
    }

    public interface LeaveListener {
        void onLeave();
    }
}
