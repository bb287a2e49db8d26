// Stand-in for PhotoView (com.github.chrisbanes.photoview), jitpack only: an ImageView that zooms by pinch and
// pans by drag. b(m)/f(m) keep the names its caller uses: read / set the zoom-and-pan matrix.
package com.github.chrisbanes.photoview;

import android.graphics.RectF;

public interface OnMatrixChangedListener {
    /** @param rect where the image is now shown, in view coordinates */
    void onMatrixChanged(RectF rect);
}
