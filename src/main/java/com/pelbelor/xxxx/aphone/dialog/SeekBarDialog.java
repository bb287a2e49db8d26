/*
 * Shows a centered dialog with a slider that sets the playback speed of a ZHLMediaPlayer supplied
 * by the caller, plus a close button. onCreateDialog builds the dialog once at half the screen
 * width. Each time the slider is released, its position is mapped to a speed, an analytics label
 * is logged and the speed is passed to the player.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import zhl.common.base.BaseDialogFragment;
import zhl.common.utils.LogUtil;

public class SeekBarDialog extends BaseDialogFragment implements SeekBar.OnSeekBarChangeListener {
    private Dialog dialog;
    private ZHLMediaPlayer mediaPlayer;
    /**
     * The last position the user released; it is put back on the slider when onCreateDialog runs
     * again with the cached dialog.
     */
    private int progress = 50;
    @ViewInject(R.id.seekBar)
    private SeekBar seekBar;
    @ViewInject(R.id.iv_close)
    private ImageView closeButton;
    /**
     * newInstance stores each new dialog here, replacing any earlier one.
     */
    private static SeekBarDialog instance;

    public static SeekBarDialog newInstance() {
        instance = new SeekBarDialog();
        return instance;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            dialog.setContentView(R.layout.seek_bar_dialog);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getAttributes().width = (int) (getResources().getDisplayMetrics().widthPixels * 0.5);

            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            seekBar.setOnSeekBarChangeListener(this);
            // The range is 0 to 100, starting at the middle, which maps to normal speed.
            seekBar.setMax(100);
            seekBar.setProgress(50);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissAllowingStateLoss();
                }
            });
        } else {
            seekBar.setProgress(progress);
        }
        return dialog;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    /**
     * Only the release is handled, so dragging changes nothing until the finger lifts. Speed is
     * progress/100 + 0.5, a range of 0.5 to 1.5: 50 gives exactly 1.0 and the normal label, 80
     * gives 1.3 and the faster label, and 20 gives 0.7 and the slower label. Without a player, the
     * speed is only logged.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        progress = seekBar.getProgress();
        float speed = (float) progress / 100f + 0.5f;
        if (speed > 1.0f) {
            AnalyticsEvents.logPlaySpeed("快");
        }
        if (speed == 1.0f) {
            AnalyticsEvents.logPlaySpeed("正常");
        }
        if (speed < 1.0f) {
            AnalyticsEvents.logPlaySpeed("慢");
        }

        LogUtil.log("speed=======" + speed);
        if (mediaPlayer != null) {
            mediaPlayer.setSonicSpeed(speed);
        }
    }

    public void setMediaPlayer(ZHLMediaPlayer player) {
        mediaPlayer = player;
    }
}
