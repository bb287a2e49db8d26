/*
 * Shows word choices and, once a choice is made, marks it with a right or wrong icon and a
 * selected text state. Unselected items hide the icon but keep its space.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.words.WordSlectEntity;

import java.util.List;

public class WordSelectAdapter extends BaseQuickAdapter<WordSlectEntity, BaseViewHolder> {

    public WordSelectAdapter(int layoutResId, @Nullable List<WordSlectEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WordSlectEntity item) {
        helper.setText(R.id.tv_word_name, item.name);
        // Only selected items show a mark. isRight picks both the icon and whether the name is
        // drawn selected, so a wrong choice keeps normal text.
        if (item.isSelect) {
            helper.getView(R.id.tv_word_img).setVisibility(View.VISIBLE);
            if (item.isRight) {
                helper.getView(R.id.tv_word_name).setSelected(true);
                helper.setImageDrawable(R.id.tv_word_img, mContext.getResources().getDrawable(R.drawable.words_right));
            } else {
                helper.getView(R.id.tv_word_name).setSelected(false);
                helper.setImageDrawable(R.id.tv_word_img, mContext.getResources().getDrawable(R.drawable.words_error));
            }
        } else {
            // The selected state and icon visibility are reset on every bind so a recycled row
            // does not keep a previous mark.
            helper.getView(R.id.tv_word_name).setSelected(false);
            helper.getView(R.id.tv_word_img).setVisibility(View.INVISIBLE);
        }
    }
}
