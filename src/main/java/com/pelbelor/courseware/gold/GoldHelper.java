/*
 * Drives the star reward overlay: showGoldIcons(true) calls doStarAnim, which shows the overlay
 * and plays the Lottie star. The shared lottieListener fades the dimming background in when the
 * star starts and out when it ends. When the star ends with a positive thisTimeGoldCount,
 * doMoveAnim flies the star along a curve into the gold icon; otherwise the overlay is reset at
 * once. Either path finishes with resetLottieView and showGoldIcons(false), which refreshes the
 * gold total and lazily creates the SoundPool. getStar separately submits a star number through
 * pptHomeControl.listener unless starResponseEntity already records it.
 */
package com.pelbelor.courseware.gold;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.media.AudioManager;
import android.media.SoundPool;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelbelor.courseware.PPTHomeControl;
import com.pelbelor.courseware.R;
import com.pelbelor.courseware.entity.PPTGetStarResponseEntity;
import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.List;

public class GoldHelper {

    /**
     * Count passed to doStarAnim when showGoldIcons is called with true, so the label reads "+10".
     */
    private static final int DEFAULT_GOLD_COUNT = 10;
    public RelativeLayout rlLottie;
    public LottieAnimationView lottieGetStar;
    public TextView tv_gold;
    public ImageView iv_gold;
    public LinearLayout ll_gold;
    public TextView tv_get_gold;
    public View lottieBgView;
    public ImageView iv_great_center;
    public ImageView iv_great_bottom;
    public ObjectAnimator lottieBgShowAnim, lottieBgHideAnim;
    public SoundPool soundPool;
    /**
     * Stays 0 until the background load in showGoldIcons returns, and both play calls skip the
     * sound while it is 0.
     */
    public int sound_Id = 0;

    //历史获得星星数据
    public PPTGetStarResponseEntity starResponseEntity;
    /**
     * Built on the first doMoveAnim call and reused afterwards, together with its update listener.
     */
    ValueAnimator moveAnimator;
    MoveAnimatorListener animatorListener;

    private Animator.AnimatorListener lottieListener = new Animator.AnimatorListener() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (sound_Id != 0 && soundPool != null) {
                soundPool.play(sound_Id, 1, 1, 0, 0, 1);
            }
            // lottieBgShowAnim is created in doStarAnim before playAnimation, so it is non-null by
            // the time the star starts.
            lottieBgShowAnim.start();
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            lottieBgHideAnim.start();
            // doStarAnim's nonzero branch sets thisTimeGoldCount before playing, so a positive
            // count flies the star to the gold icon; zero or a negative count skips the flight and
            // resets immediately.
            if (thisTimeGoldCount > 0) {
                doMoveAnim();
            } else {
                resetLottieView();
                showGoldIcons(false);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    };
    public PPTHomeControl pptHomeControl;
    public View decorView;

    /**
     * Amount shown as "+n" for the current reward; onAnimationEnd reads it to choose between the
     * flight and an immediate reset.
     */
    public int thisTimeGoldCount;

    /**
     * Moves, shrinks and fades lottieGetStar along a measured path as the animated fraction goes
     * from 0 to 1; setData must be called before the animator starts.
     */
    private class MoveAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        private PathMeasure measure;
        private float pathLength;
        private Path path;
        private int[] lottieLocation;

        public MoveAnimatorListener() {
            measure = new PathMeasure();
        }

