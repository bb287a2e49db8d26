/*
 * A top follow prompt that inflates its layout, binds the inherited views through bindViews, and
 * slides tipsView in on show.
 */
package com.pelbelor.live.ui;

import com.pelbelor.live.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import display.DisplayUtils;

public class RealTopFollowView extends BaseAiFrameLayout {

    public RealTopFollowView(Context context) {
        this(context, null);
    }

    public RealTopFollowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealTopFollowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.live_top_follow, this, true);
        bindViews();
    }

    public void show() {
        startSlideSequence(tipsView);
    }

    /**
     * The same offset calculation as the bottom share prompt, but using the top-follow arrow
     * margin. For example, left 300px, a 40px margin and 4.5dp converting to 9px give offsetPx
     * 251.
     */
    public void setAnimatorLeftMargin(int left) {
        offsetPx = left - context.getResources().getDimensionPixelSize(R.dimen.live_top_follow_arrow_margin_left) - DisplayUtils.dp2px(context, 4.5f);
    }
}
