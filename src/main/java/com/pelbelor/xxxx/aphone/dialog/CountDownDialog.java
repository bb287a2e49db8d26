/*
 * Shows a dialog that counts down 3, 2, 1 over a pulsing background, then enlarges the background,
 * closes and reports completion. startCountDown builds a reusable pulse animation, shows the
 * dialog and starts a worker thread. The worker posts one UI step to the shared Handler every 700
 * ms: steps 3 to 1 set the number and replay the pulse, and step 0 plays a short grow animation
 * whose end hides the views, dismisses and calls the OnFinishListener. stop interrupts that thread
 * and hides everything at once. The Handler takes the looper of the constructing thread, so the
 * dialog must be built on the UI thread for posted steps to touch views.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;

public class CountDownDialog extends Dialog {
    private TextView countText;//显示倒计时文字
    private View background;
    private int backgroundRes;
    /**
     * Bound to the looper of the thread that constructs the dialog; every view change from the
     * counting thread goes through it.
     */
    private Handler handler = new Handler();
    /**
     * Worker of the latest startCountDown call; stop interrupts it so its sleep throws and the
     * loop ends.
     */
    private Thread countThread;
    /**
     * Built lazily on the first startCountDown and reused for every later number and every later
     * run.
     */
    private AnimationSet animSet;//包括两个动画
    private OnFinishListener listener;

    public interface OnFinishListener {

        void onCountDownFinished();
    }

    public CountDownDialog(Context context) {
        super(context);
        init();
    }

    public CountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    /**
     * The resource is stored before init runs because init applies it only when it is nonzero; the
     * other constructors leave it 0, so the layout's own background stays.
     */
    public CountDownDialog(Context context, int themeResId, int backgroundResId) {
        super(context, themeResId);
        this.backgroundRes = backgroundResId;
        init();
    }

    public CountDownDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }

    /**
     * Every constructor calls this, so the views are found before startCountDown or stop use them.
     * The dialog cannot be cancelled, so it closes only through stop or the end of the countdown.
     */
    private void init() {
        // 倒计时过程中不可取消
        setCancelable(false);
        setContentView(R.layout.newdialog_time_count_down);
        countText = (TextView) findViewById(R.id.tv_time_count);
        background = findViewById(R.id.rl_time_count_bg);
        if (backgroundRes != 0) {
            background.setBackgroundResource(backgroundRes);
        }
    }

    /**
     * The interrupt makes the worker's Thread.sleep throw; its catch branch dismisses and breaks,
     * so the loop ends at its next sleep instead of counting on.
     */
    public void stop() {
        if (countThread != null) {
            countThread.interrupt();
        }
        // Cancels a pulse or grow animation that is still running on the background.
        background.clearAnimation();
        countText.setVisibility(View.GONE);
        background.setVisibility(View.GONE);
        dismiss();
    }

    /**
     * 倒计时完成后调用的接口
     */
    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    /**
     * 倒计时开始
     */
    public void startCountDown() {
        // Set before the worker's first post so the dialog opens already showing the top number.
        countText.setText("3");
        countText.setVisibility(View.VISIBLE);
        background.setVisibility(View.VISIBLE);
        if (animSet == null) {
            // false lets each child keep its own interpolator instead of sharing one from the set.
            animSet = new AnimationSet(false);
            // Worked example: the first scale grows to 1.6x about the centre over 350 ms, and the
            // second starts at 350 ms and scales by 0.625. Because 1.6 × 0.625 = 1.0, the view is
            // back at its normal size after 700 ms, the same length as one worker sleep.
            Animation scaleAnim1 = new ScaleAnimation(1.0f, 1.6f, 1.0f, 1.6f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                    0.5f);
            Animation scaleAnim2 = new ScaleAnimation(1.0f, 0.625f, 1.0f,
                    0.625f, Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnim1.setDuration(350);
            scaleAnim1.setInterpolator(new AccelerateInterpolator());
            scaleAnim2.setInterpolator(new DecelerateInterpolator());
            scaleAnim2.setDuration(350);
            scaleAnim2.setStartOffset(350);
            animSet.addAnimation(scaleAnim1);
            animSet.addAnimation(scaleAnim2);
        }
        // Shown before the thread starts so the first posted pulse runs on a visible window.
        show();
        countThread = new Thread() {
            @Override
            public void run() {
                // Steps 3, 2, 1 and 0 are posted 700 ms apart, so the final grow begins about 2.1
                // s after the first pulse.
                int count = 3;
                while (count >= 0) {
                    final String text = String.valueOf(count);
                    handler.post(new Runnable() {

                        @Override
                        public void run() {
                            // Step 0 leaves the text as "1" and grows the background to 1.7x over
                            // 200 ms instead of pulsing.
                            if (text.equals("0")) {
                                Animation scaleAnim3 = new ScaleAnimation(
                                        1.0f, 1.7f, 1.0f, 1.7f,
                                        Animation.RELATIVE_TO_SELF, 0.5f,
                                        Animation.RELATIVE_TO_SELF, 0.5f);
                                scaleAnim3
                                        .setAnimationListener(new Animation.AnimationListener() {
                                            @Override
                                            public void onAnimationStart(Animation animation) {
                                            }

                                            @Override
                                            public void onAnimationRepeat(Animation animation) {
                                            }

                                            @Override
                                            public void onAnimationEnd(Animation animation) {
                                                // Views are hidden and the dialog is dismissed
                                                // before the listener runs, so the listener sees the
                                                // dialog already closed.
                                                countText
                                                        .setVisibility(View.GONE);
                                                background
                                                        .setVisibility(View.GONE);
                                                dismiss();
                                                if (listener != null) {
                                                    listener.onCountDownFinished();
                                                }
                                            }
                                        });
                                scaleAnim3.setInterpolator(new AccelerateInterpolator(1.0f));
                                scaleAnim3.setDuration(200);
                                background.startAnimation(scaleAnim3);
                            } else {
                                countText.setText(text);
                                background.startAnimation(animSet);
                            }
                        }
                    });
                    try {
                        // 700 ms matches the two 350 ms halves of the pulse, so each number gets
                        // one full pulse.
                        Thread.sleep(700L);
                        count--;
                    } catch (InterruptedException e) {
                        // Reached only when interrupted, normally by stop; the loop ends here and
                        // posts no later steps.
                        dismiss();
                        break;
                    }
                }
            }
        };
        countThread.start();
    }

}
