/*
 * Shows a screen-sized rating dialog that lights zero to four stars one after another, sets a
 * caption image for the count reached and plays either a success sound or, for zero stars, another
 * sound. newInstance puts the star count and two flags in the arguments; onCreate reads them and
 * creates the Handler. onCreateDialog builds the dialog once, injects the views and then runs
 * initViews followed by initData. initData sizes the content for landscape, loads both sounds,
 * starts the stars and sets up the optional buttons, whose clicks go to the caller's listeners and
 * then dismiss the dialog.
 */
package com.pelbelor.xxxx.aphone.dialog;

import android.app.Dialog;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.ui.shinebutton.ShineButton;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import zhl.common.base.BaseDialogFragment;
import zhl.common.utils.DensityUtils;

/**
 * 评分星星弹窗
 */

public class ScoreStarFragment extends BaseDialogFragment implements SoundPool.OnLoadCompleteListener {
    /**
     * The injected fields below are filled by ViewUtils.inject in onCreateDialog; showStars and
     * setupButtons use them without null checks, so both must run after injection.
     */
    @ViewInject(R.id.iv_star1)
    ShineButton firstStar;
    @ViewInject(R.id.iv_star2)
    ShineButton secondStar;
    @ViewInject(R.id.iv_star3)
    ShineButton thirdStar;
    @ViewInject(R.id.iv_star4)
    ShineButton fourthStar;
    @ViewInject(R.id.ll_stars)
    LinearLayout starsLayout;
    @ViewInject(R.id.ib_star_txt)
    ImageView starText;
    @ViewInject(R.id.bt_negative)
    TextView negativeButton;
    @ViewInject(R.id.bt_positive)
    TextView positiveButton;
    @ViewInject(R.id.ll_bottom_buttons)
    LinearLayout bottomButtonsLayout;
    @ViewInject(R.id.ll_context)
    LinearLayout contentLayout;
    /**
     * Set in onCreateDialog from the inflated layout. It is the root handed to each star and, when
     * there are no buttons, the tap target that dismisses the dialog.
     */
    FrameLayout rootLayout;
    private SoundPool soundPool;
    private Dialog dialog;
    private boolean hasButton;
    private boolean isLandscape;
    /**
     * Sample ids returned by load; onLoadComplete compares against them to tell which sound has
     * finished loading.
     */
    private int pitySoundId;
    private int completeSoundId;
    private int starCount;
    private Handler handler;
    private View.OnClickListener negativeListener;
    private View.OnClickListener positiveListener;
    private String positiveText;
    private String negativeText;

    public static ScoreStarFragment newInstance(int starCount, boolean ifHasButton, boolean isLandscape) {
        ScoreStarFragment scoreStarFragment = new ScoreStarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("starCount", starCount);
        bundle.putBoolean("ifHasButton", ifHasButton);
        bundle.putBoolean("isLandscape", isLandscape);
        scoreStarFragment.setArguments(bundle);
        // A dialog with buttons cannot be cancelled, so the user must pick one of the buttons to
        // close it.
        scoreStarFragment.setCancelable(!ifHasButton);

        return scoreStarFragment;
    }

