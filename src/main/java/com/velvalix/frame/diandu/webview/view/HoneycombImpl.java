/*
 * Hides the system UI for an activity by setting a low-profile visibility flag on the window's
 * decor view, and reacts when the system reports a visibility change. The constructor registers
 * the object as the decor view's listener, so each change arrives in onSystemUiVisibilityChange.
 * That method tests the bits from getVisibilityMask, then hides or shows the action bar, toggles
 * the window fullscreen flag and reports the state through dispatchVisibility. Subclasses change
 * which bits are used by overriding getHideFlags and getVisibilityMask.
 */
package com.velvalix.frame.diandu.webview.view;

import android.annotation.TargetApi;
import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.view.WindowManager;

@TargetApi(11)
class HoneycombImpl extends ImmersiveHelper.FlagImpl implements View.OnSystemUiVisibilityChangeListener {
    final View decorView;

    HoneycombImpl(Activity activity, int mode, int options, ImmersiveHelper.OnVisibilityChangeListener listener) {
        super(activity, mode, options, listener);
        decorView = activity.getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(this);
    }

    @Override
    void applyHide() {
        decorView.setSystemUiVisibility(getHideFlags());
    }

    protected int getHideFlags() {
        return View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }

    protected int getVisibilityMask() {
        return View.SYSTEM_UI_FLAG_LOW_PROFILE;
    }

    protected void hideSystemUi() {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dispatchVisibility(false);
    }

    protected void showSystemUi() {
        ActionBar actionBar = activity.getActionBar();
        if (actionBar != null) {
            actionBar.show();
        }
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dispatchVisibility(true);
    }

    @Override
    public final void onSystemUiVisibilityChange(int visibility) {
        if ((visibility & getVisibilityMask()) != 0) {
            hideSystemUi();
        } else {
            showSystemUi();
        }
    }
}
