/*
 * Shows a full-screen reward popup that zooms the amount in, holds it, shrinks it and then closes
 * itself. newInstance puts the amount in the arguments, and bindView reads it, builds both scale
 * animations and starts the first one. The listeners chain the rest: when the zoom ends, a
 * one-second delayed shrink is posted on the shared handler, and when the shrink ends, the dialog
 * is dismissed. The dismiss listener undoes the chain by dropping pending handler work and
 * cancelling both animations.
 */
package com.pelbelor.xxxx.aphone.math.dialog;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.dialog.CommonViewHolder;
import com.pelbelor.xxxx.aphone.dialog.BaseFragmentDialog;

public class MouthResultDialog extends BaseFragmentDialog {
    private ImageView goldIcon;
    private TextView goldText;
    private int goldValue;
    private RelativeLayout goldLayout;
    private ScaleAnimation zoomAnimation;
    private ScaleAnimation shrinkAnimation;
    /**
     * Bound to the looper of the thread that creates the dialog; the delayed shrink is posted here
     * and removed again on dismiss.
     */
    private Handler handler = new Handler();

    /**
     * Attached only to shrinkAnimation, so the dialog closes when the final shrink finishes;
     * dismissAllowingStateLoss lets this happen even after the host's state has been saved.
     */
    private Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) { }

        @Override
        public void onAnimationEnd(Animation animation) {
            dismissAllowingStateLoss();
        }

        @Override
        public void onAnimationRepeat(Animation animation) { }
    };

    public static MouthResultDialog newInstance(int goldValue) {
        MouthResultDialog dialog = new MouthResultDialog();
        // The value is kept in the arguments and read in bindView.
        Bundle args = new Bundle();
        args.putInt("goldValue", goldValue);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int intLayoutId() {
        return R.layout.dialog_mouth_result;
    }

    @Override
    public void bindView(CommonViewHolder holder, BaseFragmentDialog dialog) {

        goldIcon = (ImageView) holder.findView(R.id.iv_gold);
        goldText = (TextView) holder.findView(R.id.tv_gold);
        goldLayout = (RelativeLayout) holder.findView(R.id.rl_gold);
        if (getArguments() != null) {
            // Falls back to the field's current value, 0 on a new instance, when the key is
            // absent.
            goldValue = getArguments().getInt("goldValue", goldValue);
        }
        // Integer division shows whole hundreds only: a goldValue of 250 displays 2, and anything
        // below 100 displays 0.
        goldText.setText(("智慧币 + " + goldValue / 100));

        // 放大动画
        zoomAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // Grows from scale 0 to full size about the view's own centre (pivots 0.5, 0.5) over one
        // second, speeding up toward the end.
        zoomAnimation.setDuration(1000);
        zoomAnimation.setInterpolator(new AccelerateInterpolator());
        // 缩小动画
        shrinkAnimation = new ScaleAnimation(1.0f, 0.3f, 1f, 0.3f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f);
        // Shrinks to 30% about the centre over 700 ms while slowing down; with the 1000 ms zoom
        // and 1000 ms hold, the dialog closes about 2.7 s after it opens.
        shrinkAnimation.setDuration(700);
        shrinkAnimation.setInterpolator(new DecelerateInterpolator());
        shrinkAnimation.setAnimationListener(animationListener);

        zoomAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) { }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 延迟执行
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Runs one second after the zoom ends, so the full-size amount stays on
                        // screen before it shrinks.
                        goldLayout.startAnimation(shrinkAnimation);
                    }
                }, 1000);

            }

            @Override
            public void onAnimationRepeat(Animation animation) { }
        });

        goldLayout.startAnimation(zoomAnimation);

        setDismissListener(new DismissListener() {
            @Override
            public void onDismiss() {

                // Removing all callbacks drops a shrink still waiting out its delay, so it cannot
                // start on the view after dismissal.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }

                if (zoomAnimation != null) {
                    // Animation.cancel fires onAnimationEnd on a running animation, so the
                    // listener is cleared first to keep the cancel from posting the delayed
                    // shrink.
                    zoomAnimation.setAnimationListener(null);
                    zoomAnimation.cancel();
                }

                if (shrinkAnimation != null) {
                    shrinkAnimation.cancel();
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the dialog window exists; the attributes stretch it over the
        // whole screen, centred.
        Window window = getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
        }
    }
}
