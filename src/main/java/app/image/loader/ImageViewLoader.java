/*
 * Two-step contract: createView builds a view of type T, then bindImage puts an image description
 * into that view.
 */
package app.image.loader;

import android.content.Context;
import android.view.View;

import com.pelbelor.tsdvideo.entity.TsdImageInfo;

public interface ImageViewLoader<T extends View> {
    T createView(Context context);

    void bindImage(Context context, TsdImageInfo imageInfo, T view);
}
