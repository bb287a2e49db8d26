/*
 * Top-anchored, full-screen overlay that gives feedback while a voice recording is held: a live
 * volume meter, a cancel hint, a too-short warning or free text. The layout is inflated and its
 * views are injected into the annotated fields only in onCreate, which Android runs on the first
 * show. Every state method therefore first checks isShowing and then null-checks each view. show
 * starts in the recording state with the slide-up hint; callers then switch states with the show*
 * methods and feed levels to setVolumeLevel.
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

public class RecorderTipsDialog extends Dialog {
    @ViewInject(R.id.iv_time_short)
    ImageView      shortTimeIcon;
    @ViewInject(R.id.iv_cancel)
    ImageView      cancelIcon;
    @ViewInject(R.id.tv_tips)
    TextView       tipsText;
    @ViewInject(R.id.ll_volume)
    LinearLayout   volumeLayout;
    @ViewInject(R.id.iv_mike)
    ImageView      micIcon;
    @ViewInject(R.id.iv_volume)
    ImageView      volumeIcon;
    ;
    /**
     * The context must be a BaseActivity or the constructor's cast throws; it is used to post text
     * updates to the UI thread and to load resources.
     */
    private BaseActivity activity;

    /**
     * Read only in onCreate, so setCentered takes effect only if called before the dialog is first
     * shown.
     */
    private boolean centered = false;

    /**
     * 120 dp converted to pixels at construction; used as the meter's top offset when the meter is
     * not centered.
     */
    private int topMargin;

    public void setCentered(boolean centered) {
        this.centered = centered;
    }

    public RecorderTipsDialog(@NonNull Context context) {
        this(context, R.style.recorder_dialog);

    }

    private void postInject() {
    }

    public RecorderTipsDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        activity = (BaseActivity) context;
        topMargin = DensityUtils.dpToPx(activity,120);
    }

    public void showTips(final String text) {
        // isShowing is checked on the caller's thread, and the text change is then posted, so
        // showTips can be called from a background thread. Clearing the background drops the red
        // style set by showReleaseTip.
        if (!isShowing()) return;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (tipsText != null) {
                    tipsText.setBackground(null);
                    tipsText.setText(text);
                }
            }
        });

    }

    /**
     * Maps the level to one of eight meter images in steps of about 12.5: 40 falls in the fourth
     * (≤ 50), 90 in the eighth, and zero or negative values show the first. Unlike showTips it
     * touches the view directly, so it must be called on the main thread.
     */
    public void setVolumeLevel(int volumeLevel) {
        if (!isShowing()) return ;
        if (volumeIcon != null) {
            if (volumeLevel <= 12) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_one);
            } else if (volumeLevel <= 25) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_two);
            } else if (volumeLevel <= 37) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_three);
            } else if (volumeLevel <= 50) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_four);
            } else if (volumeLevel <= 62) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_five);
            } else if (volumeLevel <= 75) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_six);
            } else if (volumeLevel <= 87) {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_seven);
            } else {
                volumeIcon.setBackgroundResource(R.drawable.recorder_volume_eight);
            }
        }
    }

    /**
     * Recording state: mic, meter and tip visible, cancel and too-short icons hidden. The tip's
     * text and background are left as they were.
     */
    public void showRecording() {
        if (!isShowing()) return;

        if (shortTimeIcon != null) {
            shortTimeIcon.setVisibility(View.GONE);
        }
        if (cancelIcon != null) {
            cancelIcon.setVisibility(View.GONE);
        }
        if (micIcon != null) {
            micIcon.setVisibility(View.VISIBLE);
        }
        if (volumeIcon != null) {
            volumeIcon.setVisibility(View.VISIBLE);
        }
        if (tipsText != null) {
            tipsText.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Cancel state: only the cancel icon and the tip stay visible; the text is left for the caller
     * or showReleaseTip to set.
     */
    public void showCancelHint(){

        if (!isShowing()) return;
        if (shortTimeIcon != null) {
            shortTimeIcon.setVisibility(View.GONE);
        }
        if (micIcon != null) {
            micIcon.setVisibility(View.GONE);
        }

        if (volumeIcon != null) {
            volumeIcon.setVisibility(View.GONE);
        }

        if (cancelIcon != null) {
            cancelIcon.setVisibility(View.VISIBLE);
        }
        if (tipsText != null) {
            tipsText.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Reuses the recording layout and sets the slide-up-to-cancel prompt on a plain background.
     */
    public void showSlideUpTip() {
        if (!isShowing()) return;

        this.showRecording();
        if (tipsText != null) {
            tipsText.setBackground(null);
            tipsText.setText("上滑，取消录音");
        }

    }

    /**
     * Hides every icon except the too-short one and shows its fixed message on a plain background.
     */
    public void showTooShortTip() {
        if (!isShowing()) return;

        if (micIcon != null) {
            micIcon.setVisibility(View.GONE);
        }
        if (volumeIcon != null) {
            volumeIcon.setVisibility(View.GONE);
        }
        if (cancelIcon != null) {
            cancelIcon.setVisibility(View.GONE);
        }
        if (shortTimeIcon != null) {
            shortTimeIcon.setVisibility(View.VISIBLE);
        }
        if (tipsText != null) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setBackground(null);
            tipsText.setText("录音时间太短");
        }
    }

    /**
     * Cancel layout plus a red rounded background behind the release-to-cancel prompt; a later
     * showTips, showSlideUpTip or showTooShortTip clears that background again.
     */
    public void showReleaseTip() {
        if (!isShowing()) return;

        this.showCancelHint();
        if (tipsText != null) {
            tipsText.setBackground(activity.getResources().getDrawable(R.drawable.bg_red_solid_round_3dp));
            tipsText.setText("松开，取消录音");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.TOP);
        setContentView(R.layout.dialog_recorder_tips);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The window covers the screen in both directions.
        attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        attributes.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(attributes);
        // Unlike the countdown and download dialogs, this overlay may be closed with the back key.
        setCancelable(true);
        // Fills the @ViewInject fields from the inflated window; before this line they are all
        // null, which is why the state methods guard each view.
        ViewUtils.inject(this, getWindow().getDecorView());
        // The cast requires the meter's parent in the layout to be a FrameLayout; gravity and
        // margin are applied only here, once.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) volumeLayout.getLayoutParams();
        if (centered) {
            layoutParams.gravity = Gravity.CENTER;
        } else {
            layoutParams.gravity =  Gravity.CENTER_HORIZONTAL;
            layoutParams.topMargin = topMargin;
        }
        volumeLayout.setLayoutParams(layoutParams);
        this.postInject();
    }

    @Override
    public void show() {
        // super.show runs onCreate on the first call, so the views exist by the time
        // showSlideUpTip resets the overlay to its starting state.
        super.show();
        showSlideUpTip();
    }
}
