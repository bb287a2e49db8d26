// Stand-in for the maker's fork of JieCaoVideoPlayer (fm.jiecao.jcvideoplayer_lib): the served 5.5.4 lacks the
// fork's API and needs the support library. A plain video player over the platform MediaPlayer; the project's
// own players in this package extend it.
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

/**
 * A video view: picture, cover image, start button and a bottom bar with progress and full screen. It
 * plays through the shared JCMediaManager player. The views come from getLayoutId() when it names a
 * layout with the ids start, fullscreen, surface_container, thumb, layout_bottom and bottom_seek_progress;
 * any that is missing is made here.
 */
public abstract class JCVideoPlayer extends FrameLayout
        implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, View.OnTouchListener,
        SurfaceHolder.Callback {

    public interface OnMediaPlayerStatusChangedListener {
        void onMediaStart();

        void onMediaPause();

        void onMediaResume();

        void onMediaComplete();

        void onMediaProgressChanged(int progress);
    }

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PLAYING = 2;
    public static final int CURRENT_STATE_PLAYING_BUFFERING_START = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public static final int SCREEN_LAYOUT_NORMAL = 0;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    /** The screen type of a video shown in its place in the layout. */
    public static final int NORMAL_ORIENTATION = SCREEN_LAYOUT_NORMAL;

    public int currentState = CURRENT_STATE_NORMAL;
    public int currentScreen = SCREEN_LAYOUT_NORMAL;
    public String url = "";
    public Object[] objects;
    /** Where to start (ms) the next time the video is prepared; -1 from the start. */
    public int seekToInAdvance = -1;

    public ImageView startButton;
    public ImageView fullscreenButton;
    public ImageView thumbImageView;
    public SeekBar progressBar;
    public ViewGroup bottomContainer;
    public ViewGroup textureViewContainer;

    private SurfaceView surfaceView;
    private SurfaceHolder holder;
    private OnMediaPlayerStatusChangedListener statusListener;
    private final Runnable progressTicker = new Runnable() {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PLAYING) {
                int pos = JCMediaManager.instance().mediaPlayer.getCurrentPosition();
                int duration = getDuration();
                if (duration > 0 && progressBar != null) {
                    progressBar.setProgress((int) (pos * 100L / duration));
                }
                onLiveChange(pos);
                if (statusListener != null) {
                    statusListener.onMediaProgressChanged(pos);
                }
            }
            postDelayed(this, 300);
        }
    };

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** @return the layout to inflate, or 0 to make the views here */
    public int getLayoutId() {
        return 0;
    }

    private int id(String name) {
        return getResources().getIdentifier(name, "id", getContext().getPackageName());
    }

    private View find(String name) {
        int id = id(name);
        return id == 0 ? null : findViewById(id);
    }

    private void init(Context context) {
        int layout = getLayoutId();
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this);
        }
        textureViewContainer = (ViewGroup) find("surface_container");
        if (textureViewContainer == null) {
            textureViewContainer = new FrameLayout(context);
            textureViewContainer.setId(idOrNew("surface_container"));
            addView(textureViewContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        thumbImageView = (ImageView) find("thumb");
        if (thumbImageView == null) {
            thumbImageView = new ImageView(context);
            thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(thumbImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        bottomContainer = (ViewGroup) find("layout_bottom");
        if (bottomContainer == null) {
            LinearLayout bar = new LinearLayout(context);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bottomContainer = bar;
            addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        progressBar = (SeekBar) find("bottom_seek_progress");
        if (progressBar == null) {
            progressBar = new SeekBar(context);
            bottomContainer.addView(progressBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        fullscreenButton = (ImageView) find("fullscreen");
        if (fullscreenButton == null) {
            fullscreenButton = new ImageView(context);
            fullscreenButton.setId(idOrNew("fullscreen"));
            bottomContainer.addView(fullscreenButton);
        }
        startButton = (ImageView) find("start");
        if (startButton == null) {
            startButton = new ImageView(context);
            startButton.setId(idOrNew("start"));
            startButton.setImageResource(android.R.drawable.ic_media_play);
            addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        progressBar.setMax(100);
        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        progressBar.setOnSeekBarChangeListener(this);
        textureViewContainer.setOnClickListener(this);
        textureViewContainer.setOnTouchListener(this);
        startButton.setOnTouchListener(this);
    }

    private int idOrNew(String name) {
        int id = id(name);
        return id != 0 ? id : View.generateViewId();
    }

    public void setOnMediaPlayerStatusChangedListener(OnMediaPlayerStatusChangedListener l) {
        statusListener = l;
    }

    /** Sets the video: its address, how it is shown, and the title and other extras. */
    public void setUp(String url, int screen, Object... objects) {
        this.url = url;
        this.currentScreen = screen;
        this.objects = objects;
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
    }

    /** Shows the state: the cover before playing, the start button unless playing. */
    public void setUiWitStateAndScreen(int state) {
        currentState = state;
        thumbImageView.setVisibility(state == CURRENT_STATE_NORMAL ? VISIBLE : GONE);
        startButton.setVisibility(state == CURRENT_STATE_PLAYING || state == CURRENT_STATE_PREPARING ? INVISIBLE
                : VISIBLE);
        startButton.setImageResource(state == CURRENT_STATE_PLAYING ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
        removeCallbacks(progressTicker);
        if (state == CURRENT_STATE_PLAYING) {
            post(progressTicker);
        }
    }

    /** Called with the position (ms) while playing. */
    public void onLiveChange(int progress) {
    }

    /** Reports a player event: 0 start, 3 pause, 4 resume, 6 complete; others are the caller's. */
    public void onEvent(int type) {
        if (statusListener == null) {
            return;
        }
        switch (type) {
            case 0:
                statusListener.onMediaStart();
                break;
            case 3:
                statusListener.onMediaPause();
                break;
            case 4:
                statusListener.onMediaResume();
                break;
            case 6:
                statusListener.onMediaComplete();
                break;
            default:
                break;
        }
    }

    /** Plays the video from the start: stops any other, then prepares the shared player. */
    public void prepareMediaPlayer() {
        JCMediaManager manager = JCMediaManager.instance();
        if (manager.current != null && manager.current != this) {
            manager.current.onCompletion();
        }
        manager.releaseMediaPlayer();
        manager.current = this;
        // The picture goes to a SurfaceView made on the first play, where JieCaoVideoPlayer draws
        // to a TextureView.
        if (surfaceView == null) {
            surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(this);
            textureViewContainer.addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT, Gravity.CENTER));
        }
        android.media.MediaPlayer mp = manager.mediaPlayer;
        try {
            mp.setDataSource(url);
            if (holder != null) {
                mp.setDisplay(holder);
            }
            if (JCVideoPlayerManager.isSoundOff()) {
                mp.setVolume(0f, 0f);
            }
            mp.setOnPreparedListener(p -> {
                if (seekToInAdvance >= 0) {
                    p.seekTo(seekToInAdvance);
                    seekToInAdvance = -1;
                }
                p.start();
                setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
                onEvent(0);
            });
            mp.setOnCompletionListener(p -> {
                setUiWitStateAndScreen(CURRENT_STATE_AUTO_COMPLETE);
                onEvent(6);
            });
            mp.setOnErrorListener((p, what, extra) -> {
                setUiWitStateAndScreen(CURRENT_STATE_ERROR);
                return true;
            });
            mp.prepareAsync();
            setUiWitStateAndScreen(CURRENT_STATE_PREPARING);
        } catch (Exception e) {
            setUiWitStateAndScreen(CURRENT_STATE_ERROR);
        }
    }

    /** This view stops being the playing one. */
    public void onCompletion() {
        if (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE) {
            JCUtils.saveProgress(getContext(), url, JCMediaManager.instance().mediaPlayer.getCurrentPosition());
        }
        setUiWitStateAndScreen(CURRENT_STATE_NORMAL);
        if (JCMediaManager.instance().current == this) {
            JCMediaManager.instance().current = null;
        }
    }

    public int getDuration() {
        if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_PREPARING
                || currentState == CURRENT_STATE_ERROR) {
            return 0;
        }
        try {
            return JCMediaManager.instance().mediaPlayer.getDuration();
        } catch (IllegalStateException e) {
            return 0;
        }
    }

    /** Stops this view's video and frees the player. */
    public void release() {
        if (JCMediaManager.instance().current == this) {
            JCMediaManager.instance().releaseMediaPlayer();
            onCompletion();
        }
    }

    @Override
    public void onClick(View v) {
        // Only the start button acts here; in JieCaoVideoPlayer the full-screen button also opens
        // the video in a full-screen window.
        if (v == startButton) {
            android.media.MediaPlayer mp = JCMediaManager.instance().mediaPlayer;
            if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR
                    || currentState == CURRENT_STATE_AUTO_COMPLETE) {
                prepareMediaPlayer();
            } else if (currentState == CURRENT_STATE_PLAYING) {
                mp.pause();
                onEvent(3);
                setUiWitStateAndScreen(CURRENT_STATE_PAUSE);
            } else if (currentState == CURRENT_STATE_PAUSE) {
                mp.start();
                onEvent(4);
                setUiWitStateAndScreen(CURRENT_STATE_PLAYING);
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Seeks on every move the user makes on the bar, where JieCaoVideoPlayer seeks once, when
        // the touch on the bar ends.
        if (fromUser && (currentState == CURRENT_STATE_PLAYING || currentState == CURRENT_STATE_PAUSE)) {
            JCMediaManager.instance().mediaPlayer.seekTo((int) ((long) progress * getDuration() / 100));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Ignores every touch, where JieCaoVideoPlayer turns drags on the picture in full screen
        // into seeking and volume changes.
        return false;
    }

    @Override
    public void surfaceCreated(SurfaceHolder h) {
        holder = h;
        if (JCMediaManager.instance().current == this) {
            JCMediaManager.instance().mediaPlayer.setDisplay(h);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder h, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder h) {
        holder = null;
    }

    /** Leaves full screen if a video is shown so. @return whether the back press was used */
    public static boolean backPress() {
        // Only reports whether the playing video is in full screen and changes no view, where
        // JieCaoVideoPlayer's backPress also takes the video out of full screen.
        JCVideoPlayer current = JCMediaManager.instance().current;
        return current != null && current.currentScreen == SCREEN_WINDOW_FULLSCREEN;
    }

    /** Stops whatever video plays. */
    public static void releaseAllVideos() {
        JCVideoPlayer current = JCMediaManager.instance().current;
        JCMediaManager.instance().releaseMediaPlayer();
        if (current != null) {
            current.onCompletion();
        }
    }
}
