/*
 * A full-screen "ready" overlay whose image pulses by scaling between 62.5% and full size.
 * onCreate builds the two scale animations and injects the views, and show then starts the pulse.
 * dismiss clears the image's current animation but keeps both animation objects. releaseAnimations
 * also detaches their listeners and drops both animations. As in RecorderDialog, setCentered takes
 * effect only if called before the first show.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.utils.DensityUtils;

public class RecorderReadyDialog extends Dialog {

    @ViewInject(R.id.fl_ready)
    FrameLayout readyLayout;
    @ViewInject(R.id.iv_ready)
    ImageView readyImage;
    @ViewInject(R.id.tv_time)
    TextView timeText;

    private Animation scaleInAnimation;
    private Animation scaleOutAnimation;

    private boolean centered = false;

    /**
     * 120 dp in pixels, used as the top margin for the ready block when it is not centered.
     */
    private int topMarginPx;

    public RecorderReadyDialog(@NonNull Context context) {
        this(context, R.style.recorder_dialog);
    }

    public RecorderReadyDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // Unlike RecorderDialog, no cast is made here, so any Context is accepted.
        this.topMarginPx = DensityUtils.dipToPx(context, 120.0f);
    }

    /**
     * Builds the animations only when at least one of them is missing. Each scales about the
     * view's center, from 0.625 to 1.0 or back, in 150 ms, so one in-and-out cycle lasts 300 ms.
     * Scale-in accelerates and scale-out decelerates.
     */
    private void initAnimations() {
        if (null != scaleInAnimation && null != scaleOutAnimation) {
            return;
        }

        scaleInAnimation = new ScaleAnimation(0.625f, 1.0f, 0.625f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleOutAnimation = new ScaleAnimation(1.0f, 0.625f, 1.0f, 0.625f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        scaleInAnimation.setDuration(150);
        scaleInAnimation.setInterpolator(new AccelerateInterpolator());
        scaleOutAnimation.setInterpolator(new DecelerateInterpolator());
        scaleOutAnimation.setDuration(150);

        // The two animations restart each other, giving a continuous pulse
        scaleInAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // readyImage is read only when an animation ends, and by then onCreate has
                // injected it, even though initAnimations runs before injection.
                readyImage.startAnimation(scaleOutAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        scaleOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                readyImage.startAnimation(scaleInAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void startScaleIn() {
        if (null != readyImage) {
            readyImage.startAnimation(scaleInAnimation);
        }
    }

    /**
     * Detaches both listeners before dropping the animations, which breaks the loop in which each
     * animation restarts the other.
     */
    public void releaseAnimations() {
        if (null != readyImage) {
            readyImage.clearAnimation();
        }
        if (null != scaleInAnimation) {
            scaleInAnimation.setAnimationListener(null);
            scaleInAnimation = null;
        }
        if (null != scaleOutAnimation) {
            scaleOutAnimation.setAnimationListener(null);
            scaleOutAnimation = null;
        }
    }

    @Override
    public void dismiss() {
        // Clears the image's current animation before the window goes away; the animation objects
        // and their listeners are kept.
        if (null != readyImage) {
            readyImage.clearAnimation();
        }
        super.dismiss();
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.TOP);
        setContentView(R.layout.dialog_dub_ready_go);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        setCancelable(true);

        initAnimations();
        // Must follow setContentView so that the decor view already contains the layout holding
        // readyLayout and readyImage.
        ViewUtils.inject(this, getWindow().getDecorView());

        FrameLayout.LayoutParams rlyp = (FrameLayout.LayoutParams) readyLayout.getLayoutParams();
        // When centered, the block sits in the middle of the screen; otherwise it is centered
        // horizontally and placed topMarginPx below the top.
        if (centered) {
            rlyp.gravity = Gravity.CENTER;
        } else {
            rlyp.gravity = Gravity.CENTER_HORIZONTAL;
            rlyp.topMargin = this.topMarginPx;
        }
        readyLayout.setLayoutParams(rlyp);
    }

    @Override
    public void show() {
        // super.show runs onCreate on first use, so readyImage is injected and the animations
        // exist before the pulse starts.
        super.show();
        startScaleIn();
    }

}
