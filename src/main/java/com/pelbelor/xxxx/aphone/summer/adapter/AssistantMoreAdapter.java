/*
 * Binds each exercise type to a row showing its name, and highlights the row whose exercise_type
 * equals the shared selectBean's exercise field.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeTypeCategoryEntity;

public class AssistantMoreAdapter
        extends BaseQuickAdapter<GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean, BaseViewHolder> {

    /**
     * Held by reference and read on every bind, so a change to it appears only after the list
     * rebinds.
     */
    public final GradeVolumeTypeCategoryEntity.SelectBean selectBean;

    public AssistantMoreAdapter(GradeVolumeTypeCategoryEntity.SelectBean selectBean) {
        super(R.layout.assistant_more_item);
        this.selectBean = selectBean;
    }

    @Override
    protected void convert(BaseViewHolder holder, GradeVolumeTypeCategoryEntity.EditionListBean.ExerciseListBean item) {

        holder.setText(R.id.tv_assistant_name, item.exercise_type_name);

        // The selected row gets green text and a setGone flag of true on the check icon; every
        // other row gets gray text and false.
        if (selectBean.exercise == item.exercise_type) {
            holder.setTextColor(R.id.tv_assistant_name, mContext.getResources().getColor(R.color.color_42AC01));
            holder.setGone(R.id.iv_assistant_selected, true);
        } else {
            holder.setTextColor(R.id.tv_assistant_name, mContext.getResources().getColor(R.color.color_666666));
            holder.setGone(R.id.iv_assistant_selected, false);
        }
    }
}
