/*
 * An answer-correct overlay with no state of its own. It inflates a fixed layout into the
 * inherited BaseAiFrameLayout and, on show, runs the inherited fade sequence on the whole view.
 */
package com.pelbelor.live.ui;

import com.pelbelor.live.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class RealAnswerRightView extends BaseAiFrameLayout {

    public RealAnswerRightView(Context context) {
        this(context, null);
    }

    public RealAnswerRightView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealAnswerRightView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.live_answer_right, this, true);
    }

    /**
     * Animates this root view itself rather than the inherited tipsView child.
     */
    public void show() {
        startFadeSequence(RealAnswerRightView.this);
    }

}
