/*
 * Binds background image choices into a list, loading each image with Glide as a rounded,
 * center-cropped bitmap. The item whose image_id equals the id passed to the constructor gets a
 * red background and a visible tv_useing label. Other items get a transparent background with that
 * label hidden.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.entity.BackGroundResourceEntity;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;

public class MySpaceBGAdapter extends BaseQuickAdapter<BackGroundResourceEntity, BaseViewHolder> {
    /**
     * Fixed at construction, so a new selection needs a new adapter.
     */
    private final long selectedImageId;

    public MySpaceBGAdapter(long selectedImageId) {
        super(R.layout.item_my_space_bg);
        this.selectedImageId = selectedImageId;
    }

    @Override
    protected void convert(BaseViewHolder holder, BackGroundResourceEntity item) {
        ImageView imageView = holder.getView(R.id.iv_bg);

        // The transformation gets mContext and 12, and ic_load_book shows while the image loads.
        RequestOptions requestOptions = new RequestOptions()
                .transform(new CenterCropRoundedTransformation(mContext, 12))
                .placeholder(R.drawable.ic_load_book);

        Glide.with(mContext)
                .asBitmap()
                .load(item.image_url)
                .apply(requestOptions)
                .into(imageView);

        // Both branches set the background and label because recycled rows would otherwise keep
        // the previous row's highlight.
        if (selectedImageId == item.image_id) {
            imageView.setBackgroundResource(R.drawable.bg_red_r12);
            holder.setVisible(R.id.tv_useing, true);
        } else {
            imageView.setBackgroundColor(mContext.getResources().getColor(R.color.color_00000000));
            holder.setVisible(R.id.tv_useing, false);
        }
    }
}
