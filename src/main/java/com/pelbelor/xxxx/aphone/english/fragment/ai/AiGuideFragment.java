/*
 * Drives one page of a four-step photo-taking guide, where the page's step comes from the integer
 * argument set in newInstance (0 scale, 1 rotation, 2 lighting, 3 tap-to-capture). bindViews reads
 * that step and the host activity's current index. initData builds the frame animations and lays
 * out the step, and the visibility callbacks then start or reset the step's animation. The three
 * property animations share one pattern: build the animator once, cancel it and clear its Handler,
 * restore the view, then post the start one second later. Each Handler carries only its own
 * animation's delayed work, so clearing it drops whatever that animation still had pending.
 */
package com.pelbelor.xxxx.aphone.english.fragment.ai;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.percentlayout.widget.PercentRelativeLayout;

import com.github.chrisbanes.photoview.PhotoView;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.fragment.BaseVpFragment;
import com.pelbelor.xxxx.aphone.english.activity.ai.AiTakePictureActivity;

public class AiGuideFragment extends BaseVpFragment {

    /**
     * Bundle key under which newInstance stores the step number; bindViews reads it back with 0 as
     * the default.
     */
    public static final String SUBJECT_ID_ARG_KEY = "SUBJECT_ID_KEY";
    /**
     * Two one-shot frames of 1000 ms each, built in initData; it stays null until then, and
     * startFingerAnimation skips all finger work while it is null.
     */
    public AnimationDrawable fingerAnimation;
    /**
     * Shown in resultView 2000 ms after the finger animation starts, which is when the finger's
     * two frames have played.
     */
    public AnimationDrawable resultAnimation;
    private TextView petSayText;
    private PhotoView tableView;
    private PercentRelativeLayout orientationLayout;
    private ImageView targetView;
    private ImageView paperView;
    private View lightShadowView;
    private ImageView downView;
    private ImageView resultView;
    private View downShadowView;
    /**
     * Step this page shows; only 0 to 3 select a layout or animation, and any other value leaves
     * the views as inflated, except where resetStepState applies the final-step visuals.
     */
    private int subjectId = 0;
    /**
     * Scale the step-0 animation ends at; steps 1 to 3 are laid out at this scale so the paper and
     * table look as step 0 left them.
     */
    private float targetScale = 1.454f;
    /**
     * Page index the host activity reported at bind time; showStepState starts the animation
     * immediately only when it equals subjectId.
     */
    private int currentIndex = 0;
    /**
     * Created with the constructing thread's Looper, and each handler holds only one animation's
     * delayed runnables, so removeCallbacksAndMessages(null) cancels just that step's pending
     * start.
     */
    private Handler fingerHandler = new Handler();
    private Handler rotationHandler = new Handler();
    private Handler scaleHandler = new Handler();
    private Handler backgroundHandler = new Handler();
    private ObjectAnimator rotationAnimator;
    private ValueAnimator scaleAnimator;
    private ObjectAnimator backgroundAnimator;
    /**
     * Set at the start of initData; the visibility callbacks do nothing before then, because
     * fingerAnimation and the step layout are only set up there.
     */
    private boolean initialized;

    public AiGuideFragment() {
    }

