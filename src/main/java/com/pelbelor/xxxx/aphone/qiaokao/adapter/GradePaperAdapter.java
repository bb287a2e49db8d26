/*
 * Shows grade choices as rounded labels and highlights the one whose grade_id matches the
 * selection. setSelectedGrade must be called before any row is bound, because convert reads the
 * selection's grade_id directly.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.GradeInfoEntity;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

public class GradePaperAdapter extends BaseQuickAdapter<GradeInfoEntity, BaseViewHolder> {

    private GradeInfoEntity selectedGradeEntity;

    public GradePaperAdapter() {
        super(R.layout.grade_r8_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeInfoEntity item) {


        helper.setText(R.id.tv_round, Constants.getGradeName(item.grade_id));
        // Matching uses grade_id only, so any entity with the same id counts as selected.
        if(selectedGradeEntity.grade_id == item.grade_id){
            helper.setBackgroundRes(R.id.tv_round, R.drawable.bg_green_r8);
            helper.setTextColor(R.id.tv_round,mContext.getResources().getColor(R.color.color_FFFFFF));
        }else{
            helper.setBackgroundRes(R.id.tv_round, R.drawable.bg_gray_r8);
            helper.setTextColor(R.id.tv_round,mContext.getResources().getColor(R.color.text_content66));
        }
    }


    public void setSelectedGrade(GradeInfoEntity item) {
        selectedGradeEntity = item;
        // A full refresh is needed because both the previously selected row and the newly selected
        // row must be restyled.
        notifyDataSetChanged();
    }
}
