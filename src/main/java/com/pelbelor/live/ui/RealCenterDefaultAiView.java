/*
 * A central default prompt that inflates its layout, binds the inherited views through bindViews,
 * and on show runs the inherited slide sequence on tipsView.
 */
package com.pelbelor.live.ui;

import com.pelbelor.live.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class RealCenterDefaultAiView extends BaseAiFrameLayout {

    public RealCenterDefaultAiView(Context context) {
        this(context, null);
    }

    public RealCenterDefaultAiView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealCenterDefaultAiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.live_center_default_ai, this, true);
        bindViews();
    }

    public void show() {
        startSlideSequence(tipsView);
    }
}
