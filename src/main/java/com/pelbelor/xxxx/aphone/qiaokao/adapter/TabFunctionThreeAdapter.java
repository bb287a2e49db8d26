/*
 * Binds each ModuleContentListBean to a tab_function_three_item tile by loading only its icon URL
 * into iv_function through Glide, with no text set. The bitmap goes through
 * CenterCropRoundedTransformation with the value 8, and R.drawable.test is shown as the
 * placeholder while it loads.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModuleContentListBean;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;

public class TabFunctionThreeAdapter extends BaseQuickAdapter<ModuleContentListBean, BaseViewHolder> {

    public TabFunctionThreeAdapter() {
        super(R.layout.tab_function_three_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleContentListBean item) {
        ImageView iv_function = helper.getView(R.id.iv_function);
        RequestOptions options = new RequestOptions()
                .transform(new CenterCropRoundedTransformation(mContext, 8))
                .placeholder(R.drawable.test);
        Glide.with(mContext).asBitmap()
                .load(item.icon_image_url)
                .apply(options)
                .into(iv_function);

    }
}
