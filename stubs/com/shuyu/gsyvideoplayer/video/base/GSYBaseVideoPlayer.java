// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), whose Central artifacts do not resolve here: a plain
// video player over the platform MediaPlayer with the hooks, callbacks and settings the app's players use.
package com.shuyu.gsyvideoplayer.video.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.VideoAllCallBack;

import java.util.Map;

/**
 * A video view: picture (texture view), top bar (back, title), bottom bar (progress, full screen) and a
 * start button. The views come from getLayoutId() when it names a layout with the ids start,
 * surface_container, layout_top, layout_bottom, progress, fullscreen, back, title and thumb; any that
 * is missing is made here. It plays through the shared GSYVideoManager, and shows each state through
 * the changeUiTo... hooks.
 */
public abstract class GSYBaseVideoPlayer extends FrameLayout
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, TextureView.SurfaceTextureListener {

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPAREING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    protected Context mContext;
    protected int mCurrentState = CURRENT_STATE_NORMAL;
    protected String mUrl = "";
    protected String mTitle = "";
    protected boolean mIfCurrentIsFullscreen;
    protected boolean mBrightness;
    protected boolean mChangeVolume;
    protected boolean mIsTouchWiget = true;
    protected boolean mLooping;
    protected boolean mLockLand;
    protected boolean mRotateViewAuto = true;
    protected boolean mHideKey = true;
    protected boolean mAutoFullWithSize;
    protected boolean mNeedShowWifiTip = true;
    protected boolean mCacheWithPlay;
    protected long mSeekOnStart = -1;
    protected float mSpeed = 1f;
    protected int mDismissControlTime = 2500;
    protected Map<String, String> mMapHeadData;
    protected String mOverrideExtension;
    protected VideoAllCallBack mVideoAllCallBack;

    protected View mStartButton;
    protected ViewGroup mTextureViewGroup;
    protected ViewGroup mTopContainer;
    protected ViewGroup mBottomContainer;
    protected SeekBar mProgressBar;
    protected ImageView mFullscreenButton;
    protected ImageView mBackButton;
    protected TextView mTitleTextView;
    protected ViewGroup mThumbImageViewLayout;
    protected View mThumbImageView;

    private TextureView textureView;
    private Surface surface;
    private GestureDetector gestures;
    private GSYBaseVideoPlayer fullWindowPlayer;
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING && mProgressBar != null) {
                long duration = getGSYVideoManager().getDuration();
                if (duration > 0) {
                    mProgressBar.setProgress((int) (getGSYVideoManager().getCurrentPosition() * 100 / duration));
                }
            }
            postDelayed(this, 500);
        }
    };

    public GSYBaseVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, Boolean fullFlag) {
        super(context);
        mIfCurrentIsFullscreen = fullFlag != null && fullFlag;
        init(context);
    }

    public GSYBaseVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** @return the layout to inflate, or 0 to make the views here */
    public int getLayoutId() {
        return 0;
    }

    private View find(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }

    /** Builds the views and wires them. */
    protected void init(Context context) {
        mContext = context;
        if (getLayoutId() != 0) {
            LayoutInflater.from(context).inflate(getLayoutId(), this);
        }
        mTextureViewGroup = (ViewGroup) find("surface_container");
        if (mTextureViewGroup == null) {
            mTextureViewGroup = new FrameLayout(context);
            addView(mTextureViewGroup, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        mThumbImageViewLayout = (ViewGroup) find("thumb");
        mTopContainer = (ViewGroup) find("layout_top");
        if (mTopContainer == null) {
            LinearLayout top = new LinearLayout(context);
            top.setGravity(Gravity.CENTER_VERTICAL);
            mTopContainer = top;
            addView(top, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
        }
        mBackButton = (ImageView) find("back");
        if (mBackButton == null) {
            mBackButton = new ImageView(context);
            mTopContainer.addView(mBackButton);
        }
        mTitleTextView = (TextView) find("title");
        if (mTitleTextView == null) {
            mTitleTextView = new TextView(context);
            mTopContainer.addView(mTitleTextView);
        }
        mBottomContainer = (ViewGroup) find("layout_bottom");
        if (mBottomContainer == null) {
            LinearLayout bottom = new LinearLayout(context);
            bottom.setGravity(Gravity.CENTER_VERTICAL);
            mBottomContainer = bottom;
            addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        mProgressBar = (SeekBar) find("progress");
        if (mProgressBar == null) {
            mProgressBar = new SeekBar(context);
            mBottomContainer.addView(mProgressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        mFullscreenButton = (ImageView) find("fullscreen");
        if (mFullscreenButton == null) {
            mFullscreenButton = new ImageView(context);
            mBottomContainer.addView(mFullscreenButton);
        }
        mStartButton = find("start");
        if (mStartButton == null) {
            ImageView start = new ImageView(context);
            start.setImageResource(android.R.drawable.ic_media_play);
            mStartButton = start;
            addView(start, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        mProgressBar.setMax(100);
        mProgressBar.setOnSeekBarChangeListener(this);
        mStartButton.setOnClickListener(this);
        mFullscreenButton.setOnClickListener(this);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onClickUiToggle(e);
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                touchDoubleUp(e);
                return true;
            }
        });
        // Only taps and double taps are handled in this stub. A drag over the picture changes
        // nothing, and mBrightness and mChangeVolume are never read. The library's player seeks,
        // sets volume or sets brightness by dragging.
        mTextureViewGroup.setOnTouchListener((v, e) -> mIsTouchWiget && gestures.onTouchEvent(e));
        if (!mIfCurrentIsFullscreen) {
            mFullscreenButton.setImageResource(getEnlargeImageRes());
        } else {
            mFullscreenButton.setImageResource(getShrinkImageRes());
        }
        // the normal look, set here directly: a subclass's setViewShowState may use what its own
        // init sets up after this
        mTopContainer.setVisibility(VISIBLE);
        mBottomContainer.setVisibility(INVISIBLE);
        mStartButton.setVisibility(VISIBLE);
    }

    // ----- settings -----

    /** Sets the video. @return true */
    public boolean setUp(String url, boolean cacheWithPlay, String title) {
        mUrl = url;
        // In this stub mCacheWithPlay is only stored and never read, so cacheWithPlay has no
        // effect. The library, given true, caches the video while it plays.
        mCacheWithPlay = cacheWithPlay;
        mTitle = title == null ? "" : title;
        mTitleTextView.setText(mTitle);
        setStateAndUi(CURRENT_STATE_NORMAL);
        return true;
    }

    public void setVideoAllCallBack(VideoAllCallBack callBack) {
        mVideoAllCallBack = callBack;
    }

    public void setIsTouchWiget(boolean isTouchWiget) {
        mIsTouchWiget = isTouchWiget;
    }

    public void setLooping(boolean looping) {
        mLooping = looping;
    }

    public void setLockLand(boolean lockLand) {
        // In this stub the flag is only stored, so nothing holds the screen in landscape. The
        // library uses it to lock landscape in full screen.
        mLockLand = lockLand;
    }

    public void setRotateViewAuto(boolean rotateViewAuto) {
        // In this stub mRotateViewAuto is only stored, so the player never turns with the device's
        // sensor as the library's player can.
        mRotateViewAuto = rotateViewAuto;
    }

    public void setHideKey(boolean hideKey) {
        // In this stub mHideKey is only stored, so the navigation keys stay visible in full
        // screen. The library hides them when this is true.
        mHideKey = hideKey;
    }

    public void setAutoFullWithSize(boolean autoFullWithSize) {
        // In this stub mAutoFullWithSize is only stored. Full screen never picks portrait or
        // landscape from the video's size, as the library does when this is true.
        mAutoFullWithSize = autoFullWithSize;
    }

    public void setNeedShowWifiTip(boolean needShowWifiTip) {
        mNeedShowWifiTip = needShowWifiTip;
    }

    public void setDismissControlTime(int ms) {
        mDismissControlTime = ms;
    }

    public void setSeekOnStart(long ms) {
        mSeekOnStart = ms;
    }

    public void setMapHeadData(Map<String, String> headers) {
        mMapHeadData = headers;
    }

    public void setOverrideExtension(String extension) {
        mOverrideExtension = extension;
    }

    /** A drawable for the bottom progress line; there is no separate bottom line here. */
    public void setBottomProgressBarDrawable(Drawable drawable) {
    }

    /** Drawables for the progress line and its thumb. */
    public void setBottomShowProgressBarDrawable(Drawable progress, Drawable thumb) {
        if (progress != null) {
            mProgressBar.setProgressDrawable(progress);
        }
        if (thumb != null) {
            mProgressBar.setThumb(thumb);
        }
    }

    /** Shows the view (the cover image) before playing. */
    public void setThumbImageView(View view) {
        ViewGroup parent = mThumbImageViewLayout != null ? mThumbImageViewLayout : mTextureViewGroup;
        if (mThumbImageView != null) {
            parent.removeView(mThumbImageView);
        }
        mThumbImageView = view;
        parent.addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Plays at the speed; the second argument (keep the sound pitch) is not used. */
    public void setSpeedPlaying(float speed, boolean soundTouch) {
        mSpeed = speed;
        getGSYVideoManager().setSpeed(speed);
    }

    public void setSpeed(float speed) {
        setSpeedPlaying(speed, false);
    }

    public int getEnlargeImageRes() {
        return android.R.drawable.ic_menu_crop;
    }

    public int getShrinkImageRes() {
        return android.R.drawable.ic_menu_close_clear_cancel;
    }

    // ----- views -----

    public View getStartButton() {
        return mStartButton;
    }

    public ImageView getBackButton() {
        return mBackButton;
    }

    public ImageView getFullscreenButton() {
        return mFullscreenButton;
    }

    public TextView getTitleTextView() {
        return mTitleTextView;
    }

    public GSYVideoManager getGSYVideoManager() {
        return GSYVideoManager.instance();
    }

    /** @return the activity this view is in (its context otherwise) */
    public Context getActivityContext() {
        Context c = getContext();
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c;
    }

    public int getDuration() {
        return (int) getGSYVideoManager().getDuration();
    }

    // ----- playing -----

    /** Starts playing: asks first (showWifiDialog) when on a metered network and asked to. */
    public void startPlayLogic() {
        // In this stub no network check is made here or in onClick, so the video is prepared at
        // once whatever mNeedShowWifiTip holds. The library's standard player can first ask with a
        // dialog on a mobile network.
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onClickStartThumb(mUrl, mTitle, this);
        }
        prepareVideo();
    }

    /** Loads the video into the shared player. */
    protected void prepareVideo() {
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onStartPrepared(mUrl, mTitle, this);
        }
        ensureTexture();
        getGSYVideoManager().prepare(getContext(), this, mUrl, mMapHeadData, mLooping, mSpeed);
        if (surface != null) {
            getGSYVideoManager().setDisplay(surface);
        }
        setStateAndUi(CURRENT_STATE_PREPAREING);
    }

    private void ensureTexture() {
        if (textureView == null) {
            textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            mTextureViewGroup.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
    }

    public void onVideoPause() {
        if (mCurrentState == CURRENT_STATE_PLAYING || mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            getGSYVideoManager().pause();
            setStateAndUi(CURRENT_STATE_PAUSE);
        }
    }

    public void onVideoResume() {
        if (mCurrentState == CURRENT_STATE_PAUSE && getGSYVideoManager().getListener() == this) {
            getGSYVideoManager().start();
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** The shared player is ready. */
    public void onPrepared() {
        if (mSeekOnStart > 0) {
            getGSYVideoManager().seekTo(mSeekOnStart);
            mSeekOnStart = -1;
        }
        getGSYVideoManager().start();
        setStateAndUi(CURRENT_STATE_PLAYING);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPrepared(mUrl, mTitle, this);
        }
    }

    public void onAutoCompletion() {
        setStateAndUi(CURRENT_STATE_AUTO_COMPLETE);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onAutoComplete(mUrl, mTitle, this);
        }
    }

    public void onError(int what, int extra) {
        setStateAndUi(CURRENT_STATE_ERROR);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onPlayError(mUrl, mTitle, this);
        }
    }

    public void onInfo(int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING_BUFFERING_START);
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END && mCurrentState == CURRENT_STATE_PLAYING_BUFFERING_START) {
            setStateAndUi(CURRENT_STATE_PLAYING);
        }
    }

    /** The shared player went to another view or was released. */
    public void onReleased() {
        setStateAndUi(CURRENT_STATE_NORMAL);
        if (mVideoAllCallBack != null) {
            mVideoAllCallBack.onComplete(mUrl, mTitle, this);
        }
    }

    protected void setStateAndUi(int state) {
        mCurrentState = state;
        removeCallbacks(ticker);
        if (state == CURRENT_STATE_PLAYING) {
            post(ticker);
        }
        resolveUIState(state);
    }

    /** Shows the state through the changeUiTo... hooks. */
    protected void resolveUIState(int state) {
        switch (state) {
            case CURRENT_STATE_NORMAL:
                changeUiToNormal();
                break;
            case CURRENT_STATE_PREPAREING:
                changeUiToPreparingShow();
                break;
            case CURRENT_STATE_PLAYING:
                changeUiToPlayingShow();
                break;
            case CURRENT_STATE_PAUSE:
                changeUiToPauseShow();
                break;
            case CURRENT_STATE_PLAYING_BUFFERING_START:
                changeUiToPlayingBufferingShow();
                break;
            case CURRENT_STATE_ERROR:
                changeUiToError();
                break;
            case CURRENT_STATE_AUTO_COMPLETE:
                changeUiToCompleteShow();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        if (v == mStartButton) {
            switch (mCurrentState) {
                case CURRENT_STATE_NORMAL:
                case CURRENT_STATE_ERROR:
                case CURRENT_STATE_AUTO_COMPLETE:
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onClickStartIcon(mUrl, mTitle, this);
                    }
                    prepareVideo();
                    break;
                case CURRENT_STATE_PLAYING:
                    getGSYVideoManager().pause();
                    setStateAndUi(CURRENT_STATE_PAUSE);
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onClickStop(mUrl, mTitle, this);
                    }
                    break;
                case CURRENT_STATE_PAUSE:
                    getGSYVideoManager().start();
                    setStateAndUi(CURRENT_STATE_PLAYING);
                    if (mVideoAllCallBack != null) {
                        mVideoAllCallBack.onClickResume(mUrl, mTitle, this);
                    }
                    break;
                default:
                    break;
            }
        } else if (v == mFullscreenButton && !mIfCurrentIsFullscreen) {
            startWindowFullscreen(getContext(), true, true);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        long duration = getGSYVideoManager().getDuration();
        if (duration > 0 && getGSYVideoManager().getListener() == this) {
            getGSYVideoManager().seekTo(seekBar.getProgress() * duration / 100);
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onClickSeekbar(mUrl, mTitle, this);
            }
        }
    }

    // ----- full screen -----

    /**
     * Shows a copy of this player (same class, made with (Context, Boolean)) over the whole screen, and
     * moves playback to it. @return the copy
     */
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // The actionBar and statusBar arguments are ignored in this stub, so neither bar is
        // hidden. The library hides the action bar and the status bar when these are true.
        Context ac = getActivityContext();
        if (!(ac instanceof Activity)) {
            return null;
        }
        try {
            GSYBaseVideoPlayer full = getClass().getConstructor(Context.class, Boolean.class)
                    .newInstance(ac, Boolean.TRUE);
            ViewGroup content = ((Activity) ac).findViewById(android.R.id.content);
            content.addView(full, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            cloneParams(this, full);
            fullWindowPlayer = full;
            if (mVideoAllCallBack != null) {
                mVideoAllCallBack.onEnterFullscreen(mUrl, mTitle, full);
            }
            return full;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** @return the full-screen copy, or null */
    public GSYVideoPlayer getFullWindowPlayer() {
        return fullWindowPlayer instanceof GSYVideoPlayer ? (GSYVideoPlayer) fullWindowPlayer : null;
    }

    /** Copies the settings and state of one player to another. */
    protected void cloneParams(GSYBaseVideoPlayer from, GSYBaseVideoPlayer to) {
        to.mUrl = from.mUrl;
        to.mTitle = from.mTitle;
        to.mTitleTextView.setText(from.mTitle);
        to.mLooping = from.mLooping;
        to.mSpeed = from.mSpeed;
        to.mMapHeadData = from.mMapHeadData;
        to.mVideoAllCallBack = from.mVideoAllCallBack;
        to.mIsTouchWiget = from.mIsTouchWiget;
        to.setStateAndUi(from.mCurrentState);
    }

    /** Takes the full-screen copy away. */
    public void clearFullscreenLayout() {
        if (fullWindowPlayer != null && fullWindowPlayer.getParent() instanceof ViewGroup) {
            ((ViewGroup) fullWindowPlayer.getParent()).removeView(fullWindowPlayer);
        }
        fullWindowPlayer = null;
    }

    /** Puts a player back in its place after full screen. */
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        if (oldF != null && vp != null) {
            vp.removeView(oldF);
        }
        if (gsyVideoPlayer != null) {
            gsyVideoPlayer.setStateAndUi(gsyVideoPlayer.mCurrentState);
        }
    }

    // ----- surface -----

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture st, int width, int height) {
        surface = new Surface(st);
        onSurfaceAvailable(surface);
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture st, int width, int height) {
        onSurfaceSizeChanged(surface, width, height);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture st) {
        surface = null;
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture st) {
    }

    public void onSurfaceAvailable(Surface surface) {
        if (getGSYVideoManager().getListener() == this) {
            getGSYVideoManager().setDisplay(surface);
        }
    }

    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
    }

    // ----- UI hooks -----

    protected void setViewShowState(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /** A tap on the picture shows or hides the bars. */
    protected void onClickUiToggle(MotionEvent e) {
        boolean show = mBottomContainer.getVisibility() != VISIBLE;
        setViewShowState(mTopContainer, show ? VISIBLE : INVISIBLE);
        setViewShowState(mBottomContainer, show ? VISIBLE : INVISIBLE);
        setViewShowState(mStartButton, show || mCurrentState != CURRENT_STATE_PLAYING ? VISIBLE : INVISIBLE);
    }

    /** A double tap plays or pauses. */
    protected void touchDoubleUp(MotionEvent e) {
        onClick(mStartButton);
    }

    /** A drag over the picture in full screen; nothing is changed by it here. */
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
    }

    private final Runnable dismissControl = new Runnable() {
        @Override
        public void run() {
            if (mCurrentState == CURRENT_STATE_PLAYING) {
                hideAllWidget();
            }
        }
    };

    /** Hides the bars mDismissControlTime after the last call, while the video plays. */
    protected void startDismissControlViewTimer() {
        removeCallbacks(dismissControl);
        postDelayed(dismissControl, mDismissControlTime);
    }

    protected void hideAllWidget() {
        setViewShowState(mTopContainer, INVISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void changeUiToNormal() {
        setViewShowState(mTopContainer, VISIBLE);
        setViewShowState(mBottomContainer, INVISIBLE);
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageView, VISIBLE);
    }

    protected void changeUiToPreparingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mThumbImageView, VISIBLE);
    }

    protected void changeUiToPlayingShow() {
        setViewShowState(mStartButton, INVISIBLE);
        setViewShowState(mBottomContainer, VISIBLE);
        setViewShowState(mThumbImageView, INVISIBLE);
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(android.R.drawable.ic_media_pause);
        }
    }

    protected void changeUiToPauseShow() {
        setViewShowState(mStartButton, VISIBLE);
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(android.R.drawable.ic_media_play);
        }
    }

    protected void changeUiToPlayingBufferingShow() {
        setViewShowState(mStartButton, INVISIBLE);
    }

    protected void changeUiToCompleteShow() {
        setViewShowState(mStartButton, VISIBLE);
        setViewShowState(mThumbImageView, VISIBLE);
        if (mStartButton instanceof ImageView) {
            ((ImageView) mStartButton).setImageResource(android.R.drawable.ic_media_play);
        }
    }

    protected void changeUiToError() {
        setViewShowState(mStartButton, VISIBLE);
    }

    protected void changeUiToClear() {
        hideAllWidget();
    }

    protected void showWifiDialog() {
        // In this stub no dialog is shown: the call goes straight to startPlayLogic. The library's
        // standard player shows a dialog asking whether to play on a mobile network.
        startPlayLogic();
    }

    /**
     * This method and every show or dismiss dialog method below it have empty bodies in this stub,
     * so no seek, volume or brightness dialog appears. The library's standard player shows one for
     * each.
     */
    protected void showProgressDialog(float deltaX, String seekTime, int seekTimePosition, String totalTime,
                                      int totalTimeDuration) {
    }

    protected void dismissProgressDialog() {
    }

    protected void showVolumeDialog(float deltaY, int volumePercent) {
    }

    protected void dismissVolumeDialog() {
    }

    protected void showBrightnessDialog(float percent) {
    }

    protected void dismissBrightnessDialog() {
    }
}
