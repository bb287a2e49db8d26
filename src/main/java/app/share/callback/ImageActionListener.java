/*
 * Listener for image actions: one call when an action view is selected and one for a click at a
 * position, each with an optional bitmap callback.
 */
package app.share.callback;

import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ImageActionListener {
    void onActionSelected(@NotNull View actionView, @Nullable BitmapCallback callback);

    void onActionClick(@NotNull View renderView, int position, @Nullable BitmapCallback callback);
}
