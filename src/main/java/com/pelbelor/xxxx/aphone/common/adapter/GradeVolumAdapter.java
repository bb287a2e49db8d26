/*
 * Lists grade and volume choices, naming each one through Constants.getGradeVolumeName and styling
 * the selected entries apart from the rest.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.GradeVolumeEntity;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

import java.util.List;

public class GradeVolumAdapter extends BaseQuickAdapter<GradeVolumeEntity, BaseViewHolder> {

    public GradeVolumAdapter(@Nullable List<GradeVolumeEntity> entities) {
        super(R.layout.item_grade_layout, entities);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeVolumeEntity item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(Constants.getGradeVolumeName(item.grade_id, item.volume));
        // Both branches set text color and background so a reused view never keeps the other
        // state: selected entries get white text on the gradient background, the others
        // text_content99 on the gray one.
        if (item.isSelect){
            tvName.setTextColor(mContext.getResources().getColor(R.color.white));
            tvName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_gradient_green));
        }else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_content99));
            tvName.setBackground(mContext.getResources().getDrawable(R.drawable.bg_button_gray));
        }
    }
}
