/*
 * Shows a full-screen coin reward overlay on an activity's content view: it inflates a layout
 * holding a Lottie animation, a count label and a close button, adds it over the content, and
 * plays the animation. The overlay is removed when the close button is tapped or when the
 * animation ends, whichever comes first. The label shows the reward number in a highlight color.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.pelbelor.xxxx.aphone.R;

import zhl.common.base.BaseActivity;

public class GoldRewardPopup {
    public BaseActivity activity;

    public GoldRewardPopup(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call inflates and adds a new overlay, so repeated calls stack overlays until each one
     * is closed or finishes.
     */
    public void showGoldReward(int num) {
        ViewGroup rootView = activity.getmContentView();
        RelativeLayout lottieView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.schoolmate_circle_lottie_layout, null);
        LottieAnimationView lottie = lottieView.findViewById(R.id.lottie_gold);
        TextView tvCount = (TextView) lottieView.findViewById(R.id.tv_gold_count);
        ImageView ivClose = (ImageView) lottieView.findViewById(R.id.iv_gold_close);
        rootView.addView(lottieView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        tvCount.setText(buildRewardText(num));
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rootView.removeView(lottieView);
            }
        });
        lottie.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                rootView.removeView(lottieView);
            }
        });
        lottie.playAnimation();
    }

    /**
     * The span starts at index 4, just after the four leading characters, and ends at 4 plus the
     * length of "+num"; for num = 5, "+5" at indices 4 to 6 is colored. SPAN_EXCLUSIVE_INCLUSIVE
     * lets text inserted at the span's end take the color as well.
     */
    private SpannableStringBuilder buildRewardText(int num) {
        String numStr = "+" + num;
        String tpl = "恭喜获得" + numStr + "智慧币";
        SpannableStringBuilder ssb = new SpannableStringBuilder(tpl);
        ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(activity, R.color.color_fca20d));
        ssb.setSpan(span, 4, (new StringBuilder(tpl.substring(0, 4)).append(numStr).toString().length()),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        return ssb;
    }
}
