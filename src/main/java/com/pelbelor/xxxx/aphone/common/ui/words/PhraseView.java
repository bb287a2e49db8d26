/*
 * Lists fixed phrases under a fixed heading. Each row shows the phrase with the keyword
 * highlighted in blue, with the joined meanings below it. setPhrases only adds rows and decides
 * the numbering from the list size.
 */
package com.pelbelor.xxxx.aphone.common.ui.words;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.words.EngWordInfo;
import com.pelbelor.xxxx.aphone.util.HighlightUtil;

import java.util.List;

public class PhraseView extends BaseView {

    public PhraseView(Context context) {
        super(context);
        setDesc("固定搭配");
    }

    private void addPhraseItem(EngWordInfo.Phrase item, int index, String keyword) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.learn_eng_word_detail_phrase_item, null);

        StringBuilder sb = new StringBuilder();
        TextView tvDesc = contentView.findViewById(R.id.tv_desc);
        TextView tvFrom = contentView.findViewById(R.id.tv_from);
        // Index 0 occurs only for a single-item list, which gets no number prefix.
        if (index > 0) {
            sb.append(index).append(".");
        }
        // Highlighting runs over the prefixed text, so the number prefix is part of the searched
        // string.
        CharSequence charSequence = HighlightUtil.highlightText(
                sb.append(item.phrase).toString(),
                keyword,
                context.getResources().getColor(R.color.textColorPrimaryBlue));
        tvDesc.setText(charSequence);
        tvFrom.setText(joinMeanings(item.meanings));
        containerView.addView(contentView);
    }

    /**
     * Uses the same joining rule as MeaningView, but the list must be non-null here.
     */
    private String joinMeanings(List<String> meanings) {
        StringBuilder sb = new StringBuilder();
        for(String item : meanings) {
            sb.append(item).append("；");
        }
        if(sb.length() > 0) {
            sb.delete(sb.length() - 1, sb.length());
        }
        return sb.toString();
    }

    public PhraseView setPhrases(List<EngWordInfo.Phrase> phrases, String keyword) {
        int count = phrases.size();
        int index = 0;
        for(EngWordInfo.Phrase item : phrases) {
            // A list of three gives the prefixes 1., 2. and 3.; a list of one keeps index 0 and
            // shows no prefix.
            if(count != 1) {
                index++;
            }
            addPhraseItem(item, index, keyword);
        }
        return this;
    }
}
