/*
 * Shows a dim prompt whose message comes from the "title" argument and offers cancel and again
 * buttons. onCreate reads the title, and onCreateDialog builds and caches the dialog at 80% of
 * screen width. It then injects the views and runs initViews, which wires the buttons, and
 * initData, which sets the text. A click reports 0 for cancel or 1 for again to the listener, then
 * dismisses.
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

import zhl.common.base.BaseDialogFragment;

/**
 * 学习导图提示弹框，可选择取消或再来一次
 *
 */
public class StudyGuideDialog extends BaseDialogFragment {

    /**
     * Use this factory; onCreate reads the title from these arguments and would fail without them.
     */
    public static StudyGuideDialog newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        StudyGuideDialog fragment = new StudyGuideDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    private Dialog dialog;
    private View contentView;
    @ViewInject(R.id.tv_alert)
    TextView alertText;
    @ViewInject(R.id.tv_cancel)
    TextView cancelText;
    @ViewInject(R.id.tv_again)
    TextView againText;

    private DialogClickListener listener;

    private String title;

    public interface DialogClickListener {
        void onDialogClick(int status);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // With no listener set, neither button reports or dismisses.
        if (listener != null) {
            if (v.getId() == R.id.tv_cancel) {
                listener.onDialogClick(0);
            } else if (v.getId() == R.id.tv_again) {
                listener.onDialogClick(1);
            }
            dismiss();
        }
    }

    public StudyGuideDialog setListener(DialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        title = getArguments().getString("title");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog is built once and reused. Later calls skip inflation, sizing and injection.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_study_guide, null);
            dialog.setContentView(contentView);

            Window window = dialog.getWindow();
            // Example: a 1080-pixel-wide screen gives (int)(1080 × 0.80) = 864 pixels.
            int width = (int) (getResources().getDisplayMetrics().widthPixels * 0.80);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width;
            window.setAttributes(params);

            // Injection fills the annotated fields, so it must come before initViews and initData,
            // which use them.
            ViewUtils.inject(this, window.getDecorView());

            initViews();
            initData();
        }
        return dialog;
    }

    @Override
    public void initViews() {
        super.initViews();
        againText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
    }

    @Override
    public void initData() {
        super.initData();
        alertText.setText(title);
    }
}
