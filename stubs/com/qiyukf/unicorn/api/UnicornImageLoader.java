// Stand-in for the qiyu customer service SDK (com.qiyukf.unicorn / com.qiyukf.nimlib), which cannot be had
// here: no service is reachable, so no chat opens and no user is signed in to it. Only the members the app calls.
package com.qiyukf.unicorn.api;

import android.graphics.Bitmap;

/** The app's image loader, lent to the chat screens. */
public interface UnicornImageLoader {
    Bitmap loadImageSync(String uri, int width, int height);

    void loadImage(String uri, int width, int height, ImageLoaderListener listener);
}
