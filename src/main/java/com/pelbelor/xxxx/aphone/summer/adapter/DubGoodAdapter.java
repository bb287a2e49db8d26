/*
 * Shows each course as a cover image and a title, taking the image from the first entry of its
 * catalog list.
 */
package com.pelbelor.xxxx.aphone.summer.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseEntity;
import com.pelbelor.xxxx.aphone.summer.utils.CenterCropRoundedTransformation;

public class DubGoodAdapter extends BaseQuickAdapter<CourseEntity, BaseViewHolder> {

    public DubGoodAdapter() {
        super(R.layout.frame_extra_header_dub_item);
    }

    @Override
    protected void convert(BaseViewHolder holder, CourseEntity item) {

        // Needs course_catalog_list to have at least one entry; with an empty list, get(0) throws
        // IndexOutOfBoundsException.
        CourseCatalogEntity courseCatalogEntity = item.course_catalog_list.get(0);

        ImageView imageView = holder.getView(R.id.iv_pic);

        // The cover is center-cropped with rounded corners by the project transformation given 10,
        // with a book placeholder shown while it loads.
        RequestOptions options = new RequestOptions()
                .transform(new CenterCropRoundedTransformation(mContext, 10))
                .placeholder(R.drawable.ic_load_book);
        Glide.with(mContext)
                .asBitmap()
                .load(courseCatalogEntity.image_url)
                .apply(options)
                .into(imageView);

        holder.setText(R.id.tv_name, item.title);
    }
}
