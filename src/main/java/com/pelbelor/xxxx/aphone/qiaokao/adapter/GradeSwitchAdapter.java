/*
 * Shows grade-and-period choices as rounded labels and highlights the one matching the selected
 * entity. setSelectedVolume must be called before any row is bound, because convert reads the
 * selection's fields directly.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

public class GradeSwitchAdapter extends BaseQuickAdapter<GradeVolumeEntity, BaseViewHolder> {

    private GradeVolumeEntity selectedEntity;

    public GradeSwitchAdapter() {
        super(R.layout.grade_r8_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeVolumeEntity item) {


        helper.setText(R.id.tv_round, Constants.getGradePeriodName(item.grade_id, item.period));
        // Both grade_id and period must match. The same grade in another period stays gray.
        if(selectedEntity.grade_id == item.grade_id && selectedEntity.period == item.period){
            helper.setBackgroundRes(R.id.tv_round, R.drawable.bg_green_r8);
            helper.setTextColor(R.id.tv_round,mContext.getResources().getColor(R.color.color_FFFFFF));
        }else{
            helper.setBackgroundRes(R.id.tv_round, R.drawable.bg_gray_r8);
            helper.setTextColor(R.id.tv_round,mContext.getResources().getColor(R.color.text_content66));
        }
    }


    public void setSelectedVolume(GradeVolumeEntity item) {
        selectedEntity = item;
        // Every row is redrawn so that the old selection turns gray and the new one turns green.
        notifyDataSetChanged();
    }
}
