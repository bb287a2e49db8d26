/*
 * Shows a prompt after joining a class, with share and close buttons. onCreateDialog builds and
 * caches a dim dialog, injects the two buttons and wires them. A click on share posts a ShareEvent
 * so other subscribers can start sharing.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;

import de.greenrobot.event.EventBus;
import events.ShareEvent;

import zhl.common.base.BaseDialogFragment;

/**
 * 成功加入班级弹框，提示分享
 *
 */
public class SucceedJoinClassDialog extends BaseDialogFragment {

    public static SucceedJoinClassDialog newInstance() {
        return new SucceedJoinClassDialog();
    }

    private Dialog dialog;

    @ViewInject(R.id.btn_share)
    private Button shareButton;
    @ViewInject(R.id.iv_close)
    private ImageView closeButton;

    @Override
    public void initViews() {
        shareButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close) {
            dismiss();
        } else if (id == R.id.btn_share) {
            // Both buttons dismiss. Share first passes a ShareEvent to the default
            // EventBus.
            EventBus.getDefault().post(new ShareEvent());
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built once. Later calls return the cached dialog without injecting again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_succeed_join_class);
            // Tapping outside the dialog also closes it.
            dialog.setCanceledOnTouchOutside(true);

            // The buttons must be injected before initViews sets their listeners.
            ViewUtils.inject(this, dialog.getWindow().getDecorView());

            initViews();
        }
        return dialog;
    }
}
