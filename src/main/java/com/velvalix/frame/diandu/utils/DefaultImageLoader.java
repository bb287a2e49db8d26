/*
 * Shows one image in an ImageView through Glide, taking either a local file path or a remote url,
 * with the error image as placeholder and fallback.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;

/** Loads page thumbnails with Glide when the app gives no image-load proxy. */
public class DefaultImageLoader implements ImageLoader {

    @Override
    public void load(Context context, String url, int errorImageResId, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            imageView.setImageResource(errorImageResId);
            return;
        }
        // A leading "/" marks a local path, so "/a/b.png" is loaded as a File; anything else goes
        // to Glide as a url string.
        Object model = url.startsWith("/") ? new File(url) : url;
        Glide.with(context).load(model).placeholder(errorImageResId).error(errorImageResId).into(imageView);
    }
}