    /**
     * Cancels a running fade, restores the shadow's starting color and drops any start still
     * queued on backgroundHandler, so after startBackgroundAnimation posts again at most one start
     * is pending.
     */
    private void resetBackgroundAnimation() {
        if (backgroundAnimator != null && backgroundAnimator.isRunning()) {
            backgroundAnimator.cancel();
        }
        lightShadowView.setBackgroundColor(Color.parseColor("#38000000"));
        if (backgroundHandler != null) {
            backgroundHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Counterpart for the zoom: stops it, drops a queued start and returns the paper and table to
     * scale 1, so the next run begins from the animator's first value.
     */
    private void resetScaleAnimation() {
        if (scaleAnimator != null && scaleAnimator.isRunning()) {
            scaleAnimator.cancel();
        }

        if (scaleHandler != null) {
            scaleHandler.removeCallbacksAndMessages(null);
        }

        paperView.setScaleX(1f);
        paperView.setScaleY(1f);
        tableView.setScale(1f);
    }

    /**
     * Applies the final-step look (shadow shown, result and bottom shadow hidden, finger-up image)
     * and cancels a pending result reveal; it runs both before the finger animation and at the
     * start of every reset.
     */
    private void showFinalStep() {
        petSayText.setText("最后，点击拍照按钮 检查本页内容！");

        lightShadowView.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        downShadowView.setVisibility(View.GONE);
        downView.setImageResource(R.drawable.ai_guide_take_fingure_up);
        if (null != fingerHandler) {
            fingerHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Stops the wobble, drops a queued start and sets the paper back to 0 degrees.
     */
    private void resetRotationAnimation() {
        if (rotationAnimator != null && rotationAnimator.isRunning()) {
            rotationAnimator.cancel();
        }

        if (rotationHandler != null) {
            rotationHandler.removeCallbacksAndMessages(null);
        }

        paperView.setRotation(0);
    }

    /**
     * ofInt on the "BackgroundColor" property calls setBackgroundColor through reflection.
     * ArgbEvaluator blends each channel, so the 3000 ms fade goes from translucent black to fully
     * transparent rather than interpolating the packed int.
     */
    private void startBackgroundAnimation() {
        if (backgroundAnimator == null) {
            backgroundAnimator = ObjectAnimator.ofInt(lightShadowView, "BackgroundColor",
                    Color.parseColor("#38000000"), Color.parseColor("#00000000"));
            backgroundAnimator.setDuration(3000);
            backgroundAnimator.setEvaluator(new ArgbEvaluator());

        }
        // Reset before posting so a repeated call cancels the previous run and its queued start;
        // the animator itself is reused.
        resetBackgroundAnimation();
        if (null != backgroundHandler) {
            // The 1000 ms delay keeps the reset state on screen before the fade begins.
            backgroundHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    backgroundAnimator.start();
                }
            }, 1000);
        }

    }

    /**
     * The update listener applies each animated value to both paperView axes and to the PhotoView
     * zoom, so they grow together from 1 to targetScale (1.454) over 3000 ms.
     */
    private void startScaleAnimation() {
        if (scaleAnimator == null) {
            scaleAnimator = ValueAnimator.ofFloat(1f, targetScale);
            scaleAnimator.setDuration(3000);
            scaleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    Float scale = (Float) animation.getAnimatedValue();
                    paperView.setScaleX(scale);
                    paperView.setScaleY(scale);
                    tableView.setScale(scale);

                }
            });
        }
        resetScaleAnimation();
        if (null != scaleHandler) {
            scaleHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    scaleAnimator.start();
                }
            }, 1000);
        }

    }

    /**
     * Order matters: showFinalStep clears any earlier reveal, the one-shot finger drawable plays
     * up then down over 2000 ms, and the posted runnable then swaps in the result animation,
     * restores the bottom image and shows the bottom shadow.
     */
    private void startFingerAnimation() {
        showFinalStep();
        if (null != fingerAnimation) {
            downView.setImageDrawable(fingerAnimation);
            fingerAnimation.start();
            if (null != fingerHandler) {
                fingerHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        petSayText.setText("点击这里，查看识别 结果吧！");
                        resultView.setVisibility(View.VISIBLE);
                        resultView.setImageDrawable(resultAnimation);
                        resultAnimation.start();
                        downView.setImageResource(R.drawable.ai_guide_bottom);
                        downShadowView.setVisibility(View.VISIBLE);
                    }
                }, 2000);
            }
        }
    }

    /**
     * The keyframes swing the paper through shrinking angles, ±30 then ±25 down to ±5, and end at
     * 0. BounceInterpolator reshapes the timing so that progress through them bounces as it nears
     * the end of the 3000 ms.
     */
    private void startRotationAnimation() {
        if (rotationAnimator == null) {
            rotationAnimator = ObjectAnimator.ofFloat(paperView, "rotation", -30, 30, -25, 25, -20, 20, -15, 15, -10, 10, -5, 5, 0);
            rotationAnimator.setDuration(3000);
            rotationAnimator.setInterpolator(new BounceInterpolator());
        }
        resetRotationAnimation();
        if (null != rotationHandler) {
            rotationHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rotationAnimator.start();
                }
            }, 1000);
        }

    }

    /**
     * Starts only the animation and assumes the step's static layout is already in place; for
     * values outside 0 to 3 nothing runs.
     */
    private void playCurrentStep() {
        if (subjectId == 0) {
            startScaleAnimation();
        } else if (subjectId == 1) {
            startRotationAnimation();
        } else if (subjectId == 2) {
            startBackgroundAnimation();
        } else if (subjectId == 3) {
            startFingerAnimation();
        }
    }

    /**
     * Lays out the views for subjectId and, when this page is the activity's current one, starts
     * its animation at once, so the page that was current at bind time animates without waiting
     * for a later visibility change.
     */
    private void showStepState() {
        if (subjectId == 0) {

            petSayText.setText("首先，作业本大小需 和取景框一致！");
            targetView.setVisibility(View.VISIBLE);
            orientationLayout.setVisibility(View.GONE);
            lightShadowView.setVisibility(View.GONE);
            resultView.setVisibility(View.GONE);
            downShadowView.setVisibility(View.GONE);
            downView.setImageResource(R.drawable.ai_guide_bottom);
            // Step 0 begins unzoomed, matching the scale animator's start value of 1.
            paperView.setScaleX(1f);
            paperView.setScaleY(1f);
            tableView.setScale(1f);
            if (currentIndex == subjectId) {
                startScaleAnimation();
            }

        } else if (subjectId == 1) {
            petSayText.setText("其次，作业本请保持 水平垂直！");
            targetView.setVisibility(View.GONE);
            orientationLayout.setVisibility(View.VISIBLE);
            lightShadowView.setVisibility(View.GONE);
            resultView.setVisibility(View.GONE);
            downShadowView.setVisibility(View.GONE);
            downView.setImageResource(R.drawable.ai_guide_bottom);
            // Step 1 shows step 0's end state, with the paper and table already at targetScale.
            paperView.setScaleX(targetScale);
            paperView.setScaleY(targetScale);
            tableView.setScale(targetScale);
            if (currentIndex == subjectId) {
                startRotationAnimation();
            }
        } else if (subjectId == 2) {
            petSayText.setText("然后，请保持光线明亮！");
            targetView.setVisibility(View.GONE);
            orientationLayout.setVisibility(View.GONE);
            lightShadowView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            downShadowView.setVisibility(View.GONE);
            downView.setImageResource(R.drawable.ai_guide_bottom);
            paperView.setScaleX(targetScale);
            paperView.setScaleY(targetScale);
            tableView.setScale(targetScale);
            if (currentIndex == subjectId) {
                startBackgroundAnimation();
            }
        } else if (subjectId == 3) {
            // Step 3 repeats showFinalStep's visuals and additionally hides the target and
            // orientation views.
            petSayText.setText("最后，点击拍照按钮 检查本页内容！");
            targetView.setVisibility(View.GONE);
            orientationLayout.setVisibility(View.GONE);
            lightShadowView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            downShadowView.setVisibility(View.GONE);
            paperView.setScaleX(targetScale);
            paperView.setScaleY(targetScale);
            tableView.setScale(targetScale);
            downView.setImageResource(R.drawable.ai_guide_take_fingure_up);
            if (currentIndex == subjectId) {
                startFingerAnimation();
            }
        }
    }

    /**
     * Stores the step as a fragment argument, which is restored when the fragment is re-created,
     * unlike a value passed through a constructor field.
     */
    public static AiGuideFragment newInstance(int position) {
        AiGuideFragment aiGuideFragment = new AiGuideFragment();
        Bundle args = new Bundle();
        args.putInt(SUBJECT_ID_ARG_KEY, position);
        aiGuideFragment.setArguments(args);
        return aiGuideFragment;
    }

    /**
     * Returns the page to its static layout. All three animators and their queued starts are
     * cancelled, showFinalStep drops the pending result reveal, and the branch then overwrites the
     * views for subjectId. For a value outside 0 to 3, the final-step visuals remain.
     */
    private void resetStepState() {
        resetRotationAnimation();
        resetScaleAnimation();
        resetBackgroundAnimation();
        showFinalStep();
        if (subjectId == 0) {
            petSayText.setText("首先，作业本大小需 和取景框一致！");
            targetView.setVisibility(View.VISIBLE);
            orientationLayout.setVisibility(View.GONE);
            lightShadowView.setVisibility(View.GONE);
            resultView.setVisibility(View.GONE);
            downShadowView.setVisibility(View.GONE);
            downView.setImageResource(R.drawable.ai_guide_bottom);
            paperView.setScaleX(1f);
            paperView.setScaleY(1f);
            tableView.setScale(1f);
        } else if (subjectId == 1) {
            petSayText.setText("其次，作业本请保持 水平垂直！");
            targetView.setVisibility(View.GONE);
            orientationLayout.setVisibility(View.VISIBLE);
            lightShadowView.setVisibility(View.GONE);
            resultView.setVisibility(View.GONE);
            downShadowView.setVisibility(View.GONE);
            downView.setImageResource(R.drawable.ai_guide_bottom);
            paperView.setScaleX(targetScale);
            paperView.setScaleY(targetScale);
            tableView.setScale(targetScale);
        } else if (subjectId == 2) {
            petSayText.setText("然后，请保持光线明亮！");
            targetView.setVisibility(View.GONE);
            orientationLayout.setVisibility(View.GONE);
            lightShadowView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            downShadowView.setVisibility(View.GONE);
            downView.setImageResource(R.drawable.ai_guide_bottom);
            paperView.setScaleX(targetScale);
            paperView.setScaleY(targetScale);
            tableView.setScale(targetScale);
        } else if (subjectId == 3) {
            petSayText.setText("最后，点击拍照按钮 检查本页内容！");
            targetView.setVisibility(View.GONE);
            orientationLayout.setVisibility(View.GONE);
            lightShadowView.setVisibility(View.VISIBLE);
            resultView.setVisibility(View.GONE);
            downShadowView.setVisibility(View.GONE);
            paperView.setScaleX(targetScale);
            paperView.setScaleY(targetScale);
            tableView.setScale(targetScale);
            downView.setImageResource(R.drawable.ai_guide_take_fingure_up);
        }
    }

    private PercentRelativeLayout petLayout;
    private ImageView petView;

    @Override
    public int getLayoutId() {
        return R.layout.ai_guide_item;
    }

    @Override
    public void bindViews() {
        petSayText = (TextView) rootView.findViewById(R.id.tv_pet_say);
        tableView = (PhotoView) rootView.findViewById(R.id.pv_table);
        orientationLayout = (PercentRelativeLayout) rootView.findViewById(R.id.rl_orientation);
        targetView = (ImageView) rootView.findViewById(R.id.iv_target);
        paperView = (ImageView) rootView.findViewById(R.id.iv_paper);
        lightShadowView = rootView.findViewById(R.id.v_light_shadow);
        resultView = (ImageView) rootView.findViewById(R.id.iv_result);
        downView = (ImageView) rootView.findViewById(R.id.iv_down);
        downShadowView = rootView.findViewById(R.id.v_down_shadow);
        petView = (ImageView) rootView.findViewById(R.id.iv_pet);
        petLayout = (PercentRelativeLayout) rootView.findViewById(R.id.rl_pet);
        // When there are no arguments, subjectId stays 0 and the page shows the scale step.
        if (getArguments() != null) {
            subjectId = getArguments().getInt(SUBJECT_ID_ARG_KEY, 0);
        }
        // The cast requires the host to be AiTakePictureActivity, and any other host makes it
        // throw ClassCastException; a null activity leaves currentIndex at 0.
        AiTakePictureActivity activity = (AiTakePictureActivity) getActivity();
        if (null != activity) {
            currentIndex = activity.currentIndex;
        }
        // Posted so it runs after layout, when the measured height is known. Example: a 220 px pet
        // image gives 0.18181819 × 220 = 40.0000018, which truncates to 40, so petLayout gets a
        // bottomMargin of -40.
        petView.post(new Runnable() {
            @Override
            public void run() {
                int mLayoutHeight = petView.getMeasuredHeight();
                int mBottomMargin = (int) (0.18181819f * mLayoutHeight);
                PercentRelativeLayout.LayoutParams params = (PercentRelativeLayout.LayoutParams) petLayout.getLayoutParams();
                params.bottomMargin = -mBottomMargin;
                petLayout.setLayoutParams(params);
            }
        });
    }

    @Override
    public void initData() {
        // The drawables are built before showStepState, so a step-3 page that is current at bind
        // time can play the finger animation.
        initialized = true;
        fingerAnimation = new AnimationDrawable();
        fingerAnimation.addFrame(getResources().getDrawable(R.drawable.ai_guide_take_fingure_up), 1000);
        fingerAnimation.addFrame(getResources().getDrawable(R.drawable.ai_guide_take_fingure_down), 1000);
        // setOneShot(true) makes each start play the two frames once and stop on the last, leaving
        // the finger down until the reveal replaces the image.
        fingerAnimation.setOneShot(true);
        resultAnimation = new AnimationDrawable();
        resultAnimation.addFrame(getResources().getDrawable(R.drawable.ai_guide_result_1), 1000);
        resultAnimation.addFrame(getResources().getDrawable(R.drawable.ai_guide_result_2), 1000);
        resultAnimation.setOneShot(true);
        showStepState();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Clears every handler so that no delayed start or result reveal touches the views after
     * destruction; animators that are already running are not cancelled here.
     */
    @Override
    public void onDestroy() {
        if (null != fingerHandler) {
            fingerHandler.removeCallbacksAndMessages(null);
        }
        if (null != rotationHandler) {
            rotationHandler.removeCallbacksAndMessages(null);
        }
        if (null != scaleHandler) {
            scaleHandler.removeCallbacksAndMessages(null);
        }
        if (null != backgroundHandler) {
            backgroundHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Plays only the animation, relying on the layout set by initData or by resetStepState when
     * the page last went out of view.
     */
    @Override
    protected void onFragmentVisible() {
        if (initialized) {
            playCurrentStep();
        }
        super.onFragmentVisible();
    }

    /**
     * Undoes the step's animation and restores its static layout, so the next visible call replays
     * the step from the start.
     */
    @Override
    protected void onFragmentInvisible() {
        if (initialized) {
            resetStepState();
        }
        super.onFragmentVisible();
    }
}
