/*
 * Shows recite results row by row: each bind fills in the tip and the Chinese text, shows the
 * English plain or highlighted from last_yun_json, registers the audio child click, and shows a
 * score badge. The star count is recomputed from last_score on every bind and written back to the
 * entity before the medal is picked.
 */
package com.pelbelor.xxxx.aphone.english.adapter.recite;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;
import com.pelbelor.xxxx.aphone.util.FivePointScoreAdjustUtil;
import com.pelbelor.xxxx.aphone.util.EvalTextHighlighter;

import java.util.List;

public class ResultListAdapter extends BaseQuickAdapter<ArticleSentenceEntity, BaseViewHolder> {
    private Drawable excellentMedal;       // ic_medal_excellent（4星）
    private Drawable excellentMedalSecond; // ic_medal_excellent（3星）
    private Drawable goodMedal;            // ic_medal_good（2星）
    private Drawable goodMedalSecond;      // ic_medal_good（1星）
    private Drawable poorMedal;            // ic_medal_poor（其他）

    public ResultListAdapter(Context context, int layoutResId,
                             @Nullable List<ArticleSentenceEntity> data) {
        super(layoutResId, data);
        loadMedalDrawables(context);
    }

    /**
     * The two excellent fields share one resource and the two good fields share another, so medals
     * only tell apart 4 or 3, 2 or 1, and any other count.
     */
    private void loadMedalDrawables(Context context) {
        excellentMedal       = ContextCompat.getDrawable(context, R.drawable.ic_medal_excellent);
        excellentMedalSecond = ContextCompat.getDrawable(context, R.drawable.ic_medal_excellent);
        goodMedal            = ContextCompat.getDrawable(context, R.drawable.ic_medal_good);
        goodMedalSecond      = ContextCompat.getDrawable(context, R.drawable.ic_medal_good);
        poorMedal            = ContextCompat.getDrawable(context, R.drawable.ic_medal_poor);
    }

    @Override
    protected void convert(BaseViewHolder helper, ArticleSentenceEntity item) {
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_content_cn, item.chinese_text);
        // Clicks on ll_audio_voice reach the adapter's child click callback rather than a listener
        // held in this class.
        helper.addOnClickListener(R.id.ll_audio_voice);

        TextView tvEn = helper.getView(R.id.tv_content_en);
        if (TextUtils.isEmpty(item.last_yun_json)) {
            tvEn.setText(item.english_text);
        } else {
            SpannableString src = SpannableString.valueOf(item.english_text);
            EvalTextHighlighter.highlight(src, item.last_yun_json, tvEn);
        }

        bindScoreMedal(helper, item);
    }

    public void bindScoreMedal(BaseViewHolder helper, ArticleSentenceEntity item) {
        TextView tvMedal = helper.getView(R.id.tv_medal);
        // Unlike the -1 check in the detail list, nothing here hides the badge.
        tvMedal.setVisibility(View.VISIBLE);
        tvMedal.setText(String.valueOf(item.last_score / 100));

        // 按评测类型换算星级并写回实体
        float rawScore = item.last_score / 100.0f;
        // Dividing by 100.0f keeps the fraction, so a last_score of 8650 passes 86.5 to the star
        // calculation while the badge shows last_score / 100.
        item.starCount = FivePointScoreAdjustUtil.calculateStars(rawScore, FivePointScoreAdjustUtil.EvaluationType.Emigrated);

        // Because starCount was just overwritten, the value the entity arrived with is never used:
        // 4 or 3 gives the excellent medal, 2 or 1 the good one, and anything else the poor one.
        switch (item.starCount) {
            case 4:
                tvMedal.setBackground(excellentMedal);
                break;
            case 3:
                tvMedal.setBackground(excellentMedalSecond);
                break;
            case 2:
                tvMedal.setBackground(goodMedal);
                break;
            case 1:
                tvMedal.setBackground(goodMedalSecond);
                break;
            default:
                tvMedal.setBackground(poorMedal);
                break;
        }
    }
}
