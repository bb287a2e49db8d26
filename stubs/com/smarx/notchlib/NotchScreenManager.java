// Stand-in for the notch-screen helper library (com.smarx.notchlib, JitPack only): reads the display
// cutout of the window through the platform API.
package com.smarx.notchlib;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

public class NotchScreenManager {
    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    /** Lets the window lay out into the cutout area. */
    public void setDisplayInNotch(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            activity.getWindow().setAttributes(lp);
        }
    }

    /** Answers once the window is attached, with the cutout rectangles if there are any. */
    public void getNotchInfo(Activity activity, final INotchScreen.NotchScreenCallback callback) {
        final View decor = activity.getWindow().getDecorView();
        decor.post(new Runnable() {
            @Override
            public void run() {
                INotchScreen.NotchScreenInfo info = new INotchScreen.NotchScreenInfo();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    WindowInsets insets = decor.getRootWindowInsets();
                    DisplayCutout cutout = insets == null ? null : insets.getDisplayCutout();
                    if (cutout != null && !cutout.getBoundingRects().isEmpty()) {
                        info.hasNotch = true;
                        info.notchRects = cutout.getBoundingRects();
                    }
                }
                callback.onResult(info);
            }
        });
    }
}
