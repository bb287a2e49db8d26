/*
 * Non-cancelable, centred dialog whose tip image shows either a recording picture or a cancel
 * picture. setState stores the state and swaps the image, and every show resets it to recording.
 * ViewUtils injects the image field in onCreate, so a state set before then only takes effect when
 * refresh runs there.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;

public class RecordingDialog extends Dialog {

    @ViewInject(R.id.iv_tips)
    ImageView tipImage;

    /**
     * Any state other than these two leaves the current image unchanged.
     */
    public static final int STATE_RECORDING = 1;
    public static final int STATE_CANCEL = 2;

    /**
     * 1正常录音 2取消
     */
    private int state = STATE_RECORDING;

    public RecordingDialog(@NonNull Context context) {
        this(context, R.style.recorder_dialog);
    }

    public RecordingDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    private void updateImage() {
        // The field is null until onCreate injects it, so an earlier setState only records the
        // state.
        if (tipImage != null) {
            switch (state) {
                case STATE_RECORDING:
                    tipImage.setImageResource(R.drawable.img_abc_record_recording);
                    break;
                case STATE_CANCEL:
                    tipImage.setImageResource(R.drawable.img_abc_record_cancel);
                    break;
            }
        }

    }

    public void prepare() {

    }

    public void refresh() {
        updateImage();
    }

    public void setState(int state) {
        this.state = state;
        updateImage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.dialog_record);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Injection needs the content view set above; refresh then shows the image for the
            // state already stored.
            ViewUtils.inject(this, window.getDecorView());
            prepare();
            refresh();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void show() {
        super.show();
        // Each show starts in the recording state, even if the last use ended in cancel.
        setState(STATE_RECORDING);
    }
}
