/*
 * Binds the books found by a QR code scan: each row shows a grade-volume title built by
 * Constants.getGradeVolumeName, the book name, and a cover thumbnail with 10dp rounded corners and
 * the book placeholder.
 */
package com.pelbelor.xxxx.aphone.common.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.QRCodeScanBookEntity;
import com.pelbelor.xxxx.aphone.util.constant.Constants;
import com.pelbelor.xxxx.aphone.util.DensityUtil;

import java.util.List;

public class CodeScanAdapter extends BaseQuickAdapter<QRCodeScanBookEntity, BaseViewHolder> {
    /**
     * The caller supplies the row layout, which must contain book_grade, book_type and book_img
     * views.
     */
    public CodeScanAdapter(int layoutResId, @Nullable List<QRCodeScanBookEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final QRCodeScanBookEntity item) {
        helper.setText(R.id.book_grade, Constants.getGradeVolumeName(item.grade, item.volume));
        helper.setText(R.id.book_type, item.name);
        ImageView bookCover = helper.getView(R.id.book_img);
        // Cover type 0 stretches the cover to fill the view, and any other value fits it inside
        // while keeping its aspect ratio. Both branches set the scale type because a recycled view
        // keeps the last one.
        if (item.cover_type == 0) {
            bookCover.setScaleType(ImageView.ScaleType.FIT_XY);
        } else {
            bookCover.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dpToPx(mContext, 10.0F)))
                .placeholder(R.drawable.ic_load_book);
        Glide.with(mContext).asBitmap().load(item.cover_image_thum_url).apply(options).into(bookCover);
    }
}
