/*
 * Shows a list of label strings as chips in a flexbox row under a fixed heading. setLabels
 * inflates a fresh row on each call and adds it to the inherited container, so repeated calls
 * stack rows instead of replacing them.
 */
package com.pelbelor.xxxx.aphone.common.ui.words;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexboxLayout;
import com.pelbelor.xxxx.aphone.R;

import java.util.List;

import zhl.common.utils.DensityUtils;

public class EngLabelView extends BaseView {

    public EngLabelView(Context context) {
        super(context);
        setDesc("单词标签");
    }

    /**
     * Each chip is 32 dp high with wrap-content width, centred 14 sp text, 16 dp horizontal
     * padding and the label background selector.
     */
    private TextView createLabelView(String label) {
        TextView textView = new TextView(context);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(context, 32));
        textView.setLayoutParams(layoutParams);
        textView.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
        textView.setTextSize(14);
        textView.setText(label);
        textView.setBackgroundResource(R.drawable.selector_label_book_bg);
        textView.setGravity(Gravity.CENTER);
        int paddingLeftRight = DensityUtils.dip2px(context, 16);
        textView.setPadding(paddingLeftRight, 0, paddingLeftRight, 0);
        return textView;
    }

    public EngLabelView setLabels(List<String> labels) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.learn_chinese_word_detail_label_item, null);
        containerView.addView(contentView);
        FlexboxLayout flexboxLayout = contentView.findViewById(R.id.flex_box_layout);
        // This clears only the freshly inflated flexbox, not rows added by earlier calls.
        flexboxLayout.removeAllViews();
        for(String label : labels) {
            TextView labelView = createLabelView(label);
            flexboxLayout.addView(labelView);
        }

        return this;
    }
}
