/*
 * Video player view built on the GSY StandardGSYVideoPlayer. It adds back, download, exercise and
 * playback-speed controls, a round download-progress indicator and a download-finished animation.
 * init lets the base class set up the layout, then initViews finds the extra views, sends their
 * clicks to an optional VideoControlListener and loads the slide animations. setViewShowState
 * makes the top and bottom control bars slide in and out, and the topAnimating and bottomAnimating
 * flags make it ignore requests while a slide is running. showWifiDialog asks before playback
 * starts and hands a refusal back through onBack.
 */
package com.pelbelor.xxxx.aphone.ui.videoplayer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.shuyu.gsyvideoplayer.utils.NetworkUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.pelbelor.xxxx.aphone.R;

public class SampleControlVideo extends StandardGSYVideoPlayer {
    public SampleControlVideo(Context context, Boolean fullFlag) {
        super(context, fullFlag);
    }
    public SampleControlVideo(Context context) {
        super(context);
    }

    public SampleControlVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private ImageView thumbView, downloadView, backView;
    private LinearLayout topLayout;
    private RoundProgressBar progressBar;
    private DownloadFinishView downloadFinishView;
    private Animation topInAnim, topOutAnim, bottomInAnim, bottomOutAnim;
    /**
     * True while a control bar is sliding; setViewShowState ignores show and hide requests for
     * that bar while its flag is set, so a second request cannot restart the slide halfway.
     */
    private boolean topAnimating, bottomAnimating;
    /**
     * May stay null, in which case the back, download and exercise clicks and the dialog's cancel
     * button call no listener.
     */
    public VideoControlListener callBack;

    private TextView speedView, exerciseView;
    /**
     * Holds one of 0.8, 1.0 or 1.2 and starts at normal speed.
     */
    private float speed = 1.0f;

    public interface VideoControlListener {
        void onBack();

        void goDownLoad();

        void goExecise();

    }

