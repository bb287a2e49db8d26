/*
 * Shows a confirmation dialog that asks whether audio should keep playing after exit, and reports
 * which of its two buttons was pressed. newInstance puts the title text into the fragment
 * arguments. onCreateDialog builds the dialog once, sizes it to 80% of the screen width, injects
 * the views and shows the text. onClick passes BACK_CLICK or CONTINUE_CLICK to the listener given
 * to setListener, then closes the dialog.
 */
package com.pelbelor.xxxx.aphone.english.dialog;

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

import zhl.common.base.BaseDialogFragment;

public class AudioExitDialog extends BaseDialogFragment {

    @ViewInject(R.id.tv_continue)
    TextView continueText;
    @ViewInject(R.id.tv_back)
    TextView backText;
    @ViewInject(R.id.tv_title)
    TextView titleText;

    private Dialog dialog;
    private View rootView;
    /**
     * This default is used only when the fragment has no arguments. newInstance always sets
     * arguments, so the title passed there replaces it, even when that title is null.
     */
    private String message = "退出后，要继续播放音频吗？";
    private OnDialogClickListener listener;

    public static final int BACK_CLICK = 0;
    public static final int CONTINUE_CLICK = 1;

    public static AudioExitDialog newInstance(String title) {

        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        AudioExitDialog dialog = new AudioExitDialog();
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // When no listener is set, a click only runs the base onClick and the dialog stays open.
        if (listener != null) {
            if (view.getId() == R.id.tv_back){
                listener.onDialogClick(BACK_CLICK);
            }else if (view.getId() == R.id.tv_continue){
                listener.onDialogClick(CONTINUE_CLICK);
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
        // The dialog is cached in a field, so later onCreateDialog calls return the same instance
        // and do not inflate the layout or attach listeners again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            rootView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_audio_exit, null);
            dialog.setContentView(rootView);

            Window window = dialog.getWindow();
            // For example, a screen 1080 px wide gives a dialog 864 px wide.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.8);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = width;
            window.setAttributes(attributes);
            // Injection must run before titleText, continueText and backText are used, because it
            // is what fills those fields.
            ViewUtils.inject(this, window.getDecorView());

            if (getArguments() != null) {
                message = getArguments().getString("title");
            }
            titleText.setText(message);

            initListeners();
            initData();
        }
        return dialog;
    }

    @Override
    public void initListeners() {
        super.initListeners();
        continueText.setOnClickListener(this);
        backText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
    }

    public interface OnDialogClickListener {
        void onDialogClick(int position);
    }

    public AudioExitDialog setListener(OnDialogClickListener listener) {
        this.listener = listener;
        return this;
    }
}
