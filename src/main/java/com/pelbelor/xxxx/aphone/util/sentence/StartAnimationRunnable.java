/*
 * Runs from the image view's message queue and starts the callback's stored animation on the
 * callback's image view.
 */
package com.pelbelor.xxxx.aphone.util.sentence;

/** 在 ImageView 上启动动画 */
class StartAnimationRunnable implements Runnable {
    final PostAnimationCallback callback;

    StartAnimationRunnable(PostAnimationCallback cb) {
        this.callback = cb;
    }

    @Override
    public void run() {
        int[] xy = new int[2];
        callback.imageView.getLocationOnScreen(xy);
        callback.imageView.startAnimation(callback.animation);
    }
}
