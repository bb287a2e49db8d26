/*
 * A press-and-hold button that drives a ReadEvaluator recording. On press it posts a permission
 * request, shows the record dialog and notifies the callback. Sliding the finger up arms a cancel,
 * and sliding back down disarms it. On release it dismisses the dialog, stops recording, and then
 * either cancels or evaluates. setRecordStrategy must be called before the first release, and
 * touchLocked makes every touch a consumed no-op.
 */
package com.velvalix.frame.diandu.XunFei.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.velvalix.frame.diandu.R;
import com.velvalix.frame.diandu.event.RequestPermissionEvent;

import evaluate.ReadEvaluator;

import org.greenrobot.eventbus.EventBus;

/**
 * 录音按钮
 */
public class RecordButton extends AppCompatImageButton {

    private Context context;
    /**
     * Created on the first showRecordDialog call and reused for every later press.
     */
    private Dialog recordDialog;
    private ImageView dialogImage, dialogImage2;
    /**
     * The clip drawable of the second dialog image; setDialogImage moves its level, so it stays
     * null until the dialog has been shown once.
     */
    private ClipDrawable dialogClip;

    private ReadEvaluator recordStrategy;
    /**
     * Decides on release whether the recording is cancelled or evaluated; only the vertical swipe
     * in ACTION_MOVE or setCanceled changes it during a press.
     */
    private boolean canceled = false;
    public interface RecordCallback {
        void onRecordStart();
    }

    public RecordButton(Context context) {
        super(context);
        initContext(context);
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initContext(context);
    }

    public RecordButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initContext(context);
    }

    /**
     * Styles 0 and 1 both reset the main image to the empty microphone; any other value only shows
     * the dialog.
     */
    private void showRecordDialog(int style) {
        if (recordDialog == null) {

            recordDialog = new Dialog(context, R.style.record_dialog);
            recordDialog.setContentView(R.layout.dialog_record_pep);
            dialogImage =  recordDialog.findViewById(R
                    .id.record_dialog_img);
            dialogImage2 =  recordDialog.findViewById(R.id.record_dialog_img2);
            // The cast requires record_dialog_img2 in the layout to carry a ClipDrawable.
            dialogClip = (ClipDrawable) dialogImage2.getDrawable();
        }

        if (style == 0 || style == 1) {
            dialogImage.setImageResource(R.drawable.micro_phone_empty);
        }

        recordDialog.show();
    }
    /**
     * While true, every touch action is swallowed without starting, stopping or evaluating
     * anything; setCancele sets it.
     */
    private boolean touchLocked;
    private RecordCallback recordCallback;
    private float startY;

    private void initContext(Context context) {
        this.context = context;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                if (touchLocked) {
                    break;
                }
                canceled = false;
                EventBus.getDefault().post(new RequestPermissionEvent());
                showRecordDialog(0);
                // Kept as the reference point for measuring how far the finger has moved up.
                startY = event.getY();
                if (recordCallback != null)
                    recordCallback.onRecordStart();
                break;
            case MotionEvent.ACTION_MOVE:
                if (touchLocked) {
                    break;
                }
                float y = event.getY();
                // Screen Y grows downward, so startY - y is the upward distance: from 500 to 390
                // gives 110, which arms cancel. A distance between 20 and 100 changes nothing, so
                // the last state holds.
                if (startY - y >= 100) {
                    canceled = true;
                    showRecordDialog(1);
                }
                if (startY - y <= 20) {
                    canceled = false;
                    showRecordDialog(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (touchLocked) {
                    break;
                }
                // Recording is always stopped before the result is decided; ACTION_CANCEL always
                // discards it, even when not swiped.
                recordDialog.dismiss();
                recordStrategy.stopRecord();
                if (canceled || action == MotionEvent.ACTION_CANCEL)
                    recordStrategy.cancel();
                else
                    recordStrategy.evaluate();
                break;
        }

        // Returning true for every action keeps the MOVE and UP events of the gesture coming to
        // this view.
        return true;
    }

    /**
     * Despite its name, this sets touchLocked, not canceled.
     */
    public void setCancele(boolean cancele) {
        touchLocked = cancele;

    }

    public void setCanceled(boolean canceled) {

        this.canceled = canceled;
    }

    public void setDialogImage(int i) {
        // Maps an input of 0 to 30 onto the 0 to 10000 level range, so 15 gives 5000 and shows
        // half of the clipped image.
        dialogClip.setLevel((int) (i * 10000.0 / 30.0));
    }

    public void setEva(RecordCallback recordCallback) {
        this.recordCallback = recordCallback;
    }

    public void setRecordStrategy(ReadEvaluator strategy) {
        this.recordStrategy = strategy;
    }

}
