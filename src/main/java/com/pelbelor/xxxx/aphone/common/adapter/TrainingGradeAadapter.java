/*
 * Draws training grade choices as circular chips in tv_circle, selected, disabled or plain. The
 * selected check runs first, so a selected grade shows white on the colored circle even when its
 * volume_status is 0. The caller's layout must provide tv_circle.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.GradeEntity;

import java.util.List;

/**
 * 训练场使用的年级
 */
public class TrainingGradeAadapter extends BaseQuickAdapter<GradeEntity, BaseViewHolder> {
    public TrainingGradeAadapter(int layoutResId, @Nullable List<GradeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeEntity item) {
        TextView tv_version = helper.getView(R.id.tv_circle);
        // A null or empty name is written as an empty string so recycled chips lose their old
        // text.
        if (!TextUtils.isEmpty(item.name)) {
            tv_version.setText(item.name);
        } else {
            tv_version.setText("");
        }
        if (item.isSelect) {
            tv_version.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_version.setBackgroundResource(R.drawable.book_set_btn_circle_color6ccd50);
        } else {
            //年级是否禁用
            if (item.volume_status == 0) {
                tv_version.setTextColor(mContext.getResources().getColor(R.color.color_DFDFDF));
                tv_version.setBackgroundResource(R.drawable.book_set_btn_gray_unuse);
            } else {
                tv_version.setTextColor(mContext.getResources().getColor(R.color.text_title));
                tv_version.setBackgroundResource(R.drawable.book_set_btn_gray);
            }
        }
    }
}
