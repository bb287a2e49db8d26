package imageloader;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.view.SimpleDraweeView;

/** Shows a picture by its address in a Fresco view. */
public class ImageLoadHelper {

    public static void loadImage(Context context, SimpleDraweeView view, Uri uri) {
        view.setImageURI(uri);
    }
}
