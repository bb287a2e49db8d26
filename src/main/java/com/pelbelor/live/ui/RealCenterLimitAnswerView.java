/*
 * An answer-choice overlay that pairs the inherited slide-in tip with an OptionRadioView. Callers
 * reach the picker through getOptionRadioView to set its options and submit listener.
 */
package com.pelbelor.live.ui;

import com.pelbelor.live.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class RealCenterLimitAnswerView extends BaseAiFrameLayout  {

    private OptionRadioView optionRadioView;

    public RealCenterLimitAnswerView(Context context) {
        this(context, null);
    }

    public RealCenterLimitAnswerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RealCenterLimitAnswerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        LayoutInflater.from(context).inflate(R.layout.live_center_limit_answer, this, true);
        bindViews();
        optionRadioView = (OptionRadioView) findViewById(R.id.option_radio_view);
    }

    public OptionRadioView getOptionRadioView() {
        return optionRadioView;
    }

    /**
     * The picker's slide-in starts straight after the tip sequence is started, without waiting for
     * that sequence to end.
     */
    public void show() {
        startSlideSequence(tipsView);
        createSlideIn(optionRadioView).start();
    }
}
