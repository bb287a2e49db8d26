/*
 * Adds an immersive flag on top of the Jelly Bean flags, but only in mode 3.
 */
package com.velvalix.frame.diandu.webview.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.view.View;

@TargetApi(19)
class KitKatImpl extends JellyBeanImpl {
    KitKatImpl(Activity activity, int mode, int options, ImmersiveHelper.OnVisibilityChangeListener listener) {
        super(activity, mode, options, listener);
    }

    @Override
    protected int getHideFlags() {
        int flags = super.getHideFlags();
        if (mode == 3) {
            // Option bit 2 picks the sticky variant, where bars the user swipes in hide again by
            // themselves.
            flags |= ((options & 2) != 0)
                    ? View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY : View.SYSTEM_UI_FLAG_IMMERSIVE;
        }

        return flags;
    }
}
