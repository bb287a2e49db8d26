/*
 * Binds rounded-corner icons where one iconType, fixed at construction, picks which image view in
 * the row is filled, its corner radius and its placeholder. The layout passed in must contain the
 * image view for that type. Values 3 to 6 are handled; any other iconType leaves every row's
 * images unbound, and no text is set for any type.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.IconDetail3Bean;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.List;

/**
 * Desc: 上层icon 圆角的
 */
public class TopIconItemRoundAdapter extends BaseQuickAdapter<IconDetail3Bean.DetailBean, BaseViewHolder> {
    /**
     * Set once in the constructor and read on every bind, so changing the style needs a new
     * adapter.
     */
    private int iconType;

    public TopIconItemRoundAdapter(int layoutResID, @Nullable List<IconDetail3Bean.DetailBean> data, int iconType) {
        super(layoutResID, data);
        this.iconType = iconType;
    }

    @Override
    protected void convert(BaseViewHolder helper, IconDetail3Bean.DetailBean image) {
        // Mapping: 3 fills iv_img3, 4 fills iv_img2, 5 fills iv_img1 and 6 fills iv_img2_small,
        // each with its own matching placeholder drawable.
        switch (iconType) {
            case 3:
                ImageView iv_icon3 = helper.getView(R.id.iv_img3);
                if (!TextUtils.isEmpty(image.image_url)) {
                    // dip2px scales the 8dp radius to pixels for the screen density before
                    // rounding; types 3, 4 and 6 use 8dp.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 8.0F)))
                            .placeholder(R.drawable.icon_type3);
                    Glide.with(mContext).asBitmap().load(image.image_url).apply(options).into(iv_icon3);
                } else {
                    // With no URL the placeholder is loaded through Glide without the corner
                    // transform, which also replaces any load still pending on a reused view.
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_type3)).into(iv_icon3);
                }
                break;
            case 4:
                ImageView iv_icon4 = helper.getView(R.id.iv_img2);
                if (!TextUtils.isEmpty(image.image_url)) {
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 8.0F)))
                            .placeholder(R.drawable.icon_type2);
                    Glide.with(mContext).asBitmap().load(image.image_url).apply(options).into(iv_icon4);
                } else {
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_type2)).into(iv_icon4);
                }
                break;
            case 5:
                ImageView iv_icon5 = helper.getView(R.id.iv_img1);
                if (!TextUtils.isEmpty(image.image_url)) {
                    // Type 5 is the only one with a larger 10dp radius.
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 10.0F)))
                            .placeholder(R.drawable.icon_type1);
                    Glide.with(mContext).asBitmap().load(image.image_url).apply(options).into(iv_icon5);
                } else {
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_type1)).into(iv_icon5);
                }
                break;
            case 6:
                ImageView iv_icon6 = helper.getView(R.id.iv_img2_small);
                if (!TextUtils.isEmpty(image.image_url)) {
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dip2px(mContext, 8.0F)))
                            .placeholder(R.drawable.icon_type2_small);
                    Glide.with(mContext).asBitmap().load(image.image_url).apply(options).into(iv_icon6);
                } else {
                    Glide.with(mContext).load(Integer.valueOf(R.drawable.icon_type2_small)).into(iv_icon6);
                }
                break;
        }
    }

}
