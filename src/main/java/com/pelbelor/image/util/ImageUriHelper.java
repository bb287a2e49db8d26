package com.pelbelor.image.util;

import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.fresco.utils.FrescoHelper;

/** The image uris of {@link FrescoHelper} under the names the list and profile screens call. */
public class ImageUriHelper {

    /** An image url as a uri; null gives the empty uri. */
    public static Uri parseUri(String url) {
        return FrescoHelper.parseUriOrEmpty(url);
    }

    public static Uri getUri(String url) {
        return parseUri(url);
    }

    public static Uri toUri(String url) {
        return parseUri(url);
    }

    public static Uri fromUrl(String url) {
        return parseUri(url);
    }

    public static Uri fromResource(int resId) {
        return FrescoHelper.resUri(resId);
    }

    public static void display(SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }
}
