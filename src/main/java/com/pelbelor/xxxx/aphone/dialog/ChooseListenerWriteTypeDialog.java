/*
 * Shows a simple confirm dialog with a close icon and a start action. The SwitchTypeListener is
 * given through newInstance and kept in a field. Tapping start dismisses the dialog and then calls
 * onConfirm. Close only dismisses. Unlike the grade dialog, this one can be closed by touching
 * outside it.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseDialogFragment;

/**
 * 选择听写或者默写类型
 */
public class ChooseListenerWriteTypeDialog extends BaseDialogFragment {
    @ViewInject(R.id.iv_close)
    private ImageView ivClose;
    @ViewInject(R.id.tv_start)
    private TextView tvStart;
    /**
     * Cached so that repeated onCreateDialog calls reuse one injected dialog.
     */
    private Dialog dialog;
    private SwitchTypeListener listener;

    public static ChooseListenerWriteTypeDialog newInstance(SwitchTypeListener listener) {
        ChooseListenerWriteTypeDialog dialog = new ChooseListenerWriteTypeDialog();
        dialog.listener = listener;
        return dialog;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.tv_start:
                // Dismisses first, so onConfirm runs after the dialog has begun closing.
                dismiss();
                // With no listener, start just closes the dialog.
                if (null != listener) {
                    listener.onConfirm();
                }
                break;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_wlw_switch_type);
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            // Injection and listener setup happen only when a window exists. Without one, the
            // fields stay null and the clicks are never wired.
            if (window != null) {
                window.setGravity(Gravity.CENTER);
                // Full screen width, height sized to the layout's content.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                ViewUtils.inject(this, window.getDecorView());
                initViews();
                initListeners();
            }
        }
        return dialog;
    }

    @Override
    public void initListeners() {
        ivClose.setOnClickListener(this);
        tvStart.setOnClickListener(this);
    }

    @Override
    public void initViews() {

    }


    @Override
    public void show(FragmentActivity activity) {
        super.show(activity);
    }

    public interface SwitchTypeListener {
        void onConfirm();
    }
}
