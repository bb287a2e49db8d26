/*
 * Shows a centered dialog whose title, text and buttons come from a ComDialog kept in the fragment
 * arguments and read back when the content is converted. Both buttons report to one listener set
 * from outside, which decides what to do and whether to dismiss.
 */
package com.pelbelor.xxxx.aphone.common.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.common.entity.ComDialog;
import com.pelbelor.xxxx.aphone.common.fragment.BaseNoTitileDialogFragment;
import com.pelbelor.xxxx.aphone.databinding.CommonCenterDialogBinding;

/**
 * Centered dialog with a title, a text and a left and a right button, as its ComDialog says.
 * Button taps go to the listener, which dismisses the dialog itself.
 */
public class CommonCenterDialog extends BaseNoTitileDialogFragment {

    private static final String KEY_COM_DIALOG = "com_dialog";

    private DialogButtonListener buttonListener;

    /**
     * Keeping the ComDialog in the arguments rather than a field lets it come back when the system
     * recreates the fragment.
     */
    public static CommonCenterDialog newInstance(ComDialog comDialog) {
        CommonCenterDialog dialog = new CommonCenterDialog();
        Bundle args = new Bundle();
        args.putParcelable(KEY_COM_DIALOG, comDialog);
        dialog.setArguments(args);
        return dialog;
    }

    /**
     * Not part of the arguments, so a recreated dialog has no listener and its buttons do nothing
     * until this is called again.
     */
    public void setButtonListener(DialogButtonListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public int intLayoutId() {
        return R.layout.common_center_dialog;
    }

    @Override
    public void convert(CommonViewHolder holder, BaseNoTitileDialogFragment mDialog) {
        CommonCenterDialogBinding binding = CommonCenterDialogBinding.bind(holder.getItemView());
        // With no arguments or no ComDialog in them, a default ComDialog still fills the views.
        ComDialog comDialog = getArguments() == null ? null : (ComDialog) getArguments().getParcelable(KEY_COM_DIALOG);
        if (comDialog == null) {
            comDialog = new ComDialog();
        }
        binding.tvTitle.setText(comDialog.title);
        binding.tvTitle.setVisibility(TextUtils.isEmpty(comDialog.title) ? View.GONE : View.VISIBLE);
        // A second content goes on its own line: content "Done" with secondContent "Retry" shows
        // "Done\nRetry". When secondContent is empty, only content shows.
        binding.tvContent.setText(TextUtils.isEmpty(comDialog.secondContent) ? comDialog.content
                : comDialog.content + "\n" + comDialog.secondContent);
        binding.tvContent.setGravity(comDialog.contentGravity);
        binding.tvLeft.setText(comDialog.left);
        binding.tvLeft.setVisibility(comDialog.showLeftButton ? View.VISIBLE : View.GONE);
        binding.tvRight.setText(comDialog.right);
        binding.tvRight.setVisibility(comDialog.showRightButton ? View.VISIBLE : View.GONE);
        // One listener serves both buttons; the receiver tells them apart by view id and gets this
        // dialog so it can dismiss it.
        View.OnClickListener onClick = v -> {
            if (buttonListener != null) {
                buttonListener.onButtonClick(v, this);
            }
        };
        binding.tvLeft.setOnClickListener(onClick);
        binding.tvRight.setOnClickListener(onClick);
    }
}
