/*
 * Shows each exam paper version as a rounded label in a grid item and highlights the one whose id
 * matches the single selected entity. The host picks the highlighted row through setSelected,
 * which redraws every row, so the selection is kept here and not in the items.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.ExamPaperVersionEntity;

public class TeachingMaterialAdapter extends BaseQuickAdapter<ExamPaperVersionEntity, BaseViewHolder> {
    private ExamPaperVersionEntity selected;
    public TeachingMaterialAdapter() {
        super(R.layout.grade_r8_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamPaperVersionEntity item) {
        helper.setText(R.id.tv_round, item.name);
        // Items are matched by id, not by reference, so an equal-id copy of a list item still
        // counts as selected. convert reads selected without a null check, so setSelected must
        // receive a non-null entity before rows are bound. A match gets a green background with
        // white text; every other row gets gray with the content text color.
        if(selected.id == item.id){
            helper.setBackgroundRes(R.id.tv_round,R.drawable.bg_green_r8);
            helper.setTextColor(R.id.tv_round,mContext.getResources().getColor(R.color.color_FFFFFF));
        }else{
            helper.setBackgroundRes(R.id.tv_round,R.drawable.bg_gray_r8);
            helper.setTextColor(R.id.tv_round,mContext.getResources().getColor(R.color.text_content66));
        }
    }

    public void setSelected(ExamPaperVersionEntity selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }
}
