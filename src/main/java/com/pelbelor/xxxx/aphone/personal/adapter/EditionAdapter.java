/*
 * Renders each course edition as a rounded text chip whose look reflects its state. convert writes
 * the name, then picks one of three colour and background pairs: selected, usable, or unusable.
 */
package com.pelbelor.xxxx.aphone.personal.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.EditionEntity;

import java.util.List;

/**
 * 课程版本适配器
 */

public class EditionAdapter extends BaseQuickAdapter<EditionEntity, BaseViewHolder> {

    public EditionAdapter(int layoutResId, @Nullable List<EditionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditionEntity item) {
        final TextView tv = helper.getView(R.id.tv_round);
        // A null or empty name gets empty text, so a recycled view never keeps the previous item's
        // label.
        if (!TextUtils.isEmpty(item.name)) {
            tv.setText(item.name);
        } else {
            tv.setText("");
        }


        // Selection is checked first, so an item with isSelect true is drawn as selected even when
        // canUse is false.
        if (item.isSelect) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.book_set_btn_round);
        } else if (item.canUse) {
            tv.setTextColor(mContext.getResources().getColor(R.color.text_title));
            tv.setBackgroundResource(R.drawable.book_set_btn_gray);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_DFDFDF));
            tv.setBackgroundResource(R.drawable.book_set_btn_gray_unuse);
        }
    }
}
