/*
 * Shows a simple dialog with a message and left and right buttons. Builder collects the text and
 * the listener, and build goes through newInstance. newInstance puts the three strings into the
 * arguments and hands the listener directly to the fragment. onCreate reads the strings back, and
 * onCreateDialog sizes the window, injects the views and calls initViews to fill them. Left and
 * right taps are reported as CLICK_LEFT or CLICK_RIGHT, and every click dismisses the dialog.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.ABCTimeTextView;

import zhl.common.base.BaseDialogFragment;

public class AbcSimpleDialog extends BaseDialogFragment {
    public static final int CLICK_LEFT = 0;
    public static final int CLICK_RIGHT = 1;
    private Dialog dialog;
    private View contentView;

    @ViewInject(R.id.iv_close)
    ImageView closeButton;
    @ViewInject(R.id.tv_content)
    ABCTimeTextView contentText;
    @ViewInject(R.id.tv_left)
    ABCTimeTextView leftText;
    @ViewInject(R.id.tv_right)
    ABCTimeTextView rightText;
    private OnSimpleDialogClickListener listener;
    private String title;
    /**
     * These defaults are replaced in onCreate by the argument values, which may be null when a
     * Builder setter was never called.
     */
    private String content = "";
    private String leftLabel = "";
    private String rightLabel = "";

    public AbcSimpleDialog setListener(OnSimpleDialogClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Only the strings go into the Bundle. The listener is set on the fragment instance, not
     * stored in the arguments.
     */
    public static AbcSimpleDialog newInstance(Builder builder) {
        Bundle bundle = new Bundle();
        bundle.putString("content", builder.content);
        bundle.putString("left_str", builder.leftLabel);
        bundle.putString("right_str", builder.rightLabel);
        AbcSimpleDialog dialog = new AbcSimpleDialog();
        dialog.setListener(builder.listener);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Each setter returns the same Builder, so calls can be chained and end with build().
     */
    public static class Builder {
        private String content;
        private OnSimpleDialogClickListener listener;
        private String leftLabel;
        private String rightLabel;
        private String title;

        public AbcSimpleDialog build() {
            return newInstance(this);
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setLeftLabel(String leftLabel) {
            this.leftLabel = leftLabel;
            return this;
        }

        public Builder setRightLabel(String rightLabel) {
            this.rightLabel = rightLabel;
            return this;
        }

        public Builder setListener(OnSimpleDialogClickListener listener) {
            this.listener = listener;
            return this;
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A tap on iv_close reports nothing to the listener; it only reaches dismiss() below.
        if (listener != null) {
            if (v.getId() == R.id.tv_left) {
                listener.onDialogClick(CLICK_LEFT);
            } else if (v.getId() == R.id.tv_right) {
                listener.onDialogClick(CLICK_RIGHT);
            } else if (v.getId() == R.id.iv_close) {
            }
        }
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        content = getArguments().getString("content");
        leftLabel = getArguments().getString("left_str");
        rightLabel = getArguments().getString("right_str");
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Built only once; later calls return the cached dialog without inflating or injecting
        // again.
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            contentView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_simple_abc, null);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            int screenWith = getResources().getDisplayMetrics().widthPixels;
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = screenWith;
            // The height is 63% of the screen width, truncated: a 1080-pixel-wide screen gives
            // 680.4, which becomes 680.
            layoutParams.height = (int) (screenWith * 0.63);
            window.setAttributes(layoutParams);
            // The injection fills closeButton and the three text views; initViews dereferences
            // them, so the injection must come first.
            ViewUtils.inject(this, window.getDecorView());
            initViews();
            initData();
        }
        return dialog;
    }

    @Override
    public void initViews() {
        super.initViews();
        // All three views use this fragment as their click handler, so onClick tells them apart by
        // view id.
        leftText.setOnClickListener(this);
        rightText.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        contentText.setText(content);
        leftText.setText(leftLabel);
        rightText.setText(rightLabel);
    }

    @Override
    public void initData() {
        super.initData();
    }


    public interface OnSimpleDialogClickListener {
        void onDialogClick(int what);
    }
}
