/*
 * Lists example sentences, each with its translation, under a heading. The keyword is highlighted,
 * and where an audio URL exists the sentence ends with a tappable speaker icon. The icon is an
 * image span over a placeholder character, and the TextView's movement method routes taps on it to
 * the listener set by setImageClickCallBack. setSentences only adds rows.
 */
package com.pelbelor.xxxx.aphone.common.ui.words;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.words.EngWordInfo;
import com.pelbelor.xxxx.aphone.util.HighlightUtil;

import java.util.List;

public class SentenceView extends BaseView {

    /**
     * The listener is read when the icon is tapped, not when rows are built, so it may be set
     * before or after setSentences.
     */
    private OnAudioClickListener clickListener;

    public SentenceView(Context context) {
        super(context);
        setDesc("双语例句");
    }

    public SentenceView(Context context, String desc) {
        super(context);
        setDesc(desc);
    }

    private void addSentenceItem(EngWordInfo.Sentence item, int index, String keyword) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.learn_eng_word_detail_sentence_item, null);

        StringBuilder sb = new StringBuilder();
        TextView tvDesc = contentView.findViewById(R.id.tv_desc);
        TextView tvFrom = contentView.findViewById(R.id.tv_from);
        // Numbering follows the same rule as phrases: there is no prefix when the list holds one
        // sentence.
        if (index > 0) {
            sb.append(index).append(".");
        }

        //判断结尾是否存在标点符号
        sb.append(item.sentence);
        if (!TextUtils.isEmpty(item.sentence) && !TextUtils.isEmpty(item.sentence.trim())) {
            String sentence = item.sentence.trim();
            // Only the last character of the trimmed sentence is tested, so 'Hello' gets a period
            // appended while 'Hello?' does not.
            boolean punctuationEnd = endsWithPunctuation(sentence.substring(sentence.length() - 1));
            if (!punctuationEnd) {
                sb.append(".");
            }
        }

        // This extra period is a placeholder for the speaker image span. For example, 'Hello' with
        // audio becomes 'Hello..', and the last dot is drawn as the icon.
        if (!TextUtils.isEmpty(item.audio_url))
            sb.append(".");

        SpannableString spannableString = HighlightUtil.createHighlightSpannable(sb.toString(), keyword,
                context.getResources().getColor(R.color.textColorPrimaryBlue));

        // The span covers exactly the final placeholder character appended above.
        if (!TextUtils.isEmpty(item.audio_url))
            spannableString.setSpan(new ClickableImageSpan(context, R.drawable.ic_learn_word_voice) {
                @Override
                public void onClick(View widget) {
                    if (clickListener != null)
                        clickListener.onAudioClick(item.audio_url);
                }
            }, sb.length() - 1, sb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

        tvDesc.setText(spannableString);
        // Without this movement method, taps on the image span would not reach its onClick.
        tvDesc.setMovementMethod(TouchLinkMovementMethod.getInstance());

        if (TextUtils.isEmpty(item.meaning))
            tvFrom.setVisibility(View.GONE);
        else
            tvFrom.setText(item.meaning);

        containerView.addView(contentView);
    }

    /**
     * Strips every Unicode punctuation character and compares the lengths, so punctuation anywhere
     * in the string returns true; callers pass a single character.
     */
    public boolean endsWithPunctuation(String sentence) {
        String s = sentence.replaceAll("\\p{P}", "");
        return sentence.length() != s.length();
    }

    public SentenceView setSentences(List<EngWordInfo.Sentence> sentences, String keyword) {
        int count = sentences.size();
        int index = 0;
        for (EngWordInfo.Sentence item : sentences) {
            if (count != 1) {
                index++;
            }
            addSentenceItem(item, index, keyword);
        }
        return this;
    }

    public void setImageClickCallBack(OnAudioClickListener listener) {
        this.clickListener = listener;
    }

    public interface OnAudioClickListener {
        void onAudioClick(String url);
    }
}
