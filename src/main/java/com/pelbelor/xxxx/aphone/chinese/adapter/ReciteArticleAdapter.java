/*
 * Shows one article paragraph per row, with its text in an expandable text view and a check icon
 * that reflects the paragraph's isSelect flag.
 */
package com.pelbelor.xxxx.aphone.chinese.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.pelbelor.recite_article_lib.entity.ParagraphEntity;
import com.pelbelor.xxxx.aphone.R;

import java.util.List;

public class ReciteArticleAdapter extends BaseQuickAdapter<ParagraphEntity, BaseViewHolder> {
    public ReciteArticleAdapter(int layoutResId, @Nullable List<ParagraphEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ParagraphEntity item) {
        ExpandableTextView tvExpandView = helper.getView(R.id.tv_expand_view);
        tvExpandView.setContent(item.content);
        ImageView imgCheck = helper.getView(R.id.iv_check);
        // Both branches set the icon, so a recycled row never keeps the previous paragraph's
        // selection state.
        if (item.isSelect) {
            imgCheck.setImageResource(R.drawable.article_select);
        } else {
            imgCheck.setImageResource(R.drawable.article_unselect);
        }
    }
}