        public Path getPath() {
            return path;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (Float) animation.getAnimatedValue();
            // Converts the fraction into a distance along the path, so 0.5 on a 400-pixel path
            // gives the point 200 pixels in.
            float distance = pathLength * value;
            float[] currentPosition = new float[2];
            float[] tan = new float[2];
            measure.getPosTan(distance, currentPosition, tan);

            // Translation is relative to lottieLocation, the star's starting center, so at
            // fraction 0 both offsets are 0 and the view stays in its laid-out place.
            lottieGetStar.setTranslationX(currentPosition[0] - lottieLocation[0]);
            lottieGetStar.setTranslationY(currentPosition[1] - lottieLocation[1]);
            // Scale and alpha shrink together with a floor of 0.4: fraction 0.3 gives 0.7, while
            // fraction 0.8 would give 0.2 and is raised to 0.4.
            float scale = 1 - value;
            if (scale < 0.4) {
                scale = 0.4f;
            }
            lottieGetStar.setScaleX(scale);
            lottieGetStar.setScaleY(scale);
            lottieGetStar.setAlpha(scale);
        }

        /**
         * Measures the path once here, so onAnimationUpdate only scales the cached length.
         */
        public void setData(Path path, int[] lottieLocation) {
            this.path = path;
            this.lottieLocation = lottieLocation;
            measure.setPath(this.path, false);
            pathLength = measure.getLength();
        }
    }

    /**
     * decorView must contain every view ID looked up below; the star listener is registered only
     * here, once per helper.
     */
    public GoldHelper(PPTHomeControl pptHomeControl, View decorView) {
        this.pptHomeControl = pptHomeControl;
        this.decorView = decorView;
        rlLottie = decorView.findViewById(R.id.rl_lottie);
        lottieGetStar = decorView.findViewById(R.id.lottie_get_star);
        tv_gold = decorView.findViewById(R.id.tv_gold);
        iv_gold = decorView.findViewById(R.id.iv_gold);
        ll_gold = decorView.findViewById(R.id.ll_gold);
        tv_get_gold = decorView.findViewById(R.id.tv_get_gold);
        lottieBgView = decorView.findViewById(R.id.lottie_bg);
        lottieGetStar.addAnimatorListener(lottieListener);
        iv_great_center = decorView.findViewById(R.id.iv_great_center);
        iv_great_bottom = decorView.findViewById(R.id.iv_great_bottom);
    }

    private void doMoveAnim() {
        // Screen positions are read only on the first call, so later rewards replay the same path
        // even if the layout moved.
        if (moveAnimator == null) {
            int[] middlePoint = new int[2];
            int[] endPoint = new int[2];
            iv_gold.getLocationOnScreen(endPoint);
            // Converts the top-left screen location to the center using the measured size, so a
            // 40-pixel-wide icon at x=100 gives x=120.
            endPoint[0] = (int) (endPoint[0] + iv_gold.getMeasuredWidth() / 2f);
            endPoint[1] = (int) (endPoint[1] + iv_gold.getMeasuredHeight() / 2f);

            int[] startPoint = new int[2];
            lottieGetStar.getLocationOnScreen(startPoint);
            startPoint[0] = (int) (startPoint[0] + lottieGetStar.getMeasuredWidth() / 2f);
            startPoint[1] = (int) (startPoint[1] + lottieGetStar.getMeasuredHeight() / 2f);

            // The control point takes the gold icon's x and the star's y, so the quadratic curve
            // leaves horizontally and bends down or up into the icon.
            middlePoint[0] = endPoint[0];
            middlePoint[1] = startPoint[1];

            Path path = new Path();
            path.moveTo(startPoint[0], startPoint[1]);
            path.quadTo(middlePoint[0], middlePoint[1], endPoint[0], endPoint[1]);

            moveAnimator = ValueAnimator.ofFloat(0, 1);
            moveAnimator.setDuration(500);
            animatorListener = new MoveAnimatorListener();
            animatorListener.setData(path, startPoint);
            moveAnimator.setInterpolator(new AccelerateInterpolator());
            moveAnimator.addUpdateListener(animatorListener);
            moveAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);

                    // The star returns to its untransformed state before the overlay is hidden, so
                    // the next reward starts from the laid-out position.
                    resetLottieView();
                    showGoldIcons(false);
                }
            });
        }

        moveAnimator.start();
    }

    /**
     * Clears every transform the move animation applied, then hides the whole overlay.
     */
    private void resetLottieView() {
        lottieGetStar.setTranslationX(0);
        lottieGetStar.setTranslationY(0);
        lottieGetStar.setScaleX(1f);
        lottieGetStar.setScaleY(1f);
        lottieGetStar.setAlpha(1f);

        rlLottie.setVisibility(View.GONE);
    }

    /**
     * 获得星星动画
     */
    public void doStarAnim(int count) {
        // The background fade animators are created on the first reward and reused; lottieListener
        // relies on them being set before the star plays.
        if (lottieBgShowAnim == null) {
            lottieBgShowAnim = ObjectAnimator.ofFloat(lottieBgView, "alpha", 0f, 0.5f);
            lottieBgShowAnim.setDuration(300);
            lottieBgHideAnim = ObjectAnimator.ofFloat(lottieBgView, "alpha", 0.5f, 0f);
            lottieBgHideAnim.setDuration(300);
        }
        // Zero shows only the center image and sound without playing the Lottie star, so
        // lottieListener never fires and the overlay is hidden by the delayed runnable instead.
        if (count == 0) {
            rlLottie.setVisibility(View.VISIBLE);
            lottieBgView.setBackgroundColor(Color.parseColor("#b4000000"));
            lottieBgView.setAlpha(0.5f);
            lottieGetStar.setVisibility(View.INVISIBLE);
            tv_get_gold.setVisibility(View.INVISIBLE);
            iv_great_bottom.setVisibility(View.INVISIBLE);
            iv_great_center.setVisibility(View.VISIBLE);
            if (sound_Id != 0 && soundPool != null) {
                soundPool.play(sound_Id, 1, 1, 0, 0, 1);
            }
            // Hides the overlay 800 ms later, regardless of any other reward shown in between.
            rlLottie.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rlLottie.setVisibility(View.GONE);
                }
            }, 800);
        } else {
            lottieGetStar.setVisibility(View.VISIBLE);
            tv_get_gold.setVisibility(View.VISIBLE);
            iv_great_bottom.setVisibility(View.VISIBLE);
            iv_great_center.setVisibility(View.INVISIBLE);
            // Stored for lottieListener, which decides on the flight when the star animation ends.
            thisTimeGoldCount = count;
            tv_get_gold.setText("+" + thisTimeGoldCount);
            rlLottie.setVisibility(View.VISIBLE);
            lottieGetStar.playAnimation();
        }
    }

    //增加星星
    public void getStar(int starNo) {
        try {

            // Nothing is submitted when no listener is attached; a star already in
            // starResponseEntity.star_nos is also skipped, so each star number is sent at most
            // once per loaded history.
            if (pptHomeControl.listener != null) {
                //已获得的星星中不存在才去增加
                if (starResponseEntity == null || starResponseEntity.star_nos == null || !starResponseEntity.star_nos.contains(starNo)) {
                    List<Integer> starNos = new ArrayList<>();
                    starNos.add(starNo);
                    pptHomeControl.listener.submitAllLightStar(starNos);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //展示金币以及逻辑
    public void showGoldIcons(boolean is_get_gold) {
        try {
            if (is_get_gold) {
                //展示获得星星动画
                doStarAnim(DEFAULT_GOLD_COUNT);
            } else {
                //展示多少个金币
                if (starResponseEntity != null) {
                    // Integer division of the stored total by 100, so 1234 is shown as "12" and 99
                    // as "0".
                    tv_gold.setText(String.valueOf(starResponseEntity.gold_count / 100));
                }
                // The pool is created once; the sound is loaded on a separate thread, and sound_Id
                // is assigned only when that load call returns.
                if (soundPool == null) {
                    final SoundPool pool = new SoundPool(10, AudioManager.STREAM_MUSIC, 5);
                    soundPool = pool;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            sound_Id = pool.load(decorView.getContext(), R.raw.star_sound, 1);
                        }
                    }).start();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
