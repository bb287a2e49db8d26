/*
 * Renders each GradeEntity as a text chip with 8dp corners: green when selected, dimmed when
 * volume_status is 0, and normal gray otherwise. Empty names give blank text, and compound
 * drawables are cleared on each bind.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.GradeEntity;

import java.util.List;

public class SummerTeachGradeAdapter extends BaseQuickAdapter<GradeEntity, BaseViewHolder> {

    /**
     * The data list may be null; BaseQuickAdapter then starts with an empty list.
     */
    public SummerTeachGradeAdapter(int mLayoutId, @Nullable List<GradeEntity> data) {
        super(R.layout.book_set_r8_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GradeEntity gradeEntity) {
        TextView tv_round = baseViewHolder.getView(R.id.tv_round);
        if (!TextUtils.isEmpty(gradeEntity.name)) {
            tv_round.setText(gradeEntity.name);
        } else {
            tv_round.setText("");
        }
        // All four compound drawables are removed on every bind, so the chip shows only its text
        // and background.
        tv_round.setCompoundDrawables(null, null, null, null);
        if (gradeEntity.isSelect) {
            tv_round.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_round.setBackgroundResource(R.drawable.bg_green_r8);
        } else {
            // Only volume_status 0 gives the dimmed look; any other value, including a negative
            // one, gives the normal gray chip.
            if (gradeEntity.volume_status == 0) {
                tv_round.setTextColor(mContext.getResources().getColor(R.color.color_CCCCCC));
                tv_round.setBackgroundResource(R.drawable.bg_gray_unuse_r8);
            } else {
                tv_round.setTextColor(mContext.getResources().getColor(R.color.color_666666));
                tv_round.setBackgroundResource(R.drawable.bg_gray_r8);
            }
        }
    }
}
