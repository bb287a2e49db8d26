/*
 * Test screen where tapping the start text plays a Lottie animation from a raw resource, logs its
 * start and end, and plays a short sound from a SoundPool. The sound is loaded once in onCreate
 * and the pool is released in onDestroy.
 */
package com.pelbelor.xxxx.aphone.common.activity;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.Logger2;

import zhl.common.base.BaseActivity;

public class LottieTestActivity extends BaseActivity {

    private LottieAnimationView lottieView;
    private TextView tvStart;
    private SoundPool soundPool;
    /**
     * Id returned by SoundPool.load. Loading is asynchronous, so a tap before it finishes may play
     * nothing.
     */
    private int soundId;
    public static void start(Context context) {
        Intent i = new Intent(context, LottieTestActivity.class);
        context.startActivity(i);
    }

    private void initViews() {
        setupClickListener();
    }

    private void setupClickListener() {
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lottieView.setAnimation(R.raw.test);
                lottieView.playAnimation();
                // Old listeners are removed before a new one is added, so repeated taps do not
                // pile up duplicate log lines. The animation has already been started on the line
                // before, so its start callback can be missed.
                lottieView.removeAllAnimatorListeners();
                lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        Logger2.debug("yy-----onAnimationStart");
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        Logger2.debug("yy-----onAnimationEnd");

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                // Plays at left volume 0.5 and right volume 0.7 with priority 3, no loop (0 means
                // play once) and normal rate 1.
                soundPool.play(soundId,0.5f,0.7f,3,0,1);

            }
        });
    }

    private void loadSound() {
        // Up to 10 sounds can play at once on the system stream.
        soundPool = new SoundPool(10, AudioManager.STREAM_SYSTEM, 5);
        soundId = soundPool.load(context, R.raw.getlowscore, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lottie_test);

        lottieView = findViewById(R.id.animation_view);
        tvStart = findViewById(R.id.tv_start);

        // The click listener reads soundPool only when tapped, so it can be set up before
        // loadSound runs.
        initViews();
        loadSound();
    }

    @Override
    protected void onDestroy() {
        // The pool is released before super.onDestroy, and the field is nulled so it is not used
        // after release.
        if (soundPool != null) {
            soundPool.release();
            soundPool = null;
        }
        super.onDestroy();
    }
}
