/*
 * Fills a tab_course_recommend_item row for each String item by drawing the drawable resource
 * R.drawable.test into iv_course through Glide. The bitmap goes through
 * CenterCropRoundedTransformation with the value 10, and the same resource also serves as the
 * placeholder.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;

public class TabCourseRecommendAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TabCourseRecommendAdapter() {
        super(R.layout.tab_course_recommend_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView iv_course = helper.getView(R.id.iv_course);
        RequestOptions options = new RequestOptions()
                .transform(new CenterCropRoundedTransformation(mContext, 10))
                .placeholder(R.drawable.test);
        Glide.with(mContext).asBitmap()
                .load(R.drawable.test)
                .apply(options)
                .into(iv_course);
    }
}
