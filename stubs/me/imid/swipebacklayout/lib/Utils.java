// Stand-in for SwipeBackLayout (me.imid.swipebacklayout), not served: dragging a screen from its left edge to
// the right closes it. Helper, layout and Utils have the library's method names.
package me.imid.swipebacklayout.lib;

import android.app.Activity;

public class Utils {
    /** Makes the screen translucent, so the one below shows while this one slides away. */
    public static void convertActivityToTranslucent(Activity activity) {
        activity.setTranslucent(true);
    }
}
