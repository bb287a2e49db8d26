/*
 * Binds video catalog entries to grid cells with a formatted duration, a title and a cover image
 * that Glide loads through CenterCropRoundedTransformation with 8.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.entity.VideoEntity;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;

public class VideoAdapter extends BaseQuickAdapter<VideoEntity.CatalogModuleListBean, BaseViewHolder> {
    public VideoAdapter() {
        super(R.layout.dub_catalog_grid_item2);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoEntity.CatalogModuleListBean item) {
        ImageView iv_image = helper.getView(R.id.iv_image);
        //转秒
        int s = item.video_duration / 1000;
        int miao;
        int fen;
        // Builds mm:ss with each part zero-padded to two digits: 125 s gives 2 minutes and 5
        // seconds, shown as 02:05. Minutes are not capped, so 3725 s shows as 62:05.
        fen = s / 60;
        miao = s % 60;
        String time = fen >= 10 ? fen + ":" : "0" + fen + ":";
        time += miao >= 10 ? "" + miao : "0" + miao;
        helper.setText(R.id.tv_time, time);

        helper.setText(R.id.tv_title, item.catalog_module_title);
        RequestOptions options = new RequestOptions()
                .transform(new CenterCropRoundedTransformation(mContext, 8));
        Glide.with(mContext).asBitmap().load(item.image_url).apply(options).into(iv_image);
    }
}
