// Stand-in for SwipeBackLayout (me.imid.swipebacklayout), not served: dragging a screen from its left edge to
// the right closes it. Helper, layout and Utils have the library's method names.
package me.imid.swipebacklayout.lib.app;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

/** Sets a screen up for swipe-back: onActivityCreate() when it is created, onPostCreate() after its content
 * is set. */
public class SwipeBackActivityHelper {
    private final Activity activity;
    private SwipeBackLayout layout;

    public SwipeBackActivityHelper(Activity activity) {
        this.activity = activity;
    }

    /** On create: a transparent window under the content, and the swipe layout. */
    public void onActivityCreate() {
        activity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        layout = new SwipeBackLayout(activity);
    }

    /** After create: puts the screen's content into the swipe layout. */
    public void onPostCreate() {
        layout.attachToActivity(activity);
    }

    /** @return the swipe layout */
    public SwipeBackLayout getSwipeBackLayout() {
        return layout;
    }
}
