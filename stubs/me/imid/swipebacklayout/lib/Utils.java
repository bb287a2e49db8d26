// Stand-in for SwipeBackLayout (me.imid.swipebacklayout), not served: dragging a screen from its left edge to
// the right closes it. Helper and layout keep the one-letter method names their caller uses.
package me.imid.swipebacklayout.lib;

import android.app.Activity;

public class Utils {
    /** Makes the screen translucent, so the one below shows while this one slides away. */
    public static void b(Activity activity) {
        activity.setTranslucent(true);
    }
}
