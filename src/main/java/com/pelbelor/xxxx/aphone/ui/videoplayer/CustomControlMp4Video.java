/*
 * Extends the standard player view with a playback-speed chooser, a share button that forwards
 * clicks to a listener, and a go-to-exercise label. init registers decoder options on the shared
 * manager, lets the parent build the layout from getLayoutId, then binds the extra views and sends
 * their clicks to onClick, which calls the parent first. The speed popup is built on the first tap
 * and then kept. selectedSpeedIndex and lastDismissTime carry its state between openings, so the
 * current speed is pre-checked and a tap that has just closed the popup does not reopen it.
 */
package com.pelbelor.xxxx.aphone.ui.videoplayer;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.IdRes;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.model.VideoOptionModel;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.pelbelor.xxxx.aphone.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import zhl.common.utils.DensityUtils;

public class CustomControlMp4Video extends StandardGSYVideoPlayer {

    public CustomControlMp4Video(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }

    public CustomControlMp4Video(Context context) {
        super(context);
    }

    public CustomControlMp4Video(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Tapping it opens the speed popup; after a choice it shows the speed, for example 1.5 as
     * "1.5X".
     */
    private TextView speedView;

    /**
     * 可选速度
     */
    private double[] speeds = {0.8, 1, 1.5, 2};

    /**
     * 选项索引
     */
    private int selectedSpeedIndex = 1;
    /**
     * Built once by showSpeedPopup and reused; speedRadioGroup holds its options, whose children
     * are matched to speeds by position.
     */
    private PopupWindow speedPopup;
    private RadioGroup speedRadioGroup;

    /**
     * Elapsed-realtime milliseconds of the last popup dismissal; it is 0 until the popup has
     * closed once, so the first tap is never blocked.
     */
    private long lastDismissTime = 0;

    private void showSpeedPopup() {
        // Offsets are relative to speedView as the anchor; on a 1080 px wide player at 3 px per
        // dp, x is 1080 - 945 = 135 px, and y lifts the popup by 5dp.
        int xOffset = getMeasuredWidth() + DensityUtils.dpToPx(getContext(), -315);
        int yOffset = DensityUtils.dpToPx(getContext(), -5);
        if (speedPopup == null) {
            int width = DensityUtils.dpToPx(getContext(), 297);
            int height = DensityUtils.dpToPx(getContext(), 42);
            speedPopup = new PopupWindow();
            speedPopup.setWidth(width);
            speedPopup.setHeight(height);
            // Touches outside close the popup, which fires the dismiss listener below.
            speedPopup.setOutsideTouchable(true);
            View root = View.inflate(getContext(), R.layout.qk_pop_speed, null);
            speedRadioGroup = root.findViewById(R.id.rg_layout);
            speedRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                    // The checked button's position in the group picks the speed, so the group's
                    // children must match speeds in order and count; for example, the third child
                    // gives 1.5.
                    int checkedRadioButtonIndex = group.indexOfChild(group.findViewById(checkedId));
                    double speed = speeds[checkedRadioButtonIndex];
                    setSpeed((float) speed);
                    selectedSpeedIndex = checkedRadioButtonIndex;
                    // Locale.CHINA fixes the decimal point, so 1 shows as "1.0X" and 0.8 as
                    // "0.8X".
                    speedView.setText(String.format(Locale.CHINA, "%1.1fX", speed));
                    speedPopup.dismiss();
                }
            });
            ((RadioButton) speedRadioGroup.getChildAt(selectedSpeedIndex)).setChecked(true);
            speedPopup.setContentView(root);
            speedPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    // Recorded for the 500 ms guard below: a tap on speedView that closes the
                    // popup as an outside touch reaches showSpeedPopup inside that window and is
                    // ignored.
                    lastDismissTime = SystemClock.elapsedRealtime();
                }
            });
            speedPopup.setBackgroundDrawable(new ColorDrawable(0));

        }
        // A hidden player, or a second tap while the popup is showing, closes the popup instead of
        // opening it.
        if (getVisibility() == View.GONE || speedPopup.isShowing()) {
            speedPopup.dismiss();
        } else if (SystemClock.elapsedRealtime() - lastDismissTime > 500) {
            // 刚关闭时的点击不再重新弹出
            ((RadioButton) speedRadioGroup.getChildAt(selectedSpeedIndex)).setChecked(true);
            // The check is reset to selectedSpeedIndex before each showing, so the popup reflects
            // the speed last chosen.
            speedPopup.showAsDropDown(speedView, xOffset, yOffset);
        }


    }


    /**
     * 准备播放后暂停播放
     */
    public void pauseAfterPrepare() {
        // Prepares the source and pauses straight away, leaving the player loaded but not playing.
        prepareVideo();
        onVideoPause();
    }

    /**
     * 添加播放配置项
     */
    public void addPlayerOptions() {
        // The list is set on the shared GSYVideoManager instance, so it applies to every player
        // using that manager, not only to this view.
        List<VideoOptionModel> optionList=new ArrayList<>();
        optionList.add(new VideoOptionModel(2, "skip_loop_filter", 48));
        optionList.add(new VideoOptionModel(1, "analyzeduration", 1));
        optionList.add(new VideoOptionModel(4, "framedrop", 45));
        optionList.add(new VideoOptionModel(4, "max-fps", 60));
        optionList.add(new VideoOptionModel(4, "enable-accurate-seek", 1));
        optionList.add(new VideoOptionModel(1, "dns_cache_clear", 1));
        optionList.add(new VideoOptionModel(4, "soundtouch", 1));
        optionList.add(new VideoOptionModel(4, "reconnect", 5));
        optionList.add(new VideoOptionModel(1, "flush_packets", 1));
        optionList.add(new VideoOptionModel(4, "packet-buffering", 1));
        GSYVideoManager.instance().setOptionModelList(optionList);
    }


    private ImageView shareView;

    public View getExerciseView() {
        return exerciseView;
    }

    /**
     * Its visibility is set by setGoExerciseShow; getExerciseView lets callers reach it.
     */
    private TextView exerciseView;

    public interface ShareClickListener {
        void onShareClick();
    }

    /**
     * Set by setShareOnClickIml; while it is null, share taps do nothing.
     */
    private ShareClickListener shareClickListener;

    /**
     * INVISIBLE keeps the button's space in the layout, unlike the GONE used for the exercise
     * view.
     */
    public void hideShareButton() {
        if (shareView != null) {
            shareView.setVisibility(INVISIBLE);
        }
    }

    public void showShareButton() {
        if (shareView != null) {
            shareView.setVisibility(VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.qk_mp4video_custom_control;
    }

    @Override
    protected void init(Context context) {
        // Options are registered before super.init; the views looked up below exist only after
        // super.init has built the layout from getLayoutId.
        addPlayerOptions();
        super.init(context);

        shareView = (ImageView) findViewById(R.id.iv_live_share);
        shareView.setOnClickListener(this);
        speedView = (TextView) findViewById(R.id.tv_speed);
        exerciseView = (TextView) findViewById(R.id.tv_go_execise);
        speedView.setOnClickListener(this);

        // Both progress bars use the app's seekbar drawables instead of the parent's defaults.
        setBottomShowProgressBarDrawable(getResources().getDrawable(R.drawable.tsd_seekbar_progress),
                getResources().getDrawable(R.drawable.tsd_thumb));
        setBottomProgressBarDrawable(getResources().getDrawable(R.drawable.tsd_seekbar_progress));

    }


    @Override
    public void onClick(View v) {
        // The parent handles its own controls first; only the speed label and the share button are
        // added here, and other ids fall through.
        super.onClick(v);
        int viewId = v.getId();
        switch (viewId) {
            case R.id.tv_speed:
                showSpeedPopup();
                break;
            case R.id.iv_live_share:
                if (shareClickListener != null) {
                    shareClickListener.onShareClick();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Needs init to have run, since exerciseView is used without a null check.
     */
    public void setGoExerciseShow(boolean show) {
        exerciseView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void touchDoubleUp(MotionEvent e) {
        super.touchDoubleUp(e);
    }

    /**
     * Replaces any earlier listener; passing null stops share taps from being forwarded.
     */
    public void setShareOnClickIml(ShareClickListener shareOnClickIml) {
        shareClickListener = shareOnClickIml;
    }

    /**
     * 全屏界面中的触摸滑动事件，屏蔽滑动改变音量和亮度
     */
    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Only these two flags are cleared after the parent's move logic; whatever else the parent
        // decided for the swipe stays in effect.
        mChangeVolume = false;
        mBrightness = false;

    }


}
