/*
 * Draws one feature tile of the nested grid by loading detailBean.image_url as a bitmap into the
 * tile's image with rounded corners.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.IconDetail3Bean;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

public class SubjectContentAdapter extends BaseQuickAdapter<IconDetail3Bean.DetailBean, BaseViewHolder> {

    public SubjectContentAdapter() {
        super(R.layout.item_happy_summer_subject_content);
    }

    @Override

    protected void convert(BaseViewHolder helper, IconDetail3Bean.DetailBean detailBean) {
        ImageView iv_url = helper.getView(R.id.iv_url);
        // The 6dp corner radius is converted to pixels for the current screen density, and the
        // default drawable is shown if the load fails.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 6)))
                .error(R.drawable.ic_default_r6);
        Glide.with(mContext)
                .asBitmap()
                .load(detailBean.image_url)
                .apply(options)
                .into(iv_url);
    }
}
