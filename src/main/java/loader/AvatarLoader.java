package loader;

import android.content.Context;
import android.view.View;

/** How the live screens show avatars: the app makes the view and loads images into it. */
public interface AvatarLoader {
    View createView(Context context);

    void loadAvatar(Context context, String url, View view);

    void loadImage(Context context, String url, View view);
}
