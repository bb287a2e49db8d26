/*
 * Animates a thumbnail into a full-size image inside a container and back again. zoomIntoLayout
 * hides the thumbnail, shows the overlay and image view, and moves and scales the image from the
 * thumbnail's bounds to the container's over 500 ms; a click on the image reverses this over 200
 * ms, restores the thumbnail and hides the image. One static animatorSet tracks whichever
 * animation runs, so a new zoom or a click cancels it first. The window is fullscreen from zoom
 * until close.
 */
package com.pelbelor.xxxx.aphone.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class ImageZoomHelper {


    /**
     * Running animation or null; the end and cancel listeners reset it.
     */
    private static AnimatorSet animatorSet;
    private static int animDuration = 500;

    /**
     * 放大显示一张图片
     */
    public static void zoomIntoLayout(final Activity activity, final View src, final FrameLayout dim, final View overlay, final ImageView photoview) {

        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (animatorSet != null) {
            animatorSet.cancel();
        }

        Rect startBounds = new Rect();
        Rect finalBounds = new Rect();
        Point globalOffset = new Point();

        // Both rectangles are shifted by the container's global offset so the start and end
        // positions share the container's origin.
        src.getGlobalVisibleRect(startBounds);
        dim.getGlobalVisibleRect(finalBounds, globalOffset);
        startBounds.offset(-globalOffset.x, -globalOffset.y);
        finalBounds.offset(-globalOffset.x, -globalOffset.y);

        float startScale;
        // The start rectangle is widened or heightened to the container's aspect ratio so the
        // scaled image covers the thumbnail centred. Example: container 1000 by 500, thumbnail 100
        // by 100; 2 exceeds 1, startScale is 100/500 = 0.2, startWidth 200, so 50 is added on each
        // side and the start bounds become 200 wide.
        if ((float) finalBounds.width() / finalBounds.height()
                > (float) startBounds.width() / startBounds.height()) {
            startScale = (float) startBounds.height() / finalBounds.height();
            float startWidth = startScale * finalBounds.width();
            float deltaWidth = (startWidth - startBounds.width()) / 2;
            startBounds.left -= deltaWidth;
            startBounds.right += deltaWidth;
        } else {
            startScale = (float) startBounds.width() / finalBounds.width();
            float startHeight = startScale * finalBounds.height();
            float deltaHeight = (startHeight - startBounds.height()) / 2;
            startBounds.top -= deltaHeight;
            startBounds.bottom += deltaHeight;
        }


        // Hide the thumbnail and show the zoomed-in view. When the animation
        // begins, it will position the zoomed-in view in the place of the
        // thumbnail.
        src.setAlpha(0f);
        overlay.setVisibility(View.VISIBLE);
        photoview.setVisibility(View.VISIBLE);


        // Top-left pivots make scaling grow from the corner that the X and Y animators place at
        // startBounds.
        photoview.setPivotX(0f);
        photoview.setPivotY(0f);

        AnimatorSet set = new AnimatorSet();
        set
                .play(ObjectAnimator.ofFloat(photoview, View.X,
                        startBounds.left, finalBounds.left))
                .with(ObjectAnimator.ofFloat(photoview, View.Y,
                        startBounds.top, finalBounds.top))
                .with(ObjectAnimator.ofFloat(photoview, View.SCALE_X,
                        startScale, 1f))
                .with(ObjectAnimator.ofFloat(photoview, View.SCALE_Y,
                        startScale, 1f));
        set.setDuration(animDuration);
        set.setInterpolator(new DecelerateInterpolator());
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationCancel(Animator animation) {
                animatorSet = null;
            }


            @Override
            public void onAnimationEnd(Animator animation) {
                animatorSet = null;
            }
        });

        set.start();
        animatorSet = set;
        // The close animation reuses these start bounds and scale; each zoom replaces the click
        // listener with one holding its own values.
        final float startScaleFinal = startScale;
        photoview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (animatorSet != null) {
                    animatorSet.cancel();
                }
                activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                overlay.setVisibility(View.GONE);
                AnimatorSet set = new AnimatorSet();
                set.play(ObjectAnimator
                        .ofFloat(photoview, View.X, startBounds.left))
                        .with(ObjectAnimator
                                .ofFloat(photoview,
                                        View.Y, startBounds.top))
                        .with(ObjectAnimator
                                .ofFloat(photoview,
                                        View.SCALE_X, startScaleFinal))
                        .with(ObjectAnimator
                                .ofFloat(photoview,
                                        View.SCALE_Y, startScaleFinal));
                // Animators given one value run from the view's current state, so closing mid-zoom
                // shrinks from wherever the image is.
                set.setDuration(200);
                set.setInterpolator(new DecelerateInterpolator());
                set.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // Cancel and end both restore the thumbnail and hide the image, so an
                        // interrupted close leaves the views in the same end state as a finished
                        // one.
                        src.setAlpha(1f);
                        photoview.setVisibility(View.GONE);
                        animatorSet = null;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        src.setAlpha(1f);
                        photoview.setVisibility(View.GONE);
                        animatorSet = null;
                    }
                });
                set.start();
                animatorSet = set;
            }
        });
    }
}
