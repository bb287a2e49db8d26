package com.pelbelor.xxxx.aphone.ui;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.pelbelor.xxxx.aphone.ui.normal.TextView;

import de.greenrobot.event.EventBus;
import events.TextSelectEvent;

/**
 * One word of an English subtitle that can be tapped: the tap posts a TextSelectEvent with the
 * word and its range, so the screen highlights it and looks up its translation. The word keeps
 * the text's own colour and gets no underline.
 */
public class ClickableWordSpan extends ClickableSpan {

    private final String word;
    private final TextView textView;
    private final int start;
    private final int end;

    public ClickableWordSpan(String word, TextView textView, int start, int end) {
        this.word = word;
        this.textView = textView;
        this.start = start;
        this.end = end;
    }

    @Override
    public void onClick(View widget) {
        EventBus.getDefault().post(new TextSelectEvent(textView, start, end, word));
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
