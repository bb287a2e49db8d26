// Stand-in for the umeng share and sign-in SDK (com.umeng.socialize), which cannot be had here: no share
// or sign-in client is reachable, so shares end in onError and sign-in signs nobody in. Only the members the app calls.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

/** An image to share: a bitmap, an address, encoded bytes or a drawable resource. */
public class UMImage extends BaseMediaObject {
    private Bitmap bitmap;
    private String url;
    private byte[] bytes;
    private int resId;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    public UMImage(Context context, byte[] bytes) {
        this.bytes = bytes;
    }

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
