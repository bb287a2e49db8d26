/*
 * Lays out book covers in two columns: even adapter positions use the left image view and odd
 * positions the right one, each with its own padding, and Glide loads the cover with rounded
 * corners into whichever is visible. Under it go a heat count and the book name with its grade
 * name.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.xiao.zhlvideoplayer.ScreenUtils;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.summer.entity.SimpleReadingBookEntity;
import com.pelbelor.xxxx.aphone.util.constant.Constants;

public class ReadListAdapter extends BaseQuickAdapter<SimpleReadingBookEntity, BaseViewHolder> {
    public ReadListAdapter() {
        super(R.layout.item_read_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, SimpleReadingBookEntity item) {
        int position = helper.getAdapterPosition();
        ImageView hole1 = helper.getView(R.id.iv_left);
        ImageView hole2 = helper.getView(R.id.iv_right);
        // w is half the screen width minus 20dp, and the paddings are fractions of w over 162. For
        // example, with w = 324 px the left slot gets 40 px left, 74 px right and 44 px bottom
        // padding.
        int dw = ScreenUtils.getScreenWidth(mContext)/2;
        //每列减去20dp多的padding,得到单列的宽
        int w = dw - ScreenUtils.dip2px(mContext,20);
        // The unused image is set GONE on every bind, because one recycled holder can serve both
        // even and odd positions.
        if (position % 2 == 0) {
            hole1.setVisibility(View.VISIBLE);
            hole2.setVisibility(View.GONE);
            hole1.setPadding(w*20/162,0,w*37/162,w*22/162);
            //设置圆角logo
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dip2px(mContext,10)))
                    .placeholder(R.drawable.ic_read_default_book);
            Glide.with(mContext).asBitmap()
                    .load(item.cover_image_url)
                    .apply(requestOptions)
                    .into(hole1);
        } else {
            hole1.setVisibility(View.GONE);
            hole2.setVisibility(View.VISIBLE);
            hole2.setPadding(w*24/162,0,w*33/162,w*22/162);
            //设置圆角logo
            RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(ScreenUtils.dip2px(mContext,10)))
                    .placeholder(R.drawable.ic_read_default_book);
            Glide.with(mContext).asBitmap()
                    .load(item.cover_image_url)
                    .apply(requestOptions)
                    .into(hole2);
        }

        // Up to 100000 the raw count is shown. Above that, the count is divided by 10000 with
        // integer division and 万+ is added, so 123456 becomes 12万+ and 100001 becomes 10万+.
        helper.setText(R.id.tv_fire, item.hot <= 100000 ? item.hot+"" : item.hot/10000+"万+");
        helper.setText(R.id.tv_name, item.book_name + "(" +Constants.getGradeName(item.grade_id) + ")");
    }
}
