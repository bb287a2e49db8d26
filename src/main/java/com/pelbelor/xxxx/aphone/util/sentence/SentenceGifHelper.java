/*
 * Plays a GIF drawable once in an ImageView and runs an action after the GIF's total frame time,
 * then uses that to show, hide or fade views. loadGifWithCallback is the core: it loads through
 * Glide with caching off, sums the frame delays once the drawable is ready, and posts the listener
 * after that many milliseconds. showGifThenToggle and showBigGif use it to swap visibilities.
 * showGifOverView adds a temporary ImageView to the activity's decor view near another view and,
 * through PostAnimationCallback, fades it out and removes it when the GIF ends.
 */
package com.pelbelor.xxxx.aphone.util.sentence;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * GIF 特效 Helper
 */
public class SentenceGifHelper {

    // ==================== 公共接口 ====================

    public interface OnGifFinishListener {
        /**
         * Called once, after the summed frame delays have passed; it is not called when the load
         * fails or the delay lookup throws.
         */
        void onFinished();
    }

    /** 显示 GIF 并隐藏 view，播放完毕后隐藏 GIF 并重新显示 view */
    public static void showGifThenToggle(Context context, final ImageView imageView, final View view) {
        // The GIF view shows and the other view leaves the layout for the whole play time; if the
        // load fails the listener never runs, so both stay this way.
        imageView.setVisibility(View.VISIBLE);
        view.setVisibility(View.GONE);
        loadGifWithCallback(context, R.drawable.agree_gif, imageView, new OnGifFinishListener() {
            @Override
            public void onFinished() {
                imageView.setVisibility(View.GONE);
                view.setVisibility(View.VISIBLE);
            }
        });
    }

    /** 展示大图 GIF，播放完毕后隐藏 */
    public static void showBigGif(Context context, final ImageView imageView) {
        imageView.setVisibility(View.VISIBLE);
        loadGifWithCallback(context, R.drawable.agree_gif_big, imageView, new OnGifFinishListener() {
            @Override
            public void onFinished() {
                imageView.setVisibility(View.GONE);
            }
        });
    }

    /** 加载 GIF 只播放一次，并在所有帧的总时长之后回调 listener */
    @SuppressLint("CheckResult")
    public static void loadGifWithCallback(Context context, Object source, final ImageView imageView, final OnGifFinishListener listener) {
        // Caching is off on disk and in memory, so every call decodes the resource anew.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true);
        Glide.with(context).asGif().load(source).apply(requestOptions).listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object source, Target<GifDrawable> target, boolean b) {
                // Returning false lets Glide handle the failure as usual; the listener is not
                // called on this path.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable gifDrawable, Object source, Target<GifDrawable> target, DataSource dataSource, boolean b) {
                try {
                    // 通过反射取出 GifDecoder，累加每帧的延时得到总播放时长
                    Field gifStateField = GifDrawable.class.getDeclaredField("state");
                    gifStateField.setAccessible(true);
                    Class<?> gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                    Field frameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                    frameLoaderField.setAccessible(true);
                    Class<?> gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                    Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                    gifDecoderField.setAccessible(true);
                    // Walks GifDrawable.state, then its frameLoader, then its gifDecoder; a
                    // missing field or class throws and lands in the catch below.
                    Object gifDecoder = gifDecoderField.get(frameLoaderField.get(gifStateField.get(gifDrawable)));
                    Method getDelayMethod = GifDecoder.class.getDeclaredMethod("getDelay", int.class);
                    getDelayMethod.setAccessible(true);
                    // A loop count of 1 plays the frames once instead of repeating, so the summed
                    // delay matches the time until the GIF stops.
                    gifDrawable.setLoopCount(1);
                    int durationMs = 0;
                    // Example: three frames with delays of 100, 100 and 200 ms give durationMs =
                    // 400, so the listener fires 400 ms after the drawable is ready.
                    for (int i = 0; i < gifDrawable.getFrameCount(); i++) {
                        durationMs = durationMs + (int) getDelayMethod.invoke(gifDecoder, i);
                    }
                    imageView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null) {
                                listener.onFinished();
                            }
                        }
                    }, durationMs);
                } catch (Exception e) {
                    // A reflection or invoke failure is only printed; the GIF still shows, but the
                    // listener is never called.
                    e.printStackTrace();
                }
                return false;
            }
        }).into(imageView);
    }

    // ==================== 浮窗 GIF ====================

    public static void showGifOverView(View view, int x, int y, int size) {
        // Returns without drawing when view is null, its context is not an Activity, or the decor
        // view is not a FrameLayout.
        if (view == null) {
            return;
        }
        Context context = view.getContext();
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (activity == null) {
            return;
        }

        ViewGroup decorView = null;
        View rootView = activity.getWindow().getDecorView();
        if (rootView != null && rootView instanceof FrameLayout) {
            decorView = (FrameLayout) rootView;
        }

        if (decorView == null) {
            return;
        }

        // 根据 size 选择尺寸和 GIF 资源
        int imgWidthPx = AbcGuideUtils.dip2px(activity, 30.0F);
        int imgHeightPx = AbcGuideUtils.dip2px(activity, 30.0F);
        int gifResId = R.drawable.agree_gif;
        // Size 0 gives a 30 dp view with the small GIF and size 1 an 80 dp view with the big GIF;
        // any other value keeps the 30 dp defaults and the small GIF.
        switch (size) {
            case 0:
                imgWidthPx = AbcGuideUtils.dip2px(activity, 30.0F);
                imgHeightPx = AbcGuideUtils.dip2px(activity, 30.0F);
                break;
            case 1:
                imgWidthPx = AbcGuideUtils.dip2px(activity, 80.0F);
                imgHeightPx = AbcGuideUtils.dip2px(activity, 80.0F);
                gifResId = R.drawable.agree_gif_big;
                break;
        }

        final ImageView imageView = new ImageView(context);
        final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(imgWidthPx, imgHeightPx);
        int[] pos = new int[2];
        view.getLocationInWindow(pos);
        // The margins place the image's top-left corner relative to the view's window position: a
        // view at (200, 400) with x = 50 and y = 20 gives leftMargin 170 and topMargin 320.
        lp.leftMargin = pos[0] + x - 80;
        lp.topMargin = pos[1] + y - 100;
        lp.gravity = Gravity.TOP | Gravity.LEFT;
        imageView.setLayoutParams(lp);
        decorView.addView(imageView);

        // Fades from full to zero opacity over 500 ms; the fade starts only after the GIF's frame
        // time, through PostAnimationCallback and StartAnimationRunnable.
        Animation animation = new AlphaAnimation(1, 0);
        animation.setDuration(500);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Removes the temporary image once the fade ends; the null check skips removal if
                // it has already left its parent.
                ViewGroup p = (ViewGroup) imageView.getParent();
                if (p != null) {
                    p.removeView(imageView);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        SentenceGifHelper.loadGifWithCallback(context, gifResId, imageView, new PostAnimationCallback(imageView, animation));
    }
}
