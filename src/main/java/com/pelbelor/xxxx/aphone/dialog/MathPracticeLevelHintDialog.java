/*
 * A centred, full-width hint dialog with two buttons. Each button plays the key sound and
 * dismisses the dialog, and only the continue button then calls the ContinueListener given to
 * newInstance. The dialog is built once in onCreateDialog, and initViews only loads the sound. The
 * dismiss listener releases the sound pool however the dialog is closed, including a tap outside.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

public class MathPracticeLevelHintDialog extends MathBaseDialog {

    @ViewInject(R.id.tv_other)
    private TextView otherView;

    @ViewInject(R.id.tv_continue)
    private TextView continueView;

    private Dialog dialog;

    private ContinueListener listener;

    /**
     * The listener is kept in a field, not in the arguments bundle. A null listener makes continue
     * simply close the dialog.
     */
    public static MathPracticeLevelHintDialog newInstance(ContinueListener listener) {
        MathPracticeLevelHintDialog continueDialog = new MathPracticeLevelHintDialog();
        continueDialog.listener = listener;
        return continueDialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This button plays the sound and closes the dialog without notifying the listener.
            case R.id.tv_other:
                playSound();
                dismiss();
                break;

            case R.id.tv_continue:
                playSound();
                dismiss();
                // onContinue runs after dismiss has already been requested.
                if (listener != null) {
                    listener.onContinue();
                }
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
            dialog.setContentView(R.layout.dialog_math_practice_level_hint);
            dialog.setCanceledOnTouchOutside(true);
            // Pairs with loadSounds in initViews. Because dialog is cached, each of them runs once
            // per instance.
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
        otherView.setOnClickListener(this);
        continueView.setOnClickListener(this);
    }

    @Override
    public void initViews() {

        // This is the only setup done in code; no view content is changed here.
        loadSounds();
    }

    @Override
    public void attach(FragmentActivity activity) {
        super.attach(activity);
    }

    public interface ContinueListener {
        void onContinue();
    }
}
