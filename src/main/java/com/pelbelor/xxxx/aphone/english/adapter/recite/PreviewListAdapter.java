/*
 * Binds each sentence entity's tip, English and Chinese text into a preview row, with no clicks,
 * selection or scoring.
 */
package com.pelbelor.xxxx.aphone.english.adapter.recite;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.recite.ArticleSentenceEntity;

import java.util.List;

public class PreviewListAdapter extends BaseQuickAdapter<ArticleSentenceEntity, BaseViewHolder> {

    public PreviewListAdapter(int layoutResId, @Nullable List<ArticleSentenceEntity> data) {
        super(layoutResId, data);
    }

    /**
     * All three text views are overwritten on every bind, so a recycled row keeps nothing from its
     * previous sentence.
     */
    @Override
    protected void convert(BaseViewHolder helper, ArticleSentenceEntity item) {
        helper.setText(R.id.tv_tip, item.tip);
        helper.setText(R.id.tv_content_en, item.english_text);
        helper.setText(R.id.tv_content_cn, item.chinese_text);
    }

}
