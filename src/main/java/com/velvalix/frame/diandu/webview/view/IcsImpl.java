/*
 * Extends the low-profile hiding so that, when mode is 2 or more, the navigation bar is hidden
 * too.
 */
package com.velvalix.frame.diandu.webview.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;

@TargetApi(14)
class IcsImpl extends HoneycombImpl {
    IcsImpl(Activity activity, int mode, int options, ImmersiveHelper.OnVisibilityChangeListener listener) {
        super(activity, mode, options, listener);
    }

    @Override
    protected int getHideFlags() {
        return mode >= 2
                ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LOW_PROFILE
                : View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }

    @Override
    protected int getVisibilityMask() {
        // From mode 2 up, only the hide-navigation bit decides whether the bars count as hidden;
        // below that the low-profile bit does.
        return mode >= 2
                ? View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                : View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }
}