    /**
     * Does nothing without buttons, leaving the button bar as the layout defines it. Text that was
     * set before the views existed is applied here, and both clicks are routed to onClick.
     */
    private void setupButtons() {
        if (hasButton) {
            bottomButtonsLayout.setVisibility(View.VISIBLE);
            if (positiveText != null) {
                positiveButton.setText(positiveText);
            }
            if (negativeText != null) {
                negativeButton.setText(negativeText);
            }
            positiveButton.setOnClickListener(this);
            negativeButton.setOnClickListener(this);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
    }

    /**
     * The stars are disabled so the user cannot toggle them, and each check is posted 50 ms after
     * the previous one so they light in turn. Each later branch replaces the caption, so the last
     * one reached wins: for 3 stars the caption is the perfect image and stars one to three light
     * at 50, 100 and 150 ms. Counts above 4 behave like 4.
     */
    private void showStars() {
        firstStar.setEnabled(false);
        secondStar.setEnabled(false);
        thirdStar.setEnabled(false);
        fourthStar.setEnabled(false);
        firstStar.setRootView(rootLayout);
        secondStar.setRootView(rootLayout);
        thirdStar.setRootView(rootLayout);
        fourthStar.setRootView(rootLayout);
        // With zero stars only the pity caption is set and no star lights.
        if (starCount == 0) {
            starText.setBackgroundResource(R.drawable.star_pity_txt);
            return;
        }
        if (starCount >= 1) {
            starText.setBackgroundResource(R.drawable.star_good_txt);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    firstStar.setChecked(true, true);
                }
            }, 50);
        }
        if (starCount >= 2) {
            starText.setBackgroundResource(R.drawable.star_great_txt);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    secondStar.setChecked(true, true);
                }
            }, 100);
        }
        if (starCount >= 3) {
            starText.setBackgroundResource(R.drawable.star_perfect_txt);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    thirdStar.setChecked(true, true);
                }
            }, 150);
        }
        if (starCount >= 4) {
            starText.setBackgroundResource(R.drawable.star_excellent_txt);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fourthStar.setChecked(true, true);
                }
            }, 200);
        }
    }

    public void setNegativeListener(View.OnClickListener negativeListener) {
        this.negativeListener = negativeListener;
    }

    /**
     * Works before or after the views exist: once the button is injected the text applies at once;
     * otherwise setupButtons applies the stored text later.
     */
    public void setNegativeText(String negativeText) {
        this.negativeText = negativeText;
        if (null != negativeButton) {
            negativeButton.setText(negativeText);
        }
    }

    public void setPositiveListener(View.OnClickListener positiveListener) {
        this.positiveListener = positiveListener;
    }

    public void setPositiveText(String positiveText) {
        this.positiveText = positiveText;
        if (null != positiveButton) {
            positiveButton.setText(positiveText);
        }
    }

    /**
     * The caller's listener runs first, and the dialog is dismissed afterwards whether or not a
     * listener was set.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_negative:
                if (null != negativeListener) {
                    negativeListener.onClick(v);
                }
                dismiss();
                break;
            case R.id.bt_positive:
                if (null != positiveListener) {
                    positiveListener.onClick(v);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasButton = getArguments().getBoolean("ifHasButton");
        isLandscape = getArguments().getBoolean("isLandscape");
        starCount = getArguments().getInt("starCount");
        // A Handler created here is bound to the looper of the thread running onCreate, so the
        // posted star checks run on that thread.
        handler = new Handler();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (dialog == null) {
            dialog = new Dialog(getActivity(), R.style.dim_dialog);
            rootLayout = (FrameLayout) LayoutInflater.from(getContext()).inflate(R.layout.score_star_ft, null);
            dialog.setContentView(rootLayout);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().getAttributes().width = CommonUtil.getScreenWidth(getContext());
            dialog.getWindow().getAttributes().height = CommonUtil.getScreenHeight(getContext());
            ViewUtils.inject(this, dialog.getWindow().getDecorView());
            initViews();
            initData();
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        soundPool.release();
        soundPool.setOnLoadCompleteListener(null);
        super.onDestroy();
    }

    /**
     * With stars, only the completion sound plays when its load finishes; with zero stars, only
     * the pity sound plays. The load status is not checked.
     */
    @Override
    public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        if (starCount > 0) {
            if (sampleId == completeSoundId) {
                this.soundPool.play(completeSoundId, 1.0f, 1.0f, 0, 0, 1.0f);
            }
        } else if (sampleId == pitySoundId) {
            this.soundPool.play(pitySoundId, 1.0f, 1.0f, 0, 0, 1.0f);
        }
    }

    @Override
    public void initViews() {
        // Only a dialog without buttons closes on a tap anywhere in the root.
        if (!hasButton) {
            rootLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    @Override
    public void initData() {
        // In landscape the content width is fixed at 320 dp, converted to pixels, instead of the
        // layout's own width.
        if (isLandscape) {
            ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();

            layoutParams.width = DensityUtils.dip2px(getContext(), 320);
            contentLayout.setLayoutParams(layoutParams);
        }
        // Holds one stream at a time on the system stream. The listener is set before either load
        // starts, so no completion is missed.
        soundPool = new SoundPool(1, AudioManager.STREAM_SYSTEM, 5);
        soundPool.setOnLoadCompleteListener(this);
        pitySoundId = soundPool.load(getContext(), R.raw.pity, 1);
        completeSoundId = soundPool.load(getContext(), R.raw.lesson_complete, 1);
        showStars();
        // setupButtons reads dialog, which onCreateDialog assigns before it calls initData.
        setupButtons();
    }
}
