/*
 * Detects the soft keyboard showing and hiding by comparing the screen height with the visible
 * window frame on each layout pass of the content view. The constructor switches the activity to
 * resize mode and portrait, so the visible frame shrinks when the keyboard appears. startListening
 * and stopListening attach and detach the same listener instance, and a KeyboardListener set
 * through setListener receives the events.
 */
package com.pelbelor.xxxx.aphone.util;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * Activity 中添加拉起键盘状态监听
 */

public class SoftKeyboardWatcher {

    private Activity activity;
    private int screenHeight;
    /**
     * Covered height seen on the previous layout pass; it starts at 0, meaning no keyboard.
     */
    private int previousHeight = 0;

    public SoftKeyboardWatcher(Activity window) {
        activity = window;
        screenHeight = window.getResources().getDisplayMetrics().heightPixels;
        window.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Portrait is forced here, and screenHeight is read only once, so the comparison assumes
        // the orientation does not change.
        if (window.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            window.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void startListening() {
        try {
            activity.findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {

        }
    }

    public void stopListening() {
        try {
            activity.findViewById(android.R.id.content).getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        } catch (Exception e) {

        }
    }

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        public void onGlobalLayout() {
            try {
                Rect rect = new Rect();
                activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                int displayHeight = rect.bottom;
                // Covered height is the screen height minus the visible frame's bottom; for
                // example, 1920 - 1100 gives 820.
                int height = screenHeight - displayHeight;
                if (previousHeight != height) {
                    // Any growth in covered height is reported as shown with the new height, e.g.
                    // going from 0 to 820.
                    if (height > previousHeight) {
                        //键盘显示
                        if (null != listener) {
                            listener.onKeyboardShown(screenHeight, height);
                        }
                    } else {
                        // A drop counts as hidden only when the new height is under 300 px, so
                        // shrinking from 820 to 600 reports nothing. The hidden event passes the
                        // height from before the drop.
                        if (height < 300) {
                            //键盘隐藏
                            if (null != listener) {
                                listener.onKeyboardHidden(screenHeight, previousHeight);
                            }
                        }
                    }
                }
                // Updated on every pass, even when no event fired.
                previousHeight = height;
            } catch (Exception e) {

            }
        }
    };

    public interface KeyboardListener {

        /**
         * keyboardHeight is the screen height minus the visible frame's bottom, in pixels.
         */
        void onKeyboardShown(int screenHeight, int keyboardHeight);

        void onKeyboardHidden(int screenHeight, int previousHeight);

    }

    private KeyboardListener listener;

    /**
     * Can be set before or after startListening; while it is null, layout changes are tracked but
     * no events are delivered.
     */
    public void setListener(KeyboardListener listener) {
        this.listener = listener;
    }

}
