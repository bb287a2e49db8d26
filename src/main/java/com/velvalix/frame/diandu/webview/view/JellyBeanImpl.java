/*
 * From mode 1 it adds the fullscreen and stable-layout flags, and from mode 2 the hide-navigation
 * layout flag, on top of the ICS flags. Its visibility handlers touch the action bar only in mode
 * 0 and leave the window fullscreen flag alone.
 */
package com.velvalix.frame.diandu.webview.view;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.view.View;

@TargetApi(16)
class JellyBeanImpl extends IcsImpl {
    JellyBeanImpl(Activity activity, int mode, int options, ImmersiveHelper.OnVisibilityChangeListener listener) {
        super(activity, mode, options, listener);
    }

    @Override
    protected int getHideFlags() {
        int flags = super.getHideFlags();

        if (mode >= 1) {
            // Example: mode 1 gives low profile plus layout stable, fullscreen and layout
            // fullscreen; mode 2 also adds hide navigation and layout hide navigation.
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;

            if (mode >= 2) {
                flags |= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
            }
        }

        return flags;
    }

    @Override
    protected void hideSystemUi() {
        if (mode == 0) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.hide();
            }
        }

        dispatchVisibility(true);
    }

    @Override
    protected void showSystemUi() {
        if (mode == 0) {
            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null) {
                actionBar.show();
            }
        }

        dispatchVisibility(false);
    }
}
