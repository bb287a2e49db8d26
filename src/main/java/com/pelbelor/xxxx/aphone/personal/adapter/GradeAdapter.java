/*
 * Renders each grade as a circular text chip. convert sets its name, then styles it as selected,
 * unavailable when volume_status is 0, or normal.
 */
package com.pelbelor.xxxx.aphone.personal.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.GradeEntity;

import java.util.List;

/**
 * 年级适配器
 */

public class GradeAdapter extends BaseQuickAdapter<GradeEntity, BaseViewHolder> {

    public GradeAdapter(int layoutResId, @Nullable List<GradeEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeEntity item) {
        final TextView tv = helper.getView(R.id.tv_circle);

        // A null or empty name becomes empty text, so recycled views drop stale labels.
        if (!TextUtils.isEmpty(item.name)) {
            tv.setText(item.name);
        } else {
            tv.setText("");
        }

        if (item.isSelect) {
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
            tv.setBackgroundResource(R.drawable.book_set_btn_circle);
        } else if (item.volume_status == 0) {
            tv.setTextColor(mContext.getResources().getColor(R.color.color_DFDFDF));
            tv.setBackgroundResource(R.drawable.book_set_btn_gray_unuse);
        } else {
            tv.setTextColor(mContext.getResources().getColor(R.color.text_title));
            tv.setBackgroundResource(R.drawable.book_set_btn_gray);
        }
    }
}
