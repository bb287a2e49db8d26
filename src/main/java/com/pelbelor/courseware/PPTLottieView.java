/*
 * Shows a Lottie animation inside a slide shape, loading it in the background from a URL or a
 * local file and playing it on request. fillState applies the shape style, picks the source and
 * starts the load; the shared lottieListener receives the finished composition and sets
 * isLoadLottieSuccess. playLottie can be called before loading finishes: it then stores the speed
 * and loop text and sets needPlay, and the listener replays the request once the composition
 * arrives. Detaching from the window cancels playback and removes every listener.
 */
package com.pelbelor.courseware;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.entity.Presentation;
import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.LottieListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

public class PPTLottieView extends BasePPTClipLayout {
    public LottieAnimationView lottieView;
    /**
     * Set only by lottieListener; while false, playLottie defers and stopLottie does nothing.
     */
    public boolean isLoadLottieSuccess;
    /**
     * Together with originalSpeed and loop, holds a play request made before the composition
     * loaded.
     */
    public boolean needPlay;
    public String originalSpeed;
    public String loop;
    private Animator.AnimatorListener listener;

    public PPTLottieView(Context context) {
        super(context);
        initView(context);
    }

    public PPTLottieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PPTLottieView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PPTLottieView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        lottieView = new LottieAnimationView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        lottieView.setLayoutParams(lp);


        addView(lottieView);
    }

    public void fillState(Presentation.Slide.Shape.ShapeStyleBean shapeBean, float widthRatio, String path, CoursewareSlideView slideView) {

        setShapeStyle(shapeBean, widthRatio);
        String src = path;
        if (!TextUtils.isEmpty(src)) {
            // If the slide view returns a non-empty local path for this source, that path replaces
            // the given one.
            String localLottiePath = slideView.getLocalMediaPath(src, 6);
            if (!TextUtils.isEmpty(localLottiePath)) {
                src = localLottiePath;
            }

            // Any source beginning with "http", including "https", goes to the network loader,
            // with the URL also used as the cache key.
            if (src.startsWith("http")) {
                LottieCompositionFactory.fromUrl(getContext(), src, src).addListener(lottieListener);
            } else {
                // If the file is missing, the exception is swallowed and no listener is added, so
                // isLoadLottieSuccess stays false and later play calls only set needPlay.
                try {
                    File file = new File(src);
                    FileInputStream stream =
                            new FileInputStream(file);
                    LottieCompositionFactory.fromJsonInputStream(stream, src).addListener(lottieListener);
                } catch (FileNotFoundException e) {
                }
            }
        }
    }

    private LottieListener<LottieComposition> lottieListener = new LottieListener<LottieComposition>() {
        @Override
        public void onResult(LottieComposition result) {
            if (lottieView != null) {
                isLoadLottieSuccess = true;
                lottieView.setComposition(result);
                if (needPlay) {
                    // Cleared before replaying so a deferred request runs only once.
                    needPlay = false;
                    playLottie(originalSpeed, loop, listener);
                }
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // Stops playback and drops the composition, animator and update listeners before the view
        // leaves the window.
        if (lottieView != null) {
            lottieView.cancelAnimation();
            lottieView.clearAnimation();
            lottieView.removeAllLottieOnCompositionLoadedListener();
            lottieView.removeAllAnimatorListeners();
            lottieView.removeAllUpdateListeners();
        }
        super.onDetachedFromWindow();
    }

    public void playLottie(String speedStr, String loopStr, Animator.AnimatorListener listener) {
        // 设置速度
        float speed = 1;
        try {
            speed = Float.parseFloat(speedStr);
        } catch (final NumberFormatException | NullPointerException e) {
        }

        this.listener = listener;
        // 清掉所有监听器
        lottieView.removeAllAnimatorListeners();
        if (this.listener != null) {
            lottieView.addAnimatorListener(this.listener);
        }

        if (isLoadLottieSuccess) {
            lottieView.setSpeed(speed);
            // Only the text "循环" sets infinite repeat; any other value leaves the repeat count as
            // it was.
            if (!TextUtils.isEmpty(loopStr) && loopStr.equalsIgnoreCase("循环")) {
                lottieView.setRepeatCount(ValueAnimator.INFINITE);
            }
            lottieView.playAnimation();
        } else {
            needPlay = true;
            this.originalSpeed = speedStr;
            this.loop = loopStr;
        }
    }

    public void stopLottie() {
        if (isLoadLottieSuccess) {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
                // After cancelling, the animation is set back to frame 1; nothing happens if it is
                // not loaded or not running.
                lottieView.setFrame(1);
            }
        }
    }
}
