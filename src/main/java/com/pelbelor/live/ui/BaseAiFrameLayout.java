/*
 * A FrameLayout base for a tips banner. Each sequence either slides the given view in from the
 * right edge or fades it in, holds it, and then slides it off to the left or fades it out. Only
 * one AnimatorSet is tracked, so building a new sequence cancels the running one, and detaching
 * from the window cancels it too. Subclasses call bindViews after their layout is inflated, so
 * that setText has a target.
 */
package com.pelbelor.live.ui;

import com.pelbelor.live.R;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.TextView;
import display.DisplayUtils;

public class BaseAiFrameLayout extends FrameLayout {
    protected Context context;
    protected View tipsView;
    protected TextView tipsText;

    /**
     * The resting translationX after a slide-in: 30 dp converted to pixels once, at construction.
     */
    protected int offsetPx;
    private static final float OFFSET_DP = 30;

    // 统一管理动画
    private AnimatorSet currentAnimator;

    /**
     * Shared by the fade-in and both slide animators. The fade-out uses its own constant.
     */
    private static final long DURATION_MS = 1000;

    private static final long FADE_DURATION_MS = 1000;

    /**
     * 延迟时间
     */
    private static final long DELAY_MS = 3000;

    public BaseAiFrameLayout(Context context) {
        this(context, null);
    }

    public BaseAiFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAiFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.offsetPx = DisplayUtils.dp2px(context, OFFSET_DP);
    }

    /**
     * Both ids must exist in the subclass layout. Until this runs, tipsView and tipsText stay
     * null.
     */
    protected void bindViews() {
        this.tipsView = findViewById(R.id.view_live_ai_tips);
        this.tipsText = (TextView) findViewById(R.id.txt_live_ai_tips);
    }

    /**
     * 取消当前动画
     */
    protected void cancelAnimation() {
        // Only a running set is cancelled. An unstarted or finished set is left alone.
        if (currentAnimator != null && currentAnimator.isRunning()) {
            currentAnimator.cancel();
        }
    }

    protected void startFadeSequence(View view) {
        // The build step cancels the previous sequence before this reference is overwritten.
        currentAnimator = createFadeSequence(view);
        currentAnimator.start();
    }

    protected void startSlideSequence(View t) {
        startSlideSequence(t, null);
    }

    protected void startSlideSequence(View t, Animator.AnimatorListener animatorListener) {
        currentAnimator = createSlideSequence(t, animatorListener);
        currentAnimator.start();
    }

    protected AnimatorSet createFadeSequence(View t) {
        cancelAnimation();

        ObjectAnimator fadeIn = createFadeIn(t);
        ObjectAnimator fadeOut = createFadeOut(t);

        AnimatorSet set = new AnimatorSet();
        // The fade-out starts when the fade-in ends and waits DELAY_MS first. The view reaches
        // full opacity after 1000 ms, stays for 3000 ms, and is transparent at 5000 ms.
        set.play(fadeOut).after(fadeIn);
        set.play(fadeIn);
        return set;
    }

    protected AnimatorSet createSlideSequence(View t) {
        return createSlideSequence(t, null);
    }

    protected AnimatorSet createSlideSequence(View t, Animator.AnimatorListener animatorListener) {
        cancelAnimation();

        // The listener goes only on the slide-in animator, so it hears that step's start and end,
        // not those of the whole set.
        ObjectAnimator slideIn = createSlideIn(t, animatorListener);
        ObjectAnimator slideOut = createSlideOut(t);

        AnimatorSet set = new AnimatorSet();
        // The view slides in for 1000 ms, rests at offsetPx for 3000 ms, then slides out for 1000
        // ms.
        set.play(slideOut).after(slideIn);
        set.play(slideIn);
        return set;
    }


    protected ObjectAnimator createFadeIn(View t) {
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(t, "alpha", 0f, 1f);
        fadeIn.setDuration(DURATION_MS);
        return fadeIn;
    }

    /**
     * 滑入动画
     */
    protected ObjectAnimator createSlideIn(View t) {
        return createSlideIn(t, null);
    }

    protected ObjectAnimator createSlideIn(View t, Animator.AnimatorListener animatorListener) {
        int screenWidth = DisplayUtils.getScreenWidth(context);
        // For example, a 1080 px screen at density 3 gives a move from 1080 px, just past the
        // right edge, to 90 px.
        ObjectAnimator slideIn = ObjectAnimator.ofFloat(t, "translationX", screenWidth, offsetPx);
        slideIn.setInterpolator(new LinearInterpolator());
        slideIn.setDuration(DURATION_MS);
        if (animatorListener != null) {
            slideIn.addListener(animatorListener);
        }
        return slideIn;
    }

    /**
     * 淡出动画
     */
    protected ObjectAnimator createFadeOut(View t) {
        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(t, "alpha", 1f, 0f);
        fadeOut.setDuration(FADE_DURATION_MS);
        fadeOut.setStartDelay(DELAY_MS);
        return fadeOut;
    }

    /**
     * 滑出动画
     */
    protected ObjectAnimator createSlideOut(View t) {
        int screenWidth = DisplayUtils.getScreenWidth(context);
        // This starts where the slide-in stopped and ends one screen width past the left edge.
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(t, "translationX", offsetPx, -screenWidth);
        slideOut.setInterpolator(new LinearInterpolator());
        slideOut.setDuration(DURATION_MS);
        slideOut.setStartDelay(DELAY_MS);
        return slideOut;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling first stops the animators from driving a view that is no longer attached.
        cancelAnimation();
        super.onDetachedFromWindow();
    }

    public void setText(String text) {
        // Before bindViews has found the text view, the call does nothing.
        if (tipsText != null) {
            tipsText.setText(text);
        }
    }

    public void setText(SpannableStringBuilder text) {
        if (tipsText != null) {
            tipsText.setText(text);
        }
    }

    public void setText(SpannedString text) {
        if (tipsText != null) {
            tipsText.setText(text);
        }
    }
}
