/*
 * Shows each medal as its icon cropped to a circle, with the temp medal drawable while it loads.
 * Unlike the pager, it never checks completion, so every icon is drawn in color.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.entity.MedalEntity;

public class MyMedalAdapter extends BaseQuickAdapter<MedalEntity, BaseViewHolder> {

    public MyMedalAdapter() {
        super(R.layout.item_my_space_my_medal);
    }

    @Override
    protected void convert(BaseViewHolder holder, MedalEntity medalEntity) {

        ImageView imageView = holder.getView(R.id.iv_medal);

        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop())
                .placeholder(R.drawable.ic_medal_temp);

        Glide.with(mContext)
                .asBitmap()
                .load(medalEntity.icon_url)
                .apply(options)
                .into(imageView);

    }
}
