/*
 * Shows each textbook as a cover tile with a grade label and a check mark. convert loads the cover
 * with rounded corners and labels it from grade_id and volume. Usable books are drawn opaque with
 * a visible check that toggles between selected and normal, and a mask shown only when selected.
 * Unusable books are half transparent with both check and mask hidden.
 */
package com.pelbelor.xxxx.aphone.personal.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.personal.entity.RjBookEntity;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.List;

/**
 * 点读教材选书适配器
 */

public class PointSelectAdapter extends BaseQuickAdapter<RjBookEntity, BaseViewHolder> {

    public PointSelectAdapter(int layoutResId, @Nullable List<RjBookEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RjBookEntity item) {
        ImageView iv_pic = helper.getView(R.id.iv_pic);
        // Corners are rounded by 6dp converted to pixels, and the cover is decoded at 270 by 336
        // pixels, with a book placeholder shown until it loads.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(mContext, 6.0F))).override(270, 336).placeholder(R.drawable.ic_load_book);
        Glide.with(mContext).asBitmap().load(item.book_icon).apply(options).into(iv_pic);
        final ImageView iv_mask = helper.getView(R.id.iv_mask);
        ImageView iv_check = helper.getView(R.id.iv_check);
        TextView tv_grade = helper.getView(R.id.tv_grade);
        tv_grade.setText(Constants.getGradeVolumeName(item.grade_id, item.volume));
        if (item.canUse) {
            // ImageView alpha runs from 0 to 255, so 255 is fully opaque and the 128 used for
            // unusable books is about half.
            iv_pic.setAlpha(255);
            // Colours are ARGB: 0xFF666666 is opaque grey, while the unusable branch uses the same
            // grey at alpha 0x33.
            tv_grade.setTextColor(0xFF666666);
            iv_check.setVisibility(View.VISIBLE);
            if (item.isSelect) {
                iv_mask.setVisibility(View.VISIBLE);
                iv_check.setBackgroundResource(R.drawable.rj_book_select);
            } else {
                iv_mask.setVisibility(View.INVISIBLE);
                iv_check.setBackgroundResource(R.drawable.rj_book_normal);
            }
        } else {
            // Both mask and check are hidden here because a recycled view may still show them from
            // a usable book.
            iv_mask.setVisibility(View.INVISIBLE);
            iv_check.setVisibility(View.INVISIBLE);
            iv_pic.setAlpha(128);
            tv_grade.setTextColor(0x33666666);
        }
    }
}
