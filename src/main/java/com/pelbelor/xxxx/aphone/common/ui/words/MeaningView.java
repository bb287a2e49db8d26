/*
 * Shows a word's meanings grouped by part of speech, one row per entry, with no heading set by
 * this class. setMeanings clears the container first, so each call replaces the earlier rows.
 */
package com.pelbelor.xxxx.aphone.common.ui.words;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.words.EngWordInfo;

import java.util.List;

public class MeaningView extends BaseView {

    public MeaningView(Context context) {
        super(context);
    }

    private View createMeaningItem(EngWordInfo.Meaning meaning) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.learn_eng_word_mearing_item_view, null);
        TextView tvPos = contentView.findViewById(R.id.tv_pos);
        TextView tvMeaning = contentView.findViewById(R.id.tv_desc);
        // An empty part of speech hides its label entirely rather than leaving a blank gap.
        if(TextUtils.isEmpty(meaning.pos)) {
            tvPos.setVisibility(View.GONE);
        } else {
            tvPos.setText(meaning.pos);
        }
        tvMeaning.setText(joinMeanings(meaning.meaning));
        return contentView;
    }

    /**
     * Joins meanings with a full-width semicolon and drops the trailing one, so [run, flee] gives
     * 'run；flee'. A null list gives an empty string.
     */
    private String joinMeanings(List<String> meanings) {
        if(meanings == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for(String item : meanings) {
            sb.append(item).append("；");
        }
        if(sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    public MeaningView setMeanings(List<EngWordInfo.Meaning> list) {
        containerView.removeAllViews();
        for(EngWordInfo.Meaning item : list) {
            View v = createMeaningItem(item);
            containerView.addView(v);
        }
        return this;
    }
}
