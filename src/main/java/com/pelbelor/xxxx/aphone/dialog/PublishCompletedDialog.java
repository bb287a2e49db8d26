/*
 * Shows a dialog after a dubbing is published, telling the user what share of users it beat and
 * offering home and share buttons. newInstance stores the score and a callback, onCreateDialog
 * builds the window once and injects the annotated views, then bindListeners wires the two buttons
 * and updateViews fills the tip. A click forwards to the listener, if any, before the dialog
 * closes.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.fragment.dubbing.DubScoreUtils;

import zhl.common.base.BaseDialogFragment;

/**
 * 发布完成
 */
public class PublishCompletedDialog extends BaseDialogFragment {

    private Dialog dialog;
    private View contentView;

    private PublishActionListener listener;

    private int percent;

    @ViewInject(R.id.tv_tip)
    TextView tipView;

    @ViewInject(R.id.tv_home)
    TextView homeView;

    @ViewInject(R.id.tv_share)
    TextView shareView;

    /**
     * Sets percent and listener as plain fields rather than in the arguments Bundle, so they exist
     * only on this instance.
     */
    public static PublishCompletedDialog newInstance(int percent, PublishActionListener listener) {

        PublishCompletedDialog fragment = new PublishCompletedDialog();
        fragment.listener = listener;
        fragment.percent = percent;
        return fragment;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                dismissAllowingStateLoss();
                break;
            case R.id.tv_home:
                // The listener may be null and the dialog still closes; dismissAllowingStateLoss
                // avoids an exception if the host's state has already been saved.
                if (listener != null) listener.onHomeClick();
                dismissAllowingStateLoss();
                break;
            case R.id.tv_share:
                if (listener != null) listener.onShareClick();
                dismissAllowingStateLoss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Builds the Dialog only on the first call and returns the cached one afterwards, so
        // injection and binding happen once. The width is 80% of the screen, truncated: a 1080 px
        // screen gives 864 px.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_publish_completed, null);
            dialog.setContentView(contentView);

            Window window = dialog.getWindow();
            DisplayMetrics metrics = getResources().getDisplayMetrics();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = (int) (metrics.widthPixels * 0.8);
            window.setAttributes(params);

            // Injection must come before bindListeners and updateViews, which read the injected
            // TextViews.
            ViewUtils.inject(this, window.getDecorView());
            bindListeners();
            updateViews();
        }

        return dialog;
    }

    @Override
    public void bindListeners() {
        super.bindListeners();

        homeView.setOnClickListener(this);
        shareView.setOnClickListener(this);
    }

    @Override
    public void updateViews() {
        super.updateViews();

        // The raw percent goes through mapScore before display; if it maps to 85, the tip reads
        // 本次配音打败全国85%的用户.
        String p = DubScoreUtils.mapScore(percent) + "%";
        if (tipView != null) {
            tipView.setText("本次配音打败全国" + p + "的用户");
        }
    }

    public interface PublishActionListener {
        public void onHomeClick();

        public void onShareClick();
    }
}
