/*
 * Shows a success dialog that draws a check-mark animation with optional text. initViews styles
 * the RightAniView and starts it. When the animation ends, a one-second delay passes, then the
 * dialog dismisses and notifies the FinishListener. Text set before the view exists is held in
 * pendingText and applied in initViews. Each dismissal path cancels a running animator.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.abctime.RightAniView;

import zhl.common.base.BaseDialogFragment;

/**
 * 带打钩动画的成功弹框
 */

public class SuccessDialog extends BaseDialogFragment implements RightAniView.AnimationEndListener {
    public interface FinishListener {
        void onFinish();
    }

    @ViewInject(R.id.rav_success)
    private RightAniView aniView;
    @ViewInject(R.id.tv_text)
    private TextView textView;

    private FinishListener listener;
    private String pendingText;//假如dialog创建前 要求设置文案 则放入pendingText 待创建后在显示

    private Dialog dialog;

    public static SuccessDialog newInstance() {
        return new SuccessDialog();
    }

    public void setListener(FinishListener listener) {
        this.listener = listener;
    }

    /**
     * Before injection textView is null, so the text waits in pendingText. A later call overwrites
     * an earlier pending value.
     */
    public void setText(String text) {
        if (textView != null) {
            textView.setText(text);
        } else {
            pendingText = text;
        }
    }

    @Override
    public void dismiss() {
        // Cancelling after dismissal stops the animator from running on once the dialog is gone.
        super.dismiss();
        if (aniView != null && aniView.animator != null)
            if (aniView.animator.isRunning())
                aniView.animator.cancel();
    }

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        if (aniView != null && aniView.animator != null)
            if (aniView.animator.isRunning())
                aniView.animator.cancel();
    }

    @Override
    public void onAnimationEnd() {
        // The no-argument Handler uses the looper of the thread that calls onAnimationEnd.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Allowing state loss keeps the dismissal from throwing if the activity saved its
                // state during the one-second wait.
                dismissAllowingStateLoss();
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }, 1000L);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.dialog_success);
            dialog.setCanceledOnTouchOutside(true);

            ViewUtils.inject(this, dialog.getWindow().getDecorView());

            initViews();
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (aniView.animator.isRunning()) {
            aniView.animator.cancel();
        }
    }

    @Override
    public void initViews() {
        // Color and stroke must be set before beginDrawing starts the animation.
        aniView.setColor(Color.parseColor("#05b8d2"));
        aniView.setStrokeWidth(10f);
        aniView.setOnAnimationEndListener(this);
        aniView.beginDrawing();
        // Pending text is applied once and then cleared. Null or empty text is ignored.
        if (!TextUtils.isEmpty(pendingText)) {
            textView.setText(pendingText);
            pendingText = null;
        }
    }
}
