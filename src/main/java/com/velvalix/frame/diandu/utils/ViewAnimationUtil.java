package com.velvalix.frame.diandu.utils;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;

/**
 * Fade helpers built on ViewCompat. An optional AnimationListener can take over the default start
 * and end steps.
 */
public class ViewAnimationUtil {
    /**
     * Listener which can be used to perform some actions when the view.animation is either being
     * started or ended.
     */
    public interface AnimationListener {
        /**
         * Called when the view.animation starts.
         *
         * @param view The view should be animating.
         * @return true if the listener already handles the start action, cause the second handler
         * will be ignored.
         */
        boolean onAnimationStart(View view);

        /**
         * Called when the view.animation ends.
         *
         * @param view The view should be animating.
         * @return true if the listener already handles the end action, cause the second handler
         * will be ignored.
         */
        boolean onAnimationEnd(View view);

        /**
         * Called when the view.animation is canceled.
         *
         * @param view The view should be animating.
         * @return true if the listener already handles the cancel action, cause the second handler
         * will be ignored.
         */
        boolean onAnimationCancel(View view);
    }

    /**
     * Makes the view should be animating completely transparent first, and changing its visibility
     * to GONE at the end.
     *
     * @param view The view should be animating.
     */
    public static void fadeOut(final View view, int duration) {
        fadeOut(view, duration, null);
    }

    /**
     * Makes the view should be animating completely transparent first, and changing its visibility
     * to GONE at the end.
     *
     * @param view The view should be animating.
     */
    public static void fadeOut(final View view, int duration, final AnimationListener listener) {
        // If the listener returns true, the default step is skipped. On start the drawing cache is
        // then not enabled. On end the view is neither set to GONE nor has its cache turned off.
        ViewCompat.animate(view).alpha(0f)
                .setDuration(duration)
                .setListener(new ViewPropertyAnimatorListener() {
                    @Override
                    public void onAnimationStart(View view) {
                        if (listener == null || !listener.onAnimationStart(view)) {
                            view.setDrawingCacheEnabled(true);
                        }
                    }

                    @Override
                    public void onAnimationEnd(View view) {
                        if (listener == null || !listener.onAnimationEnd(view)) {
                            view.setVisibility(View.GONE);
                            view.setDrawingCacheEnabled(false);
                        }
                    }

                    // Cancel has no default handling, so the view keeps its partial alpha and
                    // stays visible.
                    @Override
                    public void onAnimationCancel(View view) {
                        if (listener != null) {
                            listener.onAnimationCancel(view);
                        }
                    }
                });
    }

    /**
     * Makes the view should be animating completely transparent first, and changing its visibility
     * to VISIBLE at the beginning.
     *
     * @param view The view should be animating.
     */
    public static void fadeIn(final View view, int duration) {
        fadeIn(view, duration, null);
    }

    /**
     * Makes the view should be animating completely transparent first, and changing its visibility
     * to VISIBLE at the beginning.
     *
     * @param view The view should be animating.
     */
    public static void fadeIn(final View view, int duration, final AnimationListener listener) {
        // Visibility and alpha are set before animating, so the fade always starts from fully
        // transparent, even if the view was showing.
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        ViewPropertyAnimatorListener listen;
        if(listener!=null){
            listen = new ViewPropertyAnimatorListener() {
                @Override
                public void onAnimationStart(View view) {
                    if (!listener.onAnimationStart(view)) {
                        view.setDrawingCacheEnabled(true);
                    }
                }

                @Override
                public void onAnimationEnd(View view) {
                    // Unlike fadeOut, the end step never changes visibility.
                    if (!listener.onAnimationEnd(view)) {
                        view.setDrawingCacheEnabled(false);
                    }
                }

                @Override
                public void onAnimationCancel(View view) {
                    listener.onAnimationCancel(view);
                }
            };
        }else {
            // Passing null to setListener also removes a listener left on this view's animator by
            // an earlier fadeOut. Without that, its end step could set the view to GONE after this
            // fade-in.
            listen = null;
        }
        ViewCompat.animate(view).alpha(1f)
                .setDuration(duration)
                .setListener(listen);
    }

}
