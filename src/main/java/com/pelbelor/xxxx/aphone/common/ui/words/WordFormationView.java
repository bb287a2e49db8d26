/*
 * Lists a word's derived forms under a fixed heading in aligned columns. setFormations measures
 * the widest word and the widest part of speech, then gives every row those fixed widths. Rows are
 * only added, never cleared.
 */
package com.pelbelor.xxxx.aphone.common.ui.words;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.words.EngWordInfo;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.util.List;

public class WordFormationView extends BaseView {

    public WordFormationView(Context context) {
        super(context);
        setDesc("词型转换");
    }

    private void addFormationItem(EngWordInfo.WordFormation item, int maxWordWidth, int maxUnitWidth) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.learn_eng_word_detail_formation_item, null);
        TextView tvWord = contentView.findViewById(R.id.tv_word);
        tvWord.setWidth(maxWordWidth);
        TextView tvUnit = contentView.findViewById(R.id.tv_pos);
        tvUnit.setWidth(maxUnitWidth);
        TextView tvDesc = contentView.findViewById(R.id.tv_meaning);
        tvWord.setText(item.word);
        tvUnit.setText(item.pos);
        tvDesc.setText(item.meaning);
        containerView.addView(contentView);
    }

    /**
     * 计算最宽的fordText的长度,把formationData列表下的所有item的宽度设为最宽的fordText
     */
    public WordFormationView setFormations(List<EngWordInfo.WordFormation> formationData) {
        // Widths are measured with a Paint set to the size that AbcGuideUtils.dip2sp returns for
        // 14.
        int textSize = AbcGuideUtils.dip2sp(getContext(), 14);
        // 初始化变量
        float maxFormTextWidth = 0.0f;
        float maxUnitWidth = 0.0f;
        for (EngWordInfo.WordFormation item : formationData) {
            Paint paint = new Paint();
            paint.setTextSize(textSize);
            float textWidth = paint.measureText(item.word);
            if (textWidth > maxFormTextWidth) {
                maxFormTextWidth = textWidth;
            }

            paint = new Paint();
            paint.setTextSize(textSize);
            textWidth = paint.measureText(item.pos);
            if (textWidth > maxUnitWidth) {
                maxUnitWidth = textWidth;
            }
        }

        // Each column width gets 10 pixels of slack before truncation, so a widest word of 120.7
        // px gives a 130 px column. An empty list adds no rows.
        for (EngWordInfo.WordFormation item : formationData) {
            addFormationItem(item, (int)(maxFormTextWidth + 10), (int)(maxUnitWidth + 10));
        }
        return this;
    }
}
