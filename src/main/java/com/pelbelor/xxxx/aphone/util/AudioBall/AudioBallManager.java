/*
 * Shows a floating audio "ball" window above the current activity, with a rotating cover picture,
 * name and title text, a progress ring that doubles as the play/pause button, and list and close
 * buttons. attach builds the window once, fills it from an AudioBallEntity and applies the
 * entity's play state. After that, bindEntity, setProgress, pause, resume, hide, fadeOut, reveal
 * and fadeIn all act on that same window. User taps arrive in onClick and are passed on to the
 * AudioBallListener. The pair windowManager/rootView being non-null means "attached", and most
 * methods do nothing until attach has run.
 */
package com.pelbelor.xxxx.aphone.util.AudioBall;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.entity.AudioBallEntity;
import com.pelbelor.xxxx.aphone.ui.ProgressArc;
import com.pelbelor.xxxx.aphone.util.CommonUtil;

import de.greenrobot.event.EventBus;

import event.AudioBallEvent;

import zhl.common.oauth.OauthApplicationLike;

public class AudioBallManager implements View.OnClickListener {
    /**
     * Shared play flag: pause, resume and ring taps change it, and startRotate reads it, so
     * rotation never starts while paused.
     */
    private boolean playing = false;
    private int playIconRes = R.drawable.audio_window_play_icon;
    private int pauseIconRes = R.drawable.audio_play_window_pause;
    /**
     * hide and fadeOut set it; reveal and fadeIn clear it. fadeOut and fadeIn each run only from
     * the opposite state, so repeated calls do not restart the fade.
     */
    private boolean hidden = false;//球体的显示状态
    /**
     * Read only by fadeOut and fadeIn, which cast it to FrameHomeActivity and check isResumed
     * before animating.
     */
    private FragmentActivity activity;

    /**
     * The holder class is first initialised when this method first runs, so the single instance is
     * created lazily, once, by the JVM's class initialisation.
     */
    public static AudioBallManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private AudioBallManager() {
    }

    private static class SingletonHolder {
        @SuppressLint("StaticFieldLeak")
        private static final AudioBallManager INSTANCE = new AudioBallManager();
    }

    /**
     * Window state: windowManager and rootView are set together in attach and cleared together in
     * removeView.
     */
    private WindowManager.LayoutParams layoutParams;
    private RelativeLayout rootView;
    private LinearLayout contentLayout;
    private ImageView pictureView;
    private ProgressArc progressArc;
    private ImageView closeView;
    private ImageView listView;
    private TextView nameView;
    public TextView titleView;
    private WindowManager windowManager;
    private Animation rotateAnimation;
    /**
     * A positive value set by a caller before the first attach is used for placement; otherwise
     * attach measures the screen once and keeps the result.
     */
    public int screenHeight;

    private int duration;//音频时长
    public View maskView;
    /**
     * attach only checks whether it equals 4, in which case a fixed drawable replaces the entity's
     * picture.
     */
    private int style;

    private void startRotate() {
        if (pictureView != null && playing) {
            pictureView.startAnimation(rotateAnimation);
        }
    }

    private void stopRotate() {
        if (pictureView != null) {
            pictureView.clearAnimation();
        }
    }

    /**
     * Removes the window synchronously and nulls windowManager and rootView, so the next attach
     * builds a new window. It also stops every method that checks those two fields. The old child
     * view fields are not cleared.
     */
    public void removeView() {
        if (windowManager != null && rootView != null) {
            stopRotate();
            windowManager.removeViewImmediate(rootView);
            windowManager = null;
            rootView = null;
        }
    }

    /**
     * Receives user actions from onClick; while null, taps only change the ball's own look.
     */
    private AudioBallListener listener;

    public interface AudioBallListener {
        void onContentClick();

        void onClose();

        void onListClick();

        void onPause();

        void onPlay();
    }

