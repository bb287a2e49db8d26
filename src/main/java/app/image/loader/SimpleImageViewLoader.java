/*
 * Fixes the view type to ImageView and supplies plain view creation, leaving image binding to
 * subclasses.
 */
package app.image.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class SimpleImageViewLoader implements ImageViewLoader<ImageView> {

    @Override
    public ImageView createView(Context context) {
        return new ImageView(context);
    }
}
