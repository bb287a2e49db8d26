/*
 * Fills a tab_function_recommend_more_item row for each String item by drawing the drawable
 * resource R.drawable.test into iv_function through Glide. The bitmap is cropped to a circle by
 * CircleCrop, and the same resource is set as the placeholder.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;

public class TabFunctionRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TabFunctionRecommendAdapter() {
        super(R.layout.tab_function_recommend_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_function = helper.getView(R.id.iv_function);
        RequestOptions options = new RequestOptions()
                .transform(new CircleCrop())
                .placeholder(R.drawable.test);
        Glide.with(mContext).asBitmap()
                .load(R.drawable.test)
                .apply(options)
                .into(iv_function);
    }
}
