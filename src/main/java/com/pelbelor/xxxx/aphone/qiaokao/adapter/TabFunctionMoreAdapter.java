/*
 * Binds each ModuleContentListBean to a function tile by loading its icon URL into iv_function
 * through Glide and writing its title into tv_function.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModuleContentListBean;

import zhl.common.utils.DensityUtils;

public class TabFunctionMoreAdapter extends BaseQuickAdapter<ModuleContentListBean, BaseViewHolder> {

    public TabFunctionMoreAdapter() {
        super(R.layout.tab_function_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleContentListBean item) {
        ImageView iv_function = helper.getView(R.id.iv_function);
        // The corner radius is 1 dp converted to pixels by DensityUtils, and no placeholder
        // drawable is configured for this request.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dip2px(mContext, 1)));
        Glide.with(mContext).asBitmap()
                .load(item.icon_image_url)
                .apply(options)
                .into(iv_function);

        helper.setText(R.id.tv_function,item.title);
    }
}
