/*
 * Builds one immersive-mode strategy for an activity and lets callers apply it through
 * enterImmersive. The strategy is always a KitKatImpl, whose class chain runs through
 * JellyBeanImpl, IcsImpl and HoneycombImpl down to FlagImpl, with each level adding window or view
 * flags. The mode value selects how much is hidden, and options is a bit set. Strategies report
 * visibility through an optional listener.
 */
package com.velvalix.frame.diandu.webview.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

/**
 * 沉浸式模式管理器
 */
public final class ImmersiveHelper {
    public interface OnVisibilityChangeListener {
        void onVisibilityChanged(boolean isVisible);
    }

    private final ImmersiveImpl impl;
    /**
     * Bound to the main looper, so the hide runnable runs on the UI thread whenever it is posted.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable hideRunnable = new HideRunnable();

    private class HideRunnable implements Runnable {
        @Override
        public void run() {
            enterImmersive();
        }
    }

    public ImmersiveHelper(Activity activity, int mode, int options) {
        this(activity, mode, options, null);
    }

    public ImmersiveHelper(Activity activity, int mode, int options, OnVisibilityChangeListener listener) {
        impl = new KitKatImpl(activity, mode, options, listener);
    }

    private void cancelPendingHide() {
        handler.removeCallbacks(hideRunnable);
    }

    /**
     * Any queued hide is dropped first, so a delayed request cannot apply again after this
     * immediate one.
     */
    public void enterImmersive() {
        cancelPendingHide();
        impl.applyHide();
    }

    static abstract class ImmersiveImpl {
        final Activity activity;
        final int mode;
        final int options;
        final OnVisibilityChangeListener listener;
        /**
         * Starts true because the bars are shown until a strategy hides them; dispatchVisibility
         * keeps it in step with each reported change.
         */
        boolean systemUiVisible = true;

        ImmersiveImpl(Activity activity, int mode, int options, OnVisibilityChangeListener listener) {
            this.activity = activity;
            this.mode = mode;
            this.options = options;
            this.listener = listener;
        }

        void dispatchVisibility(boolean visible) {
            systemUiVisible = visible;
            if (listener != null) {
                listener.onVisibilityChanged(visible);
            }
        }

        abstract void applyHide();
    }

    static class FlagImpl extends ImmersiveImpl {
        FlagImpl(Activity activity, int mode, int options, OnVisibilityChangeListener listener) {
            super(activity, mode, options, listener);
            // Option bit 1 is applied once here at construction, not on each applyHide call.
            if ((options & 1) != 0) {
                //底部状态栏和顶部标题栏都不占空间
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                        | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            }
        }

        @Override
        void applyHide() {
            //状态栏不可见
            if (mode > 0) {
                activity.getWindow()
                        .addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                dispatchVisibility(false);
            }
        }
    }
}