    public AudioBallListener getListener() {
        return listener;
    }


    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }


    /**
     * 隐藏球体
     */
    public void hide() {
        // Instant hide with no animation; alpha is left as it is.
        if (windowManager != null && rootView != null) {
            hidden = true;
            rootView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 球体渐隐
     */
    public void fadeOut() {
        try {
            // Runs only when attached, currently visible and the activity is resumed. Any
            // exception, such as one from the cast, is printed and the fade is skipped.
            if (windowManager != null && rootView != null && !hidden
                    && activity != null && ((FrameHomeActivity) activity).isResumed) {//如果是隐藏状态，不再重复设置透明
                hidden = true;
                ViewCompat.animate(rootView).alpha(0.0f).setDuration(300)
                        .setListener(new ViewPropertyAnimatorListener() {
                            @Override
                            public void onAnimationStart(View view) {
                            }

                            @Override
                            public void onAnimationEnd(View view) {
                                // A reveal or fadeIn during the 300 ms fade clears hidden, so the
                                // view is then left visible instead of being made invisible.
                                if (hidden) {
                                    view.setVisibility(View.INVISIBLE);
                                }
                            }

                            @Override
                            public void onAnimationCancel(View view) {
                            }
                        });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the play icon, stops rotation and shows the mask, the same visual change as tapping
     * the ring while playing.
     */
    public void pause() {
        Log.d("AudioBallManager", "pause");
        playing = false;
        if (progressArc != null) {
            progressArc.setForegroundResourceWithZero(playIconRes);
            progressArc.setStyle(1);
        }
        stopRotate();
        if (maskView != null) {
            maskView.setVisibility(View.VISIBLE);
        }
    }

    public void close() {
        removeView();
    }

    public void resume() {
        Log.d("AudioBallManager", "notifyResume");
        playing = true;
        if (progressArc != null) {
            progressArc.setForegroundResourceWithZero(pauseIconRes);
            progressArc.setStyle(0);
        }
        startRotate();
        if (maskView != null) {
            maskView.setVisibility(View.GONE);
        }
    }

    public void setProgress(int position) {
        if (windowManager != null && rootView != null && progressArc != null) {
            // Fraction of the duration: position 30000 of duration 120000 gives 0.25. Duration
            // must be set first by attach, bindEntity or setDuration.
            float progress = position * 1.0f / duration;
            progressArc.setProgress(progress, true);
        }
    }

    @Override
    public void onClick(View view) {
        // Each case is one of the four views that attach wires to this listener.
        switch (view.getId()) {
            case R.id.ll_content:
                // The tap is dropped when CommonUtil.isFastClick returns true for this id with a
                // 1000 ms window.
                if (!CommonUtil.isFastClick(R.id.ll_content, 1000)) {
                    if (listener != null) {
                        listener.onContentClick();
                    }
                }
                break;
            case R.id.iv_close:
                // The window is gone before onClose runs, so the listener sees a detached ball.
                removeView();
                if (listener != null) {
                    listener.onClose();
                }
                break;
            case R.id.iv_list:
                if (!CommonUtil.isFastClick(R.id.iv_list, 1000)) {
                    if (listener != null) {
                        listener.onListClick();
                    }
                }
                break;
            case R.id.pb_media_progress:
                // Toggles the play state. This gives the same look as pause() or resume() but also
                // notifies the listener of the change.
                if (playing) {
                    playing = false;
                    if (progressArc != null) {
                        progressArc.setForegroundResourceWithZero(playIconRes);
                        progressArc.setStyle(1);
                    }
                    if (listener != null) {
                        listener.onPause();
                    }

                    stopRotate();

                    if (maskView != null) {
                        maskView.setVisibility(View.VISIBLE);
                    }
                } else {
                    playing = true;
                    if (progressArc != null) {
                        progressArc.setForegroundResourceWithZero(pauseIconRes);
                        progressArc.setStyle(0);
                    }
                    if (listener != null) {
                        listener.onPlay();
                    }
                    startRotate();
                    if (maskView != null) {
                        maskView.setVisibility(View.GONE);
                    }
                }
                break;
        }
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /**
     * Refreshes picture, texts and duration on an already attached window and does nothing
     * otherwise. Unlike attach, it ignores style and leaves the play state alone.
     */
    public void bindEntity(AudioBallEntity entity) {
        if (windowManager != null && rootView != null) {
            RequestOptions options = RequestOptions.circleCropTransform();

            if (entity == null || TextUtils.isEmpty(entity.bookImgUrl)) {
                Glide.with(OauthApplicationLike.getOauthApplicationContext()).load(R.drawable.live_user_head)
                        .apply(options).into(pictureView);
            } else {
                Glide.with(OauthApplicationLike.getOauthApplicationContext()).load(entity.bookImgUrl).
                        apply(options).into(pictureView);
            }

            // When isNeedShowAuthor is false the book name is shown, or blank text if there is
            // none. When it is true, "作者：" plus the author is shown, or the view is made
            // INVISIBLE, keeping its space, when there is no author.
            if (!entity.isNeedShowAuthor) {//不是书籍来源的音频球 不用显示作者栏
                nameView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.bookName)) {
                    nameView.setText(entity.bookName);
                } else {
                    nameView.setText("");
                }
            } else if (!TextUtils.isEmpty(entity.authorName)) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText("作者：" + entity.authorName);
            } else {
                nameView.setVisibility(View.INVISIBLE);
            }
            if (!TextUtils.isEmpty(entity.bookTitle)) {
                titleView.setText(entity.bookTitle);
            } else {
                titleView.setText("");
            }

            // Replaces any duration set earlier, so later setProgress calls divide by the new
            // total.
            duration = entity.totalDuring;
        }
    }

    public void setListener(AudioBallListener listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    public void attach(FragmentActivity activity, AudioBallEntity entity) {
        if (activity == null) {
            return;
        }
        try {
            this.activity = activity;//上下文
            Context mContext = OauthApplicationLike.getInstance();
            // Reloaded on every attach, so the rotation uses a fresh Animation each time.
            rotateAnimation = AnimationUtils.loadAnimation(mContext, R.anim.audio_ball_rotate);//旋转动画

            // The window is built only when nothing is attached.
            if (windowManager == null && rootView == null) {
                windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
                // In this five-argument constructor the last three values are type, flags and
                // format; type and flags are set again just below.
                layoutParams = new WindowManager.LayoutParams(
                        CommonUtil.dip2px(mContext, 236),
                        CommonUtil.dip2px(mContext, 50),
                        0, 0, WindowManager.LayoutParams.WRAP_CONTENT
                );

                layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;//不能获取焦点
                layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;//应用级窗口
                layoutParams.gravity = Gravity.LEFT | Gravity.TOP;//以左上角为基准
                layoutParams.x = 0;

                if (screenHeight <= 0) {
                    screenHeight = CommonUtil.getScreenHeight(mContext);
                }
                // The ball sits 120 dp above the bottom edge. For example, with screenHeight 1920
                // and a density of 3, y = 1920 - 360 = 1560.
                layoutParams.y = screenHeight - CommonUtil.dip2px(mContext, 120);

                // Inflated with a null parent, so the window's layoutParams decide the size.
                rootView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.audio_play_window,
                        null);

                contentLayout = rootView.findViewById(R.id.ll_content);
                pictureView = rootView.findViewById(R.id.iv_picture);
                progressArc = rootView.findViewById(R.id.pb_media_progress);
                closeView = rootView.findViewById(R.id.iv_close);
                listView = rootView.findViewById(R.id.iv_list);
                nameView = rootView.findViewById(R.id.tv_name);
                titleView = rootView.findViewById(R.id.tv_title);
                maskView = rootView.findViewById(R.id.mask);
                // All four taps go to onClick on this singleton.
                progressArc.setOnClickListener(this);
                contentLayout.setOnClickListener(this);
                closeView.setOnClickListener(this);
                listView.setOnClickListener(this);

                windowManager.addView(rootView, layoutParams);
            }
            RequestOptions options = RequestOptions.circleCropTransform();

            // Picture choice order: style 4 uses bg_modern, then the entity's image URL if
            // present, else the default head drawable. Each is circle-cropped.
            if (style == 4) {
                Glide.with(OauthApplicationLike.getOauthApplicationContext()).load(R.drawable.bg_modern)
                        .apply(options).into(pictureView);
            } else  if (entity != null && !TextUtils.isEmpty(entity.bookImgUrl)) {
                Glide.with(OauthApplicationLike.getOauthApplicationContext()).load(entity.bookImgUrl).
                        apply(options).into(pictureView);
            } else {
                Glide.with(OauthApplicationLike.getOauthApplicationContext()).load(R.drawable.live_user_head)
                        .apply(options).into(pictureView);
            }
            // This only starts rotation if playing is still true from an earlier session; resume()
            // below starts it in the other case.
            startRotate();
            if (maskView != null) {
                maskView.setVisibility(View.GONE);
            }

            // Same name/author rules as in bindEntity.
            if (!entity.isNeedShowAuthor) {//不是书籍来源的音频球 不用显示作者栏
                nameView.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(entity.bookName)) {
                    nameView.setText(entity.bookName);
                } else {
                    nameView.setText("");
                }
            } else if (!TextUtils.isEmpty(entity.authorName)) {
                nameView.setVisibility(View.VISIBLE);
                nameView.setText("作者：" + entity.authorName);
            } else {
                nameView.setVisibility(View.INVISIBLE);
            }

            if (!TextUtils.isEmpty(entity.bookTitle)) {
                titleView.setText(entity.bookTitle);
            } else {
                titleView.setText("");
            }

            duration = entity.totalDuring;

            // 进度珠的描边
            progressArc.setStyle(-1);
            progressArc.setProgressColor(mContext.getResources().getColor(R.color.white));
            progressArc.setIntervalDP(0);//进度珠的空隙
            progressArc.setLineWidthDP(3);//进度珠的粗细  以DP为单位

            // The play state from the entity is applied after the ring setup, with the same look
            // as resume() and pause(); neither calls the listener.
            if (entity.isOpenWithPlaying) {//是否播放音频 true-->播放，false-->暂停
                resume();
            } else {
                pause();
            }
            // Forces the ball visible at full alpha even if it had been hidden or faded out before
            // this attach.
            reveal();//球体显示
        } catch (Exception e) {
            // Any exception is printed and attach stops at that step, leaving whatever was already
            // set up.
            e.printStackTrace();
        }
    }

    /**
     * Posts an AudioBallEvent on the default EventBus; subscribers registered elsewhere react to
     * it.
     */
    public void postEvent(AudioBallEntity entity) {
        EventBus.getDefault().post(new AudioBallEvent(entity));
    }

    /**
     * 球体显示
     */
    public void reveal() {
        // hidden is cleared before the fade is cancelled, so a fadeOut end callback that still
        // fires leaves the view visible. Alpha is reset because fadeOut may have left it at 0.
        if (windowManager != null && rootView != null) {
            hidden = false;
            ViewCompat.animate(rootView).cancel();
            rootView.setAlpha(1.0f);
            rootView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 球体渐显
     */
    public void fadeIn() {
        // Runs only from the hidden state while the activity is resumed. It starts from alpha 0,
        // so a ball hidden by hide() at full alpha does not flash before fading in.
        if (windowManager != null && rootView != null && hidden
                && activity != null && ((FrameHomeActivity) activity).isResumed) {//仅在隐藏状态下渐显
            hidden = false;
            rootView.setVisibility(View.VISIBLE);
            rootView.setAlpha(0.0f);
            ViewCompat.animate(rootView).alpha(1.0f).setDuration(300)
                    .setListener(new ViewPropertyAnimatorListener() {
                        @Override
                        public void onAnimationStart(View view) {
                        }

                        @Override
                        public void onAnimationEnd(View view) {
                        }

                        @Override
                        public void onAnimationCancel(View view) {
                        }
                    });
        }



    }

    /** The lowest point (px from the top) the ball may be placed at. */
    public int maxY;

    /** Shows the ball for the audio now playing. */
    public void show(FragmentActivity activity, AudioBallEntity entity) {
        // Same as attach.
        attach(activity, entity);
    }

    /**
     * Same as removeView; unlike the close button, the listener is not told.
     */
    public void release() {
        removeView();
    }
}
