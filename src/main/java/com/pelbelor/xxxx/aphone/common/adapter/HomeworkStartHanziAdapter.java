/*
 * Shows each ReciteWordEntity as one text row, putting its english_text into tv_item of the layout
 * the caller supplies.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

public class HomeworkStartHanziAdapter extends BaseQuickAdapter<ReciteWordEntity,BaseViewHolder> {
    public HomeworkStartHanziAdapter(int layoutResId) {
        super(layoutResId);
    }


    @Override
    protected void convert(BaseViewHolder helper, ReciteWordEntity item) {
        helper.setText(R.id.tv_item,item.english_text);
    }
}
