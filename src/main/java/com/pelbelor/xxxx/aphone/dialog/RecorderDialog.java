/*
 * A full-screen recording overlay that shows a microphone with an eight-step volume meter, a
 * cancel icon, a too-short icon and a tip line. xUtils injects the views in onCreate, which runs
 * during the first show. Every state method therefore returns early unless the dialog is showing,
 * and it also null-checks each view. show always resets the overlay to the recording state with
 * the swipe-up hint; callers then switch between the recording, release-to-cancel and too-short
 * states and feed in volume levels. setCentered takes effect only if called before the first show,
 * because the volume block is positioned only in onCreate.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseActivity;
import zhl.common.utils.DensityUtils;

public class RecorderDialog extends Dialog {

    @ViewInject(R.id.ll_volume)
    LinearLayout volumeLayout;
    @ViewInject(R.id.iv_mike)
    ImageView micIcon;
    @ViewInject(R.id.iv_volume)
    ImageView volumeIcon;
    @ViewInject(R.id.iv_time_short)
    ImageView shortTimeIcon;
    @ViewInject(R.id.iv_cancel)
    ImageView cancelIcon;

    @ViewInject(R.id.tv_tips)
    TextView tipsText;

    private boolean centered = false;

    /**
     * Top offset for the volume block when it is not centered: 120 dp, converted to pixels in the
     * constructor.
     */
    private int topMarginPx;

    private BaseActivity activity;

    public RecorderDialog(@NonNull Context context) {
        this(context, R.style.recorder_dialog);
    }

    public RecorderDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        // The context must be a BaseActivity, or this cast throws ClassCastException. The activity
        // is kept for runOnUiThread and for loading resources.
        this.activity = (BaseActivity) context;
        this.topMarginPx = DensityUtils.dipToPx(activity, 120.0f);
    }

    private void setUp() {
    }

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    /**
     * Can be called off the UI thread, because the text change is posted through the activity's
     * runOnUiThread. The background is cleared so that a red release-to-cancel background does not
     * stay behind the new text.
     */
    public void setTips(final String tips) {
        if (!isShowing()) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != tipsText) {
                    tipsText.setBackground(null);
                    tipsText.setText(tips);
                }
            }
        });
    }

    /**
     * Maps vol to one of eight meter images in steps of about 12.5: up to 12 gives one, up to 25
     * gives two, and so on, with anything above 87 giving eight. For example, vol 40 is above 37
     * but not above 50, so it shows four; negative values show one. Unlike setTips, this touches
     * the view directly, so it must run on the UI thread.
     */
    public void setVolumeLevel(int vol) {
        if (!isShowing()) {
            return;
        }
        if (null != volumeIcon) {
            if (vol <= 12) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_one);
            } else if (vol <= 25) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_two);
            } else if (vol <= 37) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_three);
            } else if (vol <= 50) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_four);
            } else if (vol <= 62) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_five);
            } else if (vol <= 75) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_six);
            } else if (vol <= 87) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_seven);
            } else {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_eight);
            }
        }
    }

    public void showRecordingState() {
        if (!isShowing()) {
            return;
        }
        if (null != shortTimeIcon) {
            shortTimeIcon.setVisibility(View.GONE);
        }
        if (null != cancelIcon) {
            cancelIcon.setVisibility(View.GONE);
        }
        if (null != micIcon) {
            micIcon.setVisibility(View.VISIBLE);
        }
        if (null != volumeIcon) {
            volumeIcon.setVisibility(View.VISIBLE);
        }
        if (null != tipsText) {
            tipsText.setVisibility(View.VISIBLE);
        }
    }

    public void showCancelState() {
        if (!isShowing()) {
            return;
        }
        if (null != shortTimeIcon) {
            shortTimeIcon.setVisibility(View.GONE);
        }
        if (null != micIcon) {
            micIcon.setVisibility(View.GONE);
        }
        if (null != volumeIcon) {
            volumeIcon.setVisibility(View.GONE);
        }
        if (null != cancelIcon) {
            cancelIcon.setVisibility(View.VISIBLE);
        }

        if (null != tipsText) {
            tipsText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The recording state plus the swipe-up text on a cleared background; show calls this, so
     * every show starts here.
     */
    public void showSwipeUpHint() {
        if (!isShowing()) {
            return;
        }
        showRecordingState();
        if (null != tipsText) {
            tipsText.setBackground(null);
            tipsText.setText("上滑，取消录音");
        }
    }

    public void showTooShortState() {
        if (!isShowing()) {
            return;
        }
        if (null != micIcon) {
            micIcon.setVisibility(View.GONE);
        }
        if (null != volumeIcon) {
            volumeIcon.setVisibility(View.GONE);
        }
        if (null != cancelIcon) {
            cancelIcon.setVisibility(View.GONE);
        }

        if (null != shortTimeIcon) {
            shortTimeIcon.setVisibility(View.VISIBLE);
        }

        if (null != tipsText) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setBackground(null);
            tipsText.setText("录音时间太短");
        }
    }

    /**
     * The cancel state plus the release text on a red rounded background, which setTips,
     * showSwipeUpHint and showTooShortState clear again.
     */
    public void showReleaseToCancelState() {
        if (!isShowing()) {
            return;
        }
        showCancelState();
        if (null != tipsText) {
            tipsText.setBackground(activity.getResources().getDrawable(R.drawable.bg_red_solid_round_3dp));
            tipsText.setText("松开，取消录音");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Top gravity and a MATCH_PARENT size make the window fill the screen, so volumeLayout's
        // own layout params decide where the block sits.
        getWindow().setGravity(Gravity.TOP);
        setContentView(R.layout.dialog_recorder_abc);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(lp);
        setCancelable(true);

        // Injection must come after setContentView so that the decor view already holds the
        // layout; the annotated fields stay null until this line.
        ViewUtils.inject(this, getWindow().getDecorView());

        FrameLayout.LayoutParams volLp = (FrameLayout.LayoutParams) volumeLayout.getLayoutParams();
        // When centered, the block sits in the middle of the screen; otherwise it is centered
        // horizontally and placed topMarginPx below the top.
        if (centered) {
            volLp.gravity = Gravity.CENTER;
        } else {
            volLp.gravity = Gravity.CENTER_HORIZONTAL;
            volLp.topMargin = this.topMarginPx;
        }
        volumeLayout.setLayoutParams(volLp);

        setUp();
    }

    @Override
    public void show() {
        // super.show creates the dialog on first use, which runs onCreate, and makes isShowing
        // true; the hint call below does nothing without that.
        super.show();
        showSwipeUpHint();
    }
}
