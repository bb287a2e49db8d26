/*
 * Shows subject choices as rounded labels and highlights the one matching the selection.
 * setSelectedSubject must be called before rows are bound, because convert reads the selection
 * directly.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SubjectEntity;

public class SubjectSwitchAdapter extends BaseQuickAdapter<SubjectEntity, BaseViewHolder> {

    private SubjectEntity selectedEntity;

    public SubjectSwitchAdapter() {
        super(R.layout.grade_r8_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectEntity item) {


        helper.setText(R.id.tv_round, item.subject_name);
        // Rows are compared by the subject field, not by object identity.
        if(selectedEntity.subject == item.subject){
            helper.setBackgroundRes(R.id.tv_round, R.drawable.bg_green_r8);
            helper.setTextColor(R.id.tv_round,mContext.getResources().getColor(R.color.color_FFFFFF));
        }else{
            helper.setBackgroundRes(R.id.tv_round, R.drawable.bg_gray_r8);
            helper.setTextColor(R.id.tv_round,mContext.getResources().getColor(R.color.text_content66));
        }
    }


    public void setSelectedSubject(SubjectEntity item) {
        selectedEntity = item;
        // Every row is redrawn so that both the old and the new selection are restyled.
        notifyDataSetChanged();
    }
}
