/*
 * Binds a recommended content item by loading its cover image, with corner handling chosen by
 * cover_type, and setting its title.
 */
package com.pelbelor.xxxx.aphone.qiaokao.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.qiaokao.entity.ModuleContentListBean;
import com.pelbelor.xxxx.aphone.summer.utils.RoundedCornersTransformation;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;

public class BookTeachAssRecommendAdapter extends BaseQuickAdapter<ModuleContentListBean, BaseViewHolder> {


    public BookTeachAssRecommendAdapter() {
        super(R.layout.tab_teach_ass_more_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, ModuleContentListBean item) {
        ImageView imageView = helper.getView(R.id.iv_teach);
        // A cover_type of 0 uses the center-crop rounded transformation, and any other value uses
        // the plain rounded one. The image comes from icon_image_url.
        if(item.cover_type == 0){
            RequestOptions options =new RequestOptions()
                    .transform(new CenterCropRoundedTransformation(mContext, 8))
                    .placeholder(R.drawable.test);
            Glide.with(mContext).asBitmap().load(item.icon_image_url).apply(options).into(imageView);
        }else{
            RequestOptions options =new RequestOptions()
                    .transform(new RoundedCornersTransformation(mContext, 8))
                    .placeholder(R.drawable.test);
            Glide.with(mContext).asBitmap().load(item.icon_image_url).apply(options).into(imageView);
        }
        helper.setText(R.id.tv_title, item.title);
    }
}