    /**
     * Only the two bottom animations get listeners, and each listener sets both flags and the
     * final visibility of both bars, so one bottom slide stands for the top bar as well.
     */
    private void initAnimations() {
        bottomOutAnim = AnimationUtils.loadAnimation(mContext, R.anim.bottom_move_out);
        topOutAnim = AnimationUtils.loadAnimation(mContext, R.anim.top_move_out);
        bottomInAnim = AnimationUtils.loadAnimation(mContext, R.anim.bottom_move_in);
        topInAnim = AnimationUtils.loadAnimation(mContext, R.anim.top_move_in);
        bottomOutAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                topAnimating = true;
                bottomAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A view animation only moves what is drawn, so the bars are made invisible here,
                // after the slide ends, to keep them hidden.
                mTopContainer.setVisibility(INVISIBLE);
                mBottomContainer.setVisibility(INVISIBLE);
                topAnimating = false;
                bottomAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        bottomInAnim.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                topAnimating = true;
                bottomAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Marks both bars visible so that later checks in setViewShowState see their new
                // state.
                mTopContainer.setVisibility(VISIBLE);
                mBottomContainer.setVisibility(VISIBLE);
                topAnimating = false;
                bottomAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    protected void init(Context context) {
        // Must run before initViews, because the findViewById calls there look up views in the
        // layout the base class sets up.
        super.init(context);
        initViews();
    }

    private void initViews() {
        thumbView = findViewById(R.id.thumbImage);
        downloadView = findViewById(R.id.iv_down);
        backView = findViewById(R.id.iv_back);
        topLayout = findViewById(R.id.layout_top);
        progressBar = findViewById(R.id.rpb_download);
        downloadFinishView = findViewById(R.id.iv_down_finish);
        topLayout.setVisibility(INVISIBLE);

        speedView = findViewById(R.id.change_speed);
        exerciseView = findViewById(R.id.tv_go_execise);
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.onBack();
                }
            }
        });

        downloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.goDownLoad();
                }
            }
        });

        exerciseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.goExecise();
                }
            }
        });

        speedView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restarts the auto-hide timer, so the controls stay on screen while the user taps
                // through speeds.
                startDismissControlViewTimer();
                switchSpeed();
            }
        });
        initAnimations();
    }

    /**
     * Cycles 0.8 to 1.0 to 1.2 and back to 0.8 using exact float comparison, which matches because
     * speed only ever holds these same literals; the label becomes, for example, "x1.2".
     */
    private void switchSpeed() {
        if (speed == 0.8f) {
            speed = 1f;
        } else if (speed == 1f) {
            speed = 1.2f;
        } else if (speed == 1.2f) {
            speed = 0.8f;
        }
        speedView.setText("x" + speed);
        setSpeedPlaying(speed, true);
    }


    @Override
    public int getLayoutId() {
        return R.layout.sample_video;
    }

    /**
     * The override has no body and no super call, so none of the base class's handling for this
     * step runs.
     */
    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
    }

    /**
     * The placeholder resource placeId shows until the image arrives; passing the application
     * context ties the Glide request to the app rather than to this view's activity.
     */
    public void loadThumbnail(String imgSrc, int placeId) {
        RequestOptions options = new RequestOptions()
                .placeholder(placeId);
        Glide.with(getContext().getApplicationContext())
                .load(imgSrc)
                .apply(options)
                .into(thumbView);
    }

    /**
     * Hides the progress ring and shows the finish view. Its color animates for 1000 ms, then its
     * anim value goes from 0.2 to 0.775 over 800 ms, and the view is hidden 2000 ms after the set
     * ends, about 3.8 s in total. The property names reach the setColor and setAnim setters by
     * reflection.
     */
    public void playDownloadFinish() {
        progressBar.setVisibility(INVISIBLE);
        downloadFinishView.setVisibility(VISIBLE);
        ObjectAnimator colorAnimator = ObjectAnimator.ofInt(downloadFinishView, "color", ContextCompat.getColor(getContext(), R.color.round_download_bg_color), ContextCompat.getColor(getContext(), R.color.round_download_finish_color));
        colorAnimator.setDuration(1000);
        // Blends each ARGB channel separately; a plain int interpolation of the packed colors
        // would pass through unrelated colors.
        colorAnimator.setEvaluator(new ArgbEvaluator());
        ObjectAnimator animator = ObjectAnimator.ofFloat(downloadFinishView, "anim", 0.2f, 0.775f);
        animator.setDuration(800);
        AnimatorSet animatorSet = new AnimatorSet();//组合动画
        // before() chains the two animations, so the fill starts only after the color change has
        // finished.
        animatorSet.play(colorAnimator).before(animator);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        downloadFinishView.setVisibility(INVISIBLE);
                    }
                }, 2000);
            }
        });
    }

    /**
     * The cast assumes the fullscreen player is an instance of this class; url is loaded as a
     * thumbnail image with no placeholder, not as a video source.
     */
    public GSYBaseVideoPlayer startFullscreenWithUrl(Context context, String url) {
        SampleControlVideo sampleControlVideo = (SampleControlVideo) super.startWindowFullscreen(context, true, true);
        sampleControlVideo.loadThumbnail(url, 0);
        return sampleControlVideo;
    }

    @Override
    protected void showWifiDialog() {
        // When NetworkUtils reports no available network, playback starts at once and no dialog is
        // shown.
        if (!NetworkUtils.isAvailable(mContext)) {
            startPlayLogic();
            return;
        }
        // Uses the activity context because an AlertDialog needs an activity window to show in.
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivityContext());
        builder.setMessage(getResources().getString(R.string.tips_not_wifi));
        builder.setPositiveButton(getResources().getString(R.string.tips_not_wifi_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                //继续播放
                startPlayLogic();
            }
        });
        builder.setNegativeButton(getResources().getString(R.string.tips_not_wifi_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Declining leaves playback unstarted and, if a listener is set, returns control
                // through onBack.
                if (callBack != null)
                    callBack.onBack();
            }
        });
        builder.create().show();
    }

    @Override
    public void onSurfaceAvailable(Surface surface) {
        super.onSurfaceAvailable(surface);
    }

    @Override
    public void onSurfaceSizeChanged(Surface surface, int width, int height) {
        super.onSurfaceSizeChanged(surface, width, height);

    }

    public void setCallBack(VideoControlListener callBack) {
        this.callBack = callBack;
    }


    public void setGoExerciseShow(boolean show) {
        if (exerciseView !=null){
            // GONE rather than INVISIBLE, so the hidden exercise button also gives up its space in
            // the layout.
            exerciseView.setVisibility(show?VISIBLE:GONE);
        }

    }

    public void setDownloadShow(boolean show) {
    }

    public void setProgressEnableClick(boolean enable) {
        // mProgressBar is the base player's seek bar; disabling it stops the user from dragging
        // the playback position.
        mProgressBar.setEnabled(enable);
    }

    @Override
    protected void hideAllWidget() {
        super.hideAllWidget();
        // The download button is not one of the base widgets, so it is hidden here along with
        // them.
        downloadView.setVisibility(INVISIBLE);
    }

    @Override
    protected void changeUiToClear() {
        super.changeUiToClear();

        // Clear mode also hides the download-finished view, even while its animation is still
        // running.
        downloadView.setVisibility(INVISIBLE);

        downloadFinishView.setVisibility(INVISIBLE);
    }

    @Override
    protected void changeUiToPreparingShow() {
        super.changeUiToPreparingShow();

    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        super.changeUiToPlayingBufferingShow();

    }

    public ImageView getmIvdown() {
        return downloadView;
    }

    public LinearLayout getmLLTop() {
        return topLayout;
    }

    public RoundProgressBar getmRoundProgressBar() {
        return progressBar;
    }

    public TextView getExecise() {
        return exerciseView;
    }

    /**
     * Called by the base player to show or hide its widgets. The top and bottom bars slide instead
     * of switching at once: a request is dropped while the bar is animating or when it already has
     * the requested visibility, and other values such as GONE have no effect on them. All other
     * views change immediately.
     */
    @Override
    protected void setViewShowState(View view, int visibility) {
        if (view == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.layout_bottom:
                // A bottom slide also sets topAnimating, so top requests are blocked until it
                // ends.
                if (bottomAnimating) return;
                if (visibility == VISIBLE) {
                    if (mBottomContainer.getVisibility() != VISIBLE) {
                        mBottomContainer.startAnimation(bottomInAnim);
                    }
                } else if (visibility == INVISIBLE) {
                    if (mBottomContainer.getVisibility() != INVISIBLE) {
                        mBottomContainer.startAnimation(bottomOutAnim);
                    }
                }
                break;
            case R.id.layout_top:
                if (topAnimating) {
                    return;
                }
                if (visibility == VISIBLE) {
                    if (mTopContainer.getVisibility() != VISIBLE) {
                        mTopContainer.startAnimation(topInAnim);
                    }
                } else if (visibility == INVISIBLE) {
                    if (mTopContainer.getVisibility() != INVISIBLE) {
                        mTopContainer.startAnimation(topOutAnim);
                    }
                }
                break;
            default:
                view.setVisibility(visibility);
        }
    }
}
