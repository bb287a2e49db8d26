package com.pelbelor.live.ui;

import android.text.SpannableStringBuilder;

import model.RankingData;

/**
 * What an overlay of the live screen shows: its type (which overlay view), its text (or styled
 * text), the ranking and the number of answer options.
 */
public class LiveOverlayData {
    public int type;
    public String text;
    public SpannableStringBuilder spannableText;
    public RankingData rankings;
    public int optionNumbers;
}
