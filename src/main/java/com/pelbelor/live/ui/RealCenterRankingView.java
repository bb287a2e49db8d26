/*
 * A ranking overlay: the tip slides in first, and only when that slide ends is the embedded
 * RankingView made visible and faded in. bindRanking forwards the data and an AvatarLoader to
 * RankingView.showRanking, and the close image reports to an OnCloseListener.
 */
package com.pelbelor.live.ui;

import com.pelbelor.live.R;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import model.RankingData;

import loader.AvatarLoader;

import display.DisplayUtils;

public class RealCenterRankingView extends BaseAiFrameLayout {

    private RankingView rankingView;
    private OnCloseListener closeListener;

    public RealCenterRankingView(Context context) {
        this(context, null);
    }

    public RealCenterRankingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealCenterRankingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.live_center_ranking, this, true);
        bindViews();
        // The cast requires tipsView to sit in a RelativeLayout in this layout. The margin places
        // the tip one sixth of the way down the screen, for example 320px on a 1920px-tall screen.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) tipsView.getLayoutParams();
        layoutParams.topMargin = DisplayUtils.screenHeight(context) / 6;
        tipsView.setLayoutParams(layoutParams);
        rankingView = (RankingView) findViewById(R.id.ranking_view);
        findViewById(R.id.img_live_ranking_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the close click does nothing.
                if (closeListener != null) {
                    closeListener.onClose();
                }
            }
        });
    }

    public void show() {
        startSlideSequence(tipsView, new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Visibility is forced first because animating alpha alone would not reveal a view
                // that is not VISIBLE.
                if (rankingView.getVisibility() != VISIBLE) {
                    rankingView.setVisibility(VISIBLE);
                }
                createFadeIn(rankingView).start();
            }
        });
    }

    public void bindRanking(RankingData rankingData, AvatarLoader avatarLoader) {
        rankingView.showRanking(rankingData, avatarLoader);
    }

    public void setCloseClickListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    public interface OnCloseListener {
        void onClose();
    }
}
