/*
 * Binds a course catalog entry to a series card. It shows a rounded, center-cropped cover loaded
 * by Glide, with a placeholder until the image arrives, and a cover overlay for entries already
 * dubbed. The name prefers English text and falls back to Chinese.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;

public class DubSeriesAdapter extends BaseQuickAdapter<CourseCatalogEntity, BaseViewHolder> {

    public DubSeriesAdapter() {
        super(R.layout.dub_series_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseCatalogEntity item) {
        ImageView iv_series_pic = helper.getView(R.id.iv_series_pic);
        View iv_series_pic_cover=helper.getView(R.id.iv_series_pic_cover);
        // Both branches set the visibility because holders are recycled: a cell reused from a
        // dubbed entry would otherwise keep its overlay.
        if (item.is_dub){
            iv_series_pic_cover.setVisibility(View.VISIBLE);
        }else {
            iv_series_pic_cover.setVisibility(View.GONE);
        }
        RequestOptions options = new RequestOptions()
                .transform( new CenterCropRoundedTransformation(mContext,10))
                .placeholder(R.drawable.default_bg_round_10_150_85);
        Glide.with(mContext).asBitmap().load(item.image_url).apply(options).into(iv_series_pic);
        // An empty or null English name falls back to the Chinese name.
        if (!TextUtils.isEmpty(item.catalog_en_text)) {
            helper.setText(R.id.tv_series_name, item.catalog_en_text);
        } else {
            helper.setText(R.id.tv_series_name, item.catalog_zh_text);
        }
    }
}
