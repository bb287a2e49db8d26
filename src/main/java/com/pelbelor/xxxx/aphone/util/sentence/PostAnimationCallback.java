/*
 * Links a GIF end to a fade: when the GIF listener fires, it posts a StartAnimationRunnable to the
 * image view, which starts the held animation on that view.
 */
package com.pelbelor.xxxx.aphone.util.sentence;

import android.view.animation.Animation;
import android.widget.ImageView;

/** 动画回调：GIF 播放完成后 post 启动动画 */
class PostAnimationCallback implements SentenceGifHelper.OnGifFinishListener {
    final ImageView imageView;
    final Animation animation;

    PostAnimationCallback(ImageView iv, Animation a) {
        this.imageView = iv;
        this.animation = a;
    }

    @Override
    public void onFinished() {
        imageView.post(new StartAnimationRunnable(this));
    }
}
