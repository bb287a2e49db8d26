// Stand-in for androidx.databinding.adapters ImageViewBindingAdapter (databinding-adapters AAR, not
// served on Maven Central): the android:src setter that bindings call.
package androidx.databinding.adapters;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class ImageViewBindingAdapter {
    public static void setImageDrawable(ImageView view, Drawable drawable) {
        view.setImageDrawable(drawable);
    }
}
