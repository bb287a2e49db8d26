/*
 * Shows a modal 3-2-1 countdown. startCountDown shows the dialog and starts a background thread.
 * Every 700 ms that thread posts the next number to the dialog's Handler, so all view work runs on
 * the thread that created the dialog. Numbers 3, 2 and 1 each play a shared grow-then-shrink
 * animation. 0 plays a short final zoom, after which the dialog hides and reports to the
 * CountDownListener. cancelCountDown interrupts the thread and closes the dialog early.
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

/**
 * 倒计时器
 */
public class CountDownDialog2 extends Dialog {

    /**
     * Built lazily on the first startCountDown and reused for every later digit and every later
     * countdown; its two 350 ms halves fill exactly one 700 ms tick.
     */
    private AnimationSet scaleAnimationSet;
    private View countBackground;
    private TextView countText;
    /**
     * Background drawable for the count area; 0, the value left by the other constructors, keeps
     * the layout's own background.
     */
    private int backgroundRes;

    /**
     * Replaced by each startCountDown, so cancelCountDown only interrupts the most recently
     * started thread.
     */
    private Thread countThread;
    private CountDownListener listener;


    /**
     * Created with no looper argument, so it binds to the looper of the thread that constructs the
     * dialog; the countdown thread uses it to move each tick onto that thread.
     */
    private Handler handler = new Handler();


    /**
     * Interrupting wakes the thread out of its sleep so it stops posting ticks; clearing the
     * animation and hiding both views lets a later startCountDown begin from a clean state.
     */
    public void cancelCountDown(){
        if(this.countThread!=null)
            this.countThread.interrupt();
        this.countBackground.clearAnimation();
        countText.setVisibility(View.GONE);
        countBackground.setVisibility(View.GONE);
        this.dismiss();
    }


    public void setListener(CountDownListener listener) {
        this.listener = listener;
    }


    public CountDownDialog2(Context context) {
        super(context);
        initView();
    }

    public CountDownDialog2(Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    public CountDownDialog2(Context context, int themeResId, int backgroundRes) {
        super(context, themeResId);
        // Assigned before initView because initView applies it to the background view only when it
        // is non-zero.
        this.backgroundRes = backgroundRes;
        initView();
    }

    public CountDownDialog2(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView();
    }

    private void initView() {
        // Back presses don't close the dialog; it ends through the final animation,
        // cancelCountDown or an explicit dismiss.
        setCancelable(false);
        setContentView(R.layout.dialog_time_count_down);
        countText = (TextView) findViewById(R.id.tv_time_count);
        countBackground = findViewById(R.id.rl_time_count_bg);
        if (backgroundRes != 0) {
            countBackground.setBackgroundResource(backgroundRes);
        }
    }

    public void startCountDown() {
        // Set before show so the first frame already reads 3; the thread then posts 3 again at
        // once, this time with its animation.
        countText.setText("3");
        countText.setVisibility(View.VISIBLE);
        countBackground.setVisibility(View.VISIBLE);

        if (scaleAnimationSet==null){
            // false lets each child animation keep its own interpolator instead of sharing one
            // from the set.
            scaleAnimationSet =new AnimationSet(false);
            //两个scale动画，第一个是放大到1.6倍，0.35s, 第二个是缩小到0.625倍， 0.35s.
            Animation scale1 = new ScaleAnimation(1f, 1.6f, 1f, 1.6f, AnimationSet.RESTART, 0.5f, AnimationSet.RESTART, 0.5f);
            Animation scale2 = new ScaleAnimation(1f, 0.625f, 1f, 0.625f, AnimationSet.RESTART, 0.5f, AnimationSet.RESTART, 0.5f);
            scale1.setDuration(350);
            scale1.setInterpolator(new AccelerateInterpolator());
            scale2.setInterpolator(new DecelerateInterpolator());
            scale2.setDuration(350);
            // Offsetting the second scale by the first one's length runs them one after the other,
            // and 1.6 × 0.625 = 1.0, so each digit ends at its normal size. AnimationSet.RESTART
            // has the value 1, the same as Animation.RELATIVE_TO_SELF, so the 0.5f pivots sit at
            // the view's own centre.
            scale2.setStartOffset(350);
            scaleAnimationSet.addAnimation(scale1);
            scaleAnimationSet.addAnimation(scale2);
        }
        show();
        this.countThread = new Thread() {
            @Override
            public void run() {
                int count = 3;
                // count-- yields the value before decrementing, so the loop posts 3, 2, 1 and 0
                // and sleeps 700 ms after each. That puts 0 about 2.1 s after 3; the sleep after 0
                // only precedes the loop's exit.
                while (count >= 0) {
                    final String cntTxt = String.valueOf(count--);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (cntTxt.equals("0")) {
                                // Final tick: a 200 ms zoom of the background to 1.7×. Its end
                                // hides the views, dismisses the dialog and only then notifies the
                                // listener.
                                Animation alphaAnimation = new ScaleAnimation(1f, 1.7f, 1f, 1.7f, AnimationSet.RESTART, 0.5f, AnimationSet.RESTART, 0.5f);
                                alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {

                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        countText.setVisibility(View.GONE);
                                        countBackground.setVisibility(View.GONE);
                                        dismiss();
                                        if (listener != null) {
                                            listener.onFinish();
                                        }
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                alphaAnimation.setInterpolator(new AccelerateInterpolator(1f));
                                alphaAnimation.setDuration(200);
                                countBackground.startAnimation(alphaAnimation);
                            } else {
                                countText.setText(cntTxt);
                                countBackground.startAnimation(scaleAnimationSet);
                            }
                        }
                    });

                    try {
                        Thread.sleep(700);
                    } catch (InterruptedException e) {
                        // An interrupt from cancelCountDown lands here during a sleep; returning
                        // stops any further ticks from being posted.
                        CountDownDialog2.this.dismiss();
                        return ;
                    }
                }
            }
        };
        this.countThread.start();
    }

    public interface CountDownListener {
        void onFinish();
    }

}
