/*
 * Binds print list rows with a module name and a cover image, which comes from the first entry of
 * the item's content list and is loaded through Glide with rounded corners. The caller passes in
 * the layout, which must contain the three view ids used here.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.print.PrintContentEntity;
import com.pelbelor.xxxx.aphone.english.entity.print.PrintListEntity;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.List;

public class PrintItemAdapter extends BaseQuickAdapter<PrintListEntity, BaseViewHolder> {
    public PrintItemAdapter(int layoutResId, @Nullable List<PrintListEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PrintListEntity item) {
        List<PrintContentEntity> list = item.getContent_list();
        TextView tv_title01 = helper.getView(R.id.book_course_en);
        // A null or empty name hides the title view instead of leaving a blank line.
        if (TextUtils.isEmpty(item.getModule_name())) {
            tv_title01.setVisibility(View.GONE);
        } else {
            tv_title01.setVisibility(View.VISIBLE);
            tv_title01.setText(item.getModule_name());
        }

        TextView tv_title02 = helper.getView(R.id.book_course_cn);
        // The second title view is always hidden.
        tv_title02.setVisibility(View.GONE);

        ImageView imageView = helper.getView(R.id.book_course_img);
        // With no content, the Glide request on the view is cleared and the image is emptied, so a
        // recycled view neither keeps nor later receives the cover of the row it showed before.
        if (list == null || list.size() == 0) {
            Glide.with(mContext).clear(imageView);
            imageView.setImageDrawable(null);
        } else {
            //圆角
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil
                    .dpToPx(mContext, 4.0f)))
                    .override(264, 354);
            // The corner radius is 4 dp converted to device pixels, and the image is sized to a
            // fixed 264 by 354 pixels; only the image_url of the first content entry is used.
            Glide.with(mContext)
                    .load(list.get(0).getImage_url())
                    .apply(options)
                    .into(imageView);
        }
    }
}
