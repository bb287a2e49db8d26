/*
 * Shows an exit confirmation dialog at 80% of the screen width, with a title and back and continue
 * buttons. The title comes from the "title" argument set by newInstance. The choice is reported as
 * CHOICE_BACK or CHOICE_CONTINUE through the ExitListener attached with setListener, and the
 * dialog is then dismissed.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;

import zhl.common.base.BaseDialogFragment;

public class WordsPreviewExitDialog extends BaseDialogFragment {

    public static final int CHOICE_BACK = 0;
    public static final int CHOICE_CONTINUE = 1;
    /**
     * Used only when the dialog has no arguments. newInstance always sets them, so its title then
     * comes from the passed message, null included.
     */
    private String message = "您还没有完成录音是否退出？";

    @ViewInject(R.id.tv_title)
    TextView titleText;
    @ViewInject(R.id.tv_Continue)
    Button continueButton;
    @ViewInject(R.id.tv_back)
    Button backButton;

    private ExitListener listener;
    private Dialog dialog;
    private View contentView;

    public static WordsPreviewExitDialog newInstance(String message) {
        Bundle args = new Bundle();
        args.putString("title", message);
        WordsPreviewExitDialog dialog = new WordsPreviewExitDialog();
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both reporting and dismissing depend on a listener, so with none set neither button
        // closes the dialog. With one set, any click that reaches here dismisses, even from a view
        // with neither id.
        if (listener != null) {
            if (v.getId() == R.id.tv_back) {
                listener.onDialogClick(CHOICE_BACK);
            } else if (v.getId() == R.id.tv_Continue) {
                listener.onDialogClick(CHOICE_CONTINUE);
            }
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built once per fragment instance. Only the width is changed: on a screen 1080 pixels
        // wide, 1080 * 0.8 gives 864 pixels.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_preview_exit, null);
            dialog.setContentView(contentView);
            Window dialogWindow = dialog.getWindow();

            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams params = dialogWindow.getAttributes();
            params.width = (int) (screenWidth * 0.8);
            dialogWindow.setAttributes(params);

            // Injection must come before the title is set and the listeners are registered, since
            // both use the injected views.
            ViewUtils.inject(this, dialogWindow.getDecorView());
            if (getArguments() != null) {
                message = getArguments().getString("title");
            }
            titleText.setText(message);
            initListeners();
            initViews();
        }
        return dialog;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        continueButton.setOnClickListener(this);
        backButton.setOnClickListener(this);
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public WordsPreviewExitDialog setListener(ExitListener listener) {
        this.listener = listener;
        return this;
    }

    public interface ExitListener {
        void onDialogClick(int position);
    }
}
