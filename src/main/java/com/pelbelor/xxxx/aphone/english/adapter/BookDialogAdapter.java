/*
 * Binds each coaching book to a row with its name, a rounded thumbnail cover and a badge image.
 * The cover's scale mode depends on cover_type, and the badge shows only when lock equals 1. Every
 * branch sets both states, so recycled rows are fully reset on each bind.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.CoachingBooksEntity;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.List;

public class BookDialogAdapter extends BaseQuickAdapter<CoachingBooksEntity, BaseViewHolder> {
    public BookDialogAdapter(int layoutResId, @Nullable List<CoachingBooksEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CoachingBooksEntity item) {
        helper.setText(R.id.coaching_books_name, item.name);

        ImageView coaching_books_img = helper.getView(R.id.coaching_books_img);
        // cover_type 0 stretches the image to fill the view with FIT_XY; any other value fits it
        // inside the view and keeps its aspect ratio.
        if (item.cover_type == 0) {
            coaching_books_img.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            coaching_books_img.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // No size override is set here, so Glide sizes the thumbnail to the view; corners round by
        // 10 dp.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(mContext, 10)))
                .placeholder(R.drawable.ic_load_book);

        Glide.with(mContext).load(item.cover_image_thum_url).apply(requestOptions).into(coaching_books_img);

        ImageView coaching_books_free = helper.getView(R.id.coaching_books_free);
        // INVISIBLE rather than GONE keeps the badge's space, so the row layout does not shift
        // between locked and unlocked books.
        if (item.lock == 1){
            coaching_books_free.setVisibility(View.VISIBLE);
        }else {
            coaching_books_free.setVisibility(View.INVISIBLE);
        }
    }
}
