/*
 * Data-binding adapter that loads an image URL into an ImageView as a center-cropped bitmap, with
 * the target size given in dp and converted to pixels through the application context.
 */
package com.pelbelor.xxxx.aphone.common.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.DensityUtils;

public class ImageBindingAdapter {
    /**
     * Data binding picks this adapter only when all four attributes are set on a view; the
     * drawable is shown as the placeholder while loading.
     */
    @BindingAdapter(value = {"bindImg", "bindImgW", "bindImgH", "bindImgError"})
    public static void loadBindingImage(ImageView view, String bindImg, int w, int h, Drawable drawable) {
        RequestOptions options = RequestOptions.bitmapTransform(new CenterCrop())
                .override(DensityUtils.dp2px(OauthApplicationLike.getOauthApplicationContext(), w), DensityUtils.dp2px(OauthApplicationLike.getOauthApplicationContext(), h))
                .placeholder(drawable);
        Glide.with(view).asBitmap().load(bindImg).apply(options).into(view);
    }
}
