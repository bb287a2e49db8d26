/*
 * Asks the user to go back or continue, reports the chosen button to a listener as BUTTON_BACK or
 * BUTTON_CONTINUE, and then closes. The title is stored in the arguments and read into a field in
 * onCreate. The dialog is built once in onCreateDialog, where view injection must come before
 * initListeners so the button fields are set.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.Button;

import zhl.common.base.BaseDialogFragment;

public class DubbingExitDialog extends BaseDialogFragment {

    public static final int BUTTON_BACK = 0;

    public static final int BUTTON_CONTINUE = 1;

    private String title;

    private OnDialogClickListener clickListener;

    @ViewInject(R.id.tv_Continue)
    Button continueButton;

    @ViewInject(R.id.tv_back)
    Button backButton;

    private Dialog dialog;

    private View contentView;

    public static DubbingExitDialog newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        DubbingExitDialog oralExitDialog = new DubbingExitDialog();
        oralExitDialog.setArguments(bundle);
        return oralExitDialog;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The values 0 and 1 passed here equal BUTTON_BACK and BUTTON_CONTINUE. The dialog is
        // dismissed only inside this branch, that is, when a listener is set.
        if (clickListener != null) {
            if (v.getId() == R.id.tv_back)
                clickListener.onDialogClick(0);
            else if (v.getId() == R.id.tv_Continue)
                clickListener.onDialogClick(1);
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments is read without a null check, so instances are expected to come from
        // newInstance.
        title = getArguments().getString("title");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_dubbing_exit, null);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            int windowWidth = getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            // Width is 80% of the display width in pixels, truncated: 1080 gives 864.
            layoutParams.width = (int) (windowWidth * 0.8);
            window.setAttributes(layoutParams);
            com.lidroid.xutils.ViewUtils.inject(this, window.getDecorView());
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
    public DubbingExitDialog setOnDialogClickListener(OnDialogClickListener listener) {
        clickListener = listener;
        return this;
    }

    public interface OnDialogClickListener {
        void onDialogClick(int type);
    }
}
