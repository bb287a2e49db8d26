/*
 * Shows a play/pause button for one slide's audio clip and drives a PPTAudioPlayer from taps on
 * it. A tap reads the player's media state: from idle it finds the enclosing CoursewareSlideView,
 * prefers a locally cached file and starts playback; from started it pauses, from paused it
 * resumes, and from finished it restarts. Player callbacks and taps keep the button animation in
 * step and register or unregister the player with the slide view by its audio id. Detaching from
 * the window stops and releases the player.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.util.PPTAudioPlayer;

public class AudioView extends RelativeLayout {
    public AudioView(Context context) {
        super(context);
        initView(context);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AudioView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public AudioView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private ImageView ivPlayPause;

    public PPTAudioPlayer audioPlayer;

    public CoursewareSlideView parentView;

    public String audioUrl;

    private void initView(Context context) {
        View view = inflate(context, R.layout.audio_view_layout, this);
        setBackground(getResources().getDrawable(R.drawable.ppt_corner_bg));
        setElevation(4);
        ivPlayPause = view.findViewById(R.id.iv_play_pause);
        audioPlayer = new PPTAudioPlayer(getContext().getApplicationContext());
        // Player callbacks mirror its state on the button: start registers the player with the
        // slide view, pause and stop only reset the icon, and finish also unregisters it.
        audioPlayer.setChangeInterface(new PPTAudioPlayer.MediaStateChangeInterface() {

            @Override
            public void start() {
                collectPlayer();
            }

            @Override
            public void pause() {
                setPause();
            }

            @Override
            public void stop() {
                setPause();
            }

            @Override
            public void finish() {
                removePlayer();
                setPause();
            }
        });
        ivPlayPause.setOnClickListener(v -> {
            switch (audioPlayer.mMediaState) {
                case MEDIA_IDE:
                    try {
                        // The parent is only assumed to be a CoursewareSlideView; a failed cast is
                        // swallowed and parentView keeps its earlier value, initially null, so the
                        // cache lookup and registration are skipped.
                        parentView = (CoursewareSlideView) getParent();
                        audioPlayer.setSlideView(parentView);
                    } catch (Exception e) {
                    }
                    setPlay();

                    // prefer the locally cached audio file when one exists
                    String audioCacheFile = "";
                    if (parentView != null)
                        audioCacheFile = parentView.getLocalMediaPath(audioUrl, 2);

                    // Example: with no cached copy getLocalMediaPath yields an empty string and
                    // path falls back to the remote audioUrl.
                    String path = TextUtils.isEmpty(audioCacheFile) ? audioUrl : audioCacheFile;

                    audioPlayer.start(path, getContext().getApplicationContext(), 1f);

                    break;
                case MEDIA_STARTED:
                    // The player is unregistered and the icon reset before pausing, so the slide
                    // view stops tracking it while paused.
                    removePlayer();
                    setPause();
                    audioPlayer.pause();
                    break;
                case MEDIA_PAUSED:
                    collectPlayer();
                    setPlay();
                    audioPlayer.resume();
                    break;
                case MEDIA_FINISHED:
                    collectPlayer();
                    setPlay();
                    // A finished clip is replayed with restart, so no path is resolved again here.
                    audioPlayer.restart();
                    break;
                default:
                    break;

            }
        });
    }

    /**
     * 收集播放器
     */
    private void collectPlayer() {
        // Registration hands over the player object, while removal uses only audioId, which
        // setAudioUrl keeps equal to the URL.
        if (parentView != null)
            parentView.collectBlockAudioPlayer(audioPlayer);
    }

    /**
     * 移除播放器
     */
    private void removePlayer() {
        if (parentView != null)
            parentView.removeAudioPlayer(audioPlayer.audioId);
    }


    /**
     * 设置播放按钮
     */
    public void setPlay() {
        try {
            // Swapping in the frame animation and looping it shows that audio is playing; any
            // failure, such as a drawable that is not an AnimationDrawable, is ignored.
            ivPlayPause.setImageResource(R.drawable.frame_anim_list);
            AnimationDrawable animationDrawable = (AnimationDrawable) ivPlayPause.getDrawable();
            animationDrawable.setOneShot(false);
            animationDrawable.start();
        } catch (Exception e) {
        }
    }

    /**
     * 设置暂停按钮
     */
    public void setPause() {
        try {
            // When the current drawable is already the static icon the cast throws, and the catch
            // leaves that icon in place.
            AnimationDrawable animationDrawable = (AnimationDrawable) ivPlayPause.getDrawable();
            if (animationDrawable != null && animationDrawable.isRunning())
                animationDrawable.stop();
            ivPlayPause.setImageResource(R.drawable.ppt_audio_3);
        } catch (Exception e) {
        }
    }

    public Presentation.Slide.Shape.ExtensionStyleBean extensionStyle;

    public void setExtensionStyle(Presentation.Slide.Shape.ExtensionStyleBean extensionStyle) {
        this.extensionStyle = extensionStyle;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
        // The URL doubles as the player's audio id, the key removePlayer passes to the slide view.
        if (audioPlayer != null)
            audioPlayer.setAudioId(audioUrl);
    }

    /**
     * 样式
     */
    public void setShapeStyle(Presentation.Slide.Shape.ShapeStyleBean shapeStyle) {
        // A null style leaves the view untouched, and each property sits in its own try so one bad
        // value does not block the rest; for example ScaleRatio 0.5 halves both axes.
        if (shapeStyle == null) return;
        try {
            setAlpha((float) shapeStyle.Opacity);
        } catch (Exception e) {
        }
        try {
            setScaleX((float) shapeStyle.ScaleRatio);
            setScaleY((float) shapeStyle.ScaleRatio);
        } catch (Exception e) {
        }
        try {
            setRotation((float) shapeStyle.Rotation);
        } catch (Exception e) {
        }

    }

    /**
     * 自动播放
     */
    public void autoPlay() {
        // Auto play simulates a tap, so it goes through the same state switch: from idle it starts
        // playback, but if the clip is already playing the tap pauses it.
        if (extensionStyle != null) {
            if (extensionStyle.AutoPlay) {
                if (ivPlayPause != null)
                    ivPlayPause.performClick();
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (audioPlayer != null) {
            // Playback is stopped before the player is released whenever the view leaves the
            // window, for example when its slide is removed.
            audioPlayer.stop();
            audioPlayer.release();
        }
        super.onDetachedFromWindow();
    }
}
