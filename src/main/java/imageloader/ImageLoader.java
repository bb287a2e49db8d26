package imageloader;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import loader.AvatarLoader;

/** An avatar loader for the live controller that works on image views: the screen makes the view and loads a URL into it. */
public abstract class ImageLoader implements AvatarLoader {

    public abstract ImageView createImageView(Context context);

    public abstract void displayImage(Context context, String url, ImageView imageView);

    @Override
    public View createView(Context context) {
        return createImageView(context);
    }

    @Override
    public void loadAvatar(Context context, String url, View view) {
        displayImage(context, url, (ImageView) view);
    }

    @Override
    public void loadImage(Context context, String url, View view) {
        displayImage(context, url, (ImageView) view);
    }
}
