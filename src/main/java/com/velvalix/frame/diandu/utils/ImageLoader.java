/*
 * Defines the contract for loading an image from a url into an ImageView, with a resource id to
 * show on error.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

     void load(Context context, String url, int errorImageResId, ImageView imageView);

}
