/*
 * Binds each DubEntity of a dubbing transcript into a list row showing its index out of the total,
 * the English and Chinese lines, and a medal. The medal's background depends on the star count,
 * and its text is last_score divided by 100. The medal drawables are loaded once in the
 * constructor and reused by every bind. For the English line, highlightWords wraps each word in a
 * ClickableWordSpan, and the spanned text then goes to EvalTextHighlighter with the entity's
 * last_yun_json.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.dubbing.DubEntity;
import com.pelbelor.xxxx.aphone.ui.ClickableWordSpan;
import com.pelbelor.xxxx.aphone.util.EvalTextHighlighter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranscriptAdapter extends BaseListAdapter<DubEntity, TranscriptAdapter.TranscriptViewHolder> {

    private Drawable excellentMedalStar4;
    private Drawable excellentMedalStar3;
    private Drawable goodMedalStar2;
    private Drawable goodMedalStar1;
    private Drawable poorMedal;

    public TranscriptAdapter(Context context){
        super(context);
        loadMedalDrawables(context);
    }
    @Override
    public int getLayoutId(){
        return R.layout.transcript_item;
    }

    /**
     * The first test wins, so a list with one row rounds only the top corners; middle rows get a
     * plain white colour instead of a shape drawable.
     */
    private void setItemBackground(TranscriptViewHolder viewHolder, DubEntity dubEntity, int position){
        if (position == 0) {
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_white_top_left_right_corners10);
        } else if (position == getCount() - 1) {
            viewHolder.itemView.setBackgroundResource(R.drawable.shape_white_bottom_left_right_corners10);
        } else {
            viewHolder.itemView.setBackgroundColor(Color.WHITE);
        }
    }

    /**
     * Star 4 and star 3 load the same excellent resource, and star 2 and star 1 the same good
     * resource, as separate Drawable objects.
     */
    private void loadMedalDrawables(Context context) {
        excellentMedalStar4 = ContextCompat.getDrawable(context, R.drawable.ic_medal_excellent);
        excellentMedalStar3 = ContextCompat.getDrawable(context, R.drawable.ic_medal_excellent);
        goodMedalStar2 = ContextCompat.getDrawable(context, R.drawable.ic_medal_good);
        goodMedalStar1 = ContextCompat.getDrawable(context, R.drawable.ic_medal_good);
        poorMedal = ContextCompat.getDrawable(context, R.drawable.ic_medal_poor);
    }

    private void setMedalBackground(TranscriptViewHolder viewHolder, DubEntity dubEntity) {
        int stars = dubEntity.starCount;
        // 4 or 3 stars give the excellent medal and 2 or 1 the good one; any other count, such as
        // 0, a negative or 5, falls to the poor medal.
        switch (stars) {
            case 4:
                viewHolder.medal.setBackground(excellentMedalStar4);
                break;
            case 3:
                viewHolder.medal.setBackground(excellentMedalStar3);
                break;
            case 2:
                viewHolder.medal.setBackground(goodMedalStar2);
                break;
            case 1:
                viewHolder.medal.setBackground(goodMedalStar1);
                break;
            default:
                viewHolder.medal.setBackground(poorMedal);
                break;
        }
    }

    public SpannableString highlightWords(String matchStr, TextView tv){

        String rule = "[A-Za-z]+(-|')?[A-Za-z]*";
        Pattern pattern = Pattern.compile(rule);//特定格式的规则
        Matcher matcher = pattern.matcher(matchStr);//指定要匹配的字符序列
        SpannableString spannableString = new SpannableString(matchStr);//需要处理的文字
        while (matcher.find()) {//查找符合规则的子字符串
            int start = matcher.start(0);
            int end = matcher.end(0);
            String group = matcher.group(0); //取出表达式
            // The TextView passed in must be the app's own TextView subclass or this cast throws
            // ClassCastException; bindViewHolder passes englishText, which is declared as that
            // type.
            ClickableWordSpan clickableSpan = new ClickableWordSpan(group, (com.pelbelor.xxxx.aphone.ui.normal.TextView) tv, start,
                    end);
            // Exclusive on both ends, so text later inserted right at a word's edge does not join
            // its span.
            spannableString.setSpan(clickableSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    @Override
    public TranscriptViewHolder createViewHolder(View view) {
        return new TranscriptViewHolder(view);
    }

    @Override
    public void bindViewHolder(TranscriptViewHolder viewHolder, DubEntity entity, final int position, View view) {
        // One-based index, e.g. the third of ten rows reads "3/ 10".
        viewHolder.position.setText((position + 1) + "/ " + getCount());
        viewHolder.englishText.setText(entity.english_text);
        viewHolder.chineseText.setText(entity.cn_text);
        viewHolder.medal.setText((entity.last_score / 100) +"");
        setMedalBackground(viewHolder, entity);

        // Word spans are built first, so the evaluation highlighter receives text that already
        // carries them.
        SpannableString ss = highlightWords(entity.getEnglish_text(), viewHolder.englishText);
        EvalTextHighlighter.highlight(ss, entity.last_yun_json, viewHolder.englishText);

        setItemBackground(viewHolder, entity, position);
    }



    static class TranscriptViewHolder extends BaseListAdapter.BaseViewHolder2  {
        @ViewInject(R.id.tv_pos)
        TextView position;
        @ViewInject(R.id.tv_en)
        com.pelbelor.xxxx.aphone.ui.normal.TextView englishText;
        @ViewInject(R.id.tv_cn)
        com.pelbelor.xxxx.aphone.ui.normal.TextView chineseText;
        @ViewInject(R.id.tv_medal)
        com.pelbelor.xxxx.aphone.ui.normal.TextView medal;
        View itemView;

        public TranscriptViewHolder(View view) {
            super(view);
            ViewUtils.inject(this, view);

            // Kept so setItemBackground can set the background of the whole row.
            itemView = view;
        }

    }
}
