/*
 * Lists dictation results, one row per word with its phoneticize text and the word itself, colored
 * by whether the answer was right.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.RspDictationList;

public class ChineseWordWriteResultAdapter extends BaseQuickAdapter<RspDictationList, BaseViewHolder> {

    public ChineseWordWriteResultAdapter() {
        super(R.layout.item_chinese_word_write_result);
    }

    @Override
    protected void convert(BaseViewHolder holder, RspDictationList item) {

        holder.setText(R.id.tv_spell, item.phoneticize);
        holder.setText(R.id.tv_right_word, item.word);

        // Any value other than 1 is drawn red. Both views are colored on every bind, so a recycled
        // row never keeps the previous word's color.
        if (item.if_right == 1) {
//            正确
            holder.setTextColor(R.id.tv_spell, mContext.getResources().getColor(R.color.color_000000));
            holder.setTextColor(R.id.tv_right_word, mContext.getResources().getColor(R.color.color_000000));
        } else {
//            错误
            holder.setTextColor(R.id.tv_spell, mContext.getResources().getColor(R.color.color_FF2E2E));
            holder.setTextColor(R.id.tv_right_word, mContext.getResources().getColor(R.color.color_FF2E2E));
        }
    }
}
