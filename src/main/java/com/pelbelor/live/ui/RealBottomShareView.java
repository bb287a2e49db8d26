/*
 * A bottom share prompt. It inflates its layout, binds the inherited views through bindViews, and
 * runs the inherited slide sequence on tipsView when shown.
 */
package com.pelbelor.live.ui;

import com.pelbelor.live.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import display.DisplayUtils;

public class RealBottomShareView extends BaseAiFrameLayout {

    public RealBottomShareView(Context context) {
        this(context, null);
    }

    public RealBottomShareView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealBottomShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.live_bottom_share, this, true);
        bindViews();
    }

    public void show() {
        startSlideSequence(tipsView);
    }

    /**
     * Sets the inherited offsetPx to the anchor x position minus the arrow margin dimension and
     * 4.5dp. For example, left 200px, a 30px margin and 4.5dp converting to 9px give offsetPx 161.
     */
    public void setAnimatorLeftMargin(int left) {
        offsetPx = left - context.getResources().getDimensionPixelSize(R.dimen.live_bottom_share_arrow_margin_left) - DisplayUtils.dp2px(context, 4.5f);
    }
}
