/*
 * Shows training volumes as rounded chips in tv_round, using the colored round background when
 * isSelect is set, then canUse to choose the normal gray or faded look. Because isSelect wins, a
 * selected volume looks active even if canUse is false. The caller's layout must contain tv_round.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.EditionEntity;

import java.util.List;

/**
 * 训练场册别
 */
public class TrainingVolumeAdaper extends BaseQuickAdapter<EditionEntity, BaseViewHolder> {
    public TrainingVolumeAdaper(int layoutResId, @Nullable List<EditionEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditionEntity item) {
        TextView tv_version = helper.getView(R.id.tv_round);
        // A null or empty name becomes an empty string so a reused chip drops its earlier label.
        if (!TextUtils.isEmpty(item.name)) {
            tv_version.setText(item.name);
        } else {
            tv_version.setText("");
        }
        if (item.isSelect) {
            tv_version.setTextColor(mContext.getResources().getColor(R.color.white));
            tv_version.setBackgroundResource(R.drawable.book_set_btn_round_color6ccd50);
        } else {
            // canUse only changes colors; nothing here stops an unusable volume from being tapped.
            if (item.canUse) {
                tv_version.setTextColor(mContext.getResources().getColor(R.color.text_title));
                tv_version.setBackgroundResource(R.drawable.book_set_btn_gray);
            } else {
                tv_version.setTextColor(mContext.getResources().getColor(R.color.color_DFDFDF));
                tv_version.setBackgroundResource(R.drawable.book_set_btn_gray_unuse);
            }
        }
    }
}
