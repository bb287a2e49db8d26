/*
 * An answer-wrong overlay. It inflates its layout into the inherited BaseAiFrameLayout, lets
 * callers set the tip text, and runs the inherited fade sequence on itself when shown.
 */
package com.pelbelor.live.ui;

import com.pelbelor.live.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

public class RealAnswerErrorView extends BaseAiFrameLayout {

    private TextView errorTipsView;

    public RealAnswerErrorView(Context context) {
        this(context, null);
    }

    public RealAnswerErrorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealAnswerErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.live_answer_error, this, true);
        errorTipsView = (TextView) findViewById(R.id.tv_live_answer_error_tips);
    }

    public void show() {
        startFadeSequence(RealAnswerErrorView.this);
    }

    public void setErrorTips(String tips){
        // Guarded because findViewById returns null when the inflated layout has no view with that
        // id; the tip is then ignored.
        if (errorTipsView != null){
            errorTipsView.setText(tips);
        }
    }
}
