/*
 * Shows a centered dialog with a single open button; tapping it dismisses the dialog and then
 * calls the OpenListener handed to newInstance. onCreateDialog builds the Dialog, injects the
 * annotated view into this fragment from the window's decor view, and only then wires the click
 * handler.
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
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseDialogFragment;

public class AudioBallPermDialog extends BaseDialogFragment {
    @ViewInject(R.id.tv_open)
    private TextView openButton;
    private Dialog dialog;
    private OpenListener listener;

    /**
     * The listener is kept only in a field, not in the arguments bundle, so an instance created
     * any other way has no listener and onClick skips the callback.
     */
    public static AudioBallPermDialog newInstance(OpenListener listener) {
        AudioBallPermDialog fragment = new AudioBallPermDialog();
        fragment.listener = listener;
        return fragment;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_open:
                // The dialog is dismissed before the callback runs, so the listener acts after the
                // dialog has been asked to close.
                dismiss();
                if (listener != null)
                    listener.onConfirm();
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The Dialog is built once and cached; a later call returns the same object without
        // injecting or wiring again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.audio_ball_perm_dialog);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (null != window) {
                window.setGravity(Gravity.CENTER);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Injection must run before setListeners, because openButton stays null until
                // ViewUtils fills it from the decor view.
                ViewUtils.inject(this, window.getDecorView());
                initData();
                setListeners();
            }
        }
        return dialog;
    }

    @Override
    public void setListeners() {
        openButton.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onAttachActivity(FragmentActivity activity) {
        super.onAttachActivity(activity);
    }

    public interface OpenListener {
        void onConfirm();
    }
}
