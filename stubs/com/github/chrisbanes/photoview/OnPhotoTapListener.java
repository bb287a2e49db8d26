// Stand-in for PhotoView (com.github.chrisbanes.photoview), jitpack only: an ImageView that zooms by pinch and
// pans by drag. b(m)/f(m) keep the names its caller uses: read / set the zoom-and-pan matrix.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    /** @param x,y where the image was tapped, as fractions of its width and height */
    void onPhotoTap(ImageView view, float x, float y);
}
