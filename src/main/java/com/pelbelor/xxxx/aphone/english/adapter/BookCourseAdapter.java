/*
 * Binds each book course to a card with its title and a rounded cover loaded by Glide. The title
 * view is hidden when the book name is empty, and the second text view is always hidden. Because
 * both visibility branches are set on every bind, a recycled card never keeps the previous book's
 * state.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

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
import com.pelbelor.xxxx.aphone.english.entity.abctime.BookCoursesEntity;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.List;

public class BookCourseAdapter extends BaseQuickAdapter<BookCoursesEntity, BaseViewHolder> {
    public BookCourseAdapter(int layoutResId, @Nullable List<BookCoursesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BookCoursesEntity item) {
        TextView tv_book_course_en = helper.getView(R.id.book_course_en);
        if (TextUtils.isEmpty(item.book_name)) {
            tv_book_course_en.setVisibility(View.GONE);
        } else {
            tv_book_course_en.setVisibility(View.VISIBLE);
            tv_book_course_en.setText(item.book_name);
        }
        TextView tv_book_course_cn = helper.getView(R.id.book_course_cn);
        tv_book_course_cn.setVisibility(View.GONE);
        ImageView iv_book_course_img = helper.getView(R.id.book_course_img);


        // Corners are rounded by 12 dp converted to pixels, the bitmap is requested at 264 by 354
        // pixels regardless of view size, and the book placeholder shows until the load finishes.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 12)))
                .override(264, 354)
                .placeholder(R.drawable.ic_load_book);

        // Loading into the same ImageView replaces any load still pending for a recycled card, so
        // an old cover cannot land on a new row.
        Glide.with(mContext).load(item.cover_image_url).apply(requestOptions).into(iv_book_course_img);
    }
}
