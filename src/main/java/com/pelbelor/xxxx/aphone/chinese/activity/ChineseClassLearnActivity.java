/*
 * Plays one class's lesson audio and shows its pictures. onCreate reads the class id, finds the
 * views, installs the player listener and sends request 434. A successful reply stores the lesson,
 * fills the picture column and starts playback. The playback listener swaps the play and stop
 * buttons, runs a 100 ms timer that copies the position into the seek bar, and reports each
 * listening session longer than 10 seconds with request 725. Loop mode and speed are kept as
 * string tags on their TextViews. The player is paused in onPause, resumed in onResume only if it
 * had been playing, and released in onDestroy.
 */
package com.pelbelor.xxxx.aphone.chinese.activity;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.chinese.entity.ImageInfo;
import com.pelbelor.xxxx.aphone.chinese.entity.RspChineseRead;
import com.pelbelor.xxxx.aphone.common.activity.BaseStatisticsActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.ui.LoadingLayout;
import com.pelbelor.xxxx.aphone.util.AbcGuideUtils;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.TimingUtil;
import com.pelbelor.xxxx.aphone.util.audio.ExoMediaPlayerManager;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 语文课文跟读
 */
public class ChineseClassLearnActivity extends BaseStatisticsActivity implements RequestCallback {

    /**
     * Read from "extra_tag_first" and sent with request 434. It is also used for the timing
     * tracker and as the fallback id in the analytics event logged in onDestroy.
     */
    private int classId;
    private String className;

    /**
     * These are the two values of loopText's tag, which toggleLoopMode compares against. Any other
     * tag makes a loop click do nothing.
     */
    private static final String TAG_ONE = "one";
    private static final String TAG_LOOP = "loop";
    private TextView speedText;
    private ImageButton playButton, stopButton;
    private View toggleView;
    private FrameLayout contentLayout;
    private SeekBar audioSeekBar;
    private TextView progressText, durationText, loopText, classNameText;
    private LinearLayout imageContainer;
    private com.pelbelor.xxxx.aphone.ui.normal.TextView titleText;
    private View imagesView;
    private LoadingLayout loadingLayout;
    /**
     * Set from the 434 reply and null until then. While it is null, play() returns early and a
     * click on the cover does not flip to the pictures.
     */
    private RspChineseRead lesson;
    /**
     * Each startProgressTimer call replaces this timer, and its task cancels the timer itself once
     * the player is no longer playing.
     */
    private Timer progressTimer;
    /**
     * Passed to playOnPrepared in play(). All it does is reset the player UI.
     */
    private com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer.FinishCallback finishListener;
    private ExoMediaPlayerManager player;
    private TimerTask progressTask;
    /**
     * Set in onPause from isPlaying() and checked in onResume.
     */
    private boolean resumeOnReturn;

    /**
     * Only the class id is put in the intent, so className stays null until the lesson arrives. A
     * context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, which Android requires when
     * an activity is started from outside an activity.
     */
    public static void start(Context context, int classId) {
        Intent starter = new Intent(context, ChineseClassLearnActivity.class);
        if (!(context instanceof BaseActivity)) {
            starter.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        starter.putExtra("extra_tag_first", classId);
        context.startActivity(starter);
    }

    /**
     * startMillis marks the start of the current listening session, and 0 means no session is
     * open. pause, stop and finish each close the session the same way: compute its whole seconds,
     * report them if above 10, then set startMillis back to 0.
     */
    private void initPlayer() {
        player = ExoMediaPlayerManager.getInstance();
        player.setListener(new ZHLMediaPlayer.PlaybackListener() {
            long startMillis = 0;
            long stopMillis = 0L;

            @Override
            public void start() {
                playButton.setVisibility(View.GONE);
                stopButton.setVisibility(View.VISIBLE);
                // The duration is read again on every start, so the seek bar's max and the
                // duration label match the loaded audio. Both use the same milliseconds as
                // getCurrentPosition.
                audioSeekBar.setMax(player.getDuration());
                durationText.setText(formatTime(player.getDuration()));

                startProgressTimer();
                // Only the first start of a session records the time, so a second start with no
                // pause in between keeps the earlier start.
                if (startMillis ==0) {
                    startMillis = System.currentTimeMillis();
                }
            }

            @Override
            public void pause() {
                playButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.GONE);
                if (startMillis > 0) {
                    stopMillis = System.currentTimeMillis();
                    // Example: a pause 25 000 ms after the start gives 25 s, which passes the
                    // check and is sent with request 725. A session of 10 s or less is not sent,
                    // but it is still closed below.
                    final int seconds = (int) ((stopMillis - startMillis) / 1000);
                    if (seconds > 10) {
                        execute(RequestFactory.create(725, 2, seconds), new RequestCallback() {
                            @Override
                            public void onSuccess(Request2 request, AbsResult result) {
                                Log.d("HHHH", "onStop: 音频时间提交" + seconds + "s");
                            }

                            @Override
                            public void onFailure(Request2 request, String errStr) {
                            }
                        });
                    }
                    startMillis = 0;
                }
            }

            @Override
            public void stop() {
                playButton.setVisibility(View.VISIBLE);
                stopButton.setVisibility(View.GONE);
                // This works like pause: a session longer than 10 s is reported, then closed.
                if (startMillis > 0) {
                    stopMillis = System.currentTimeMillis();
                    final int seconds = (int) ((stopMillis - startMillis) / 1000);
                    if (seconds > 10) {
                        execute(RequestFactory.create(725, 2, seconds), new RequestCallback() {
                            @Override
                            public void onSuccess(Request2 request, AbsResult result) {
                                Log.d("HHHH", "onStop: 音频时间提交" + seconds + "s");
                            }

                            @Override
                            public void onFailure(Request2 request, String errStr) {
                            }
                        });
                    }
                    startMillis = 0;
                }
            }

            @Override
            public void finish() {
                // The UI and player are reset before the session is reported, so the seek bar is
                // back at 0 when the audio ends.
                resetPlayerUi();
                if (startMillis > 0) {
                    stopMillis = System.currentTimeMillis();
                    final int seconds = (int) ((stopMillis - startMillis) / 1000);
                    if (seconds > 10) {
                        execute(RequestFactory.create(725, 2, seconds), new RequestCallback() {
                            @Override
                            public void onSuccess(Request2 request, AbsResult result) {
                                Log.d("HHHH", "onStop: 音频时间提交" + seconds + "s");
                            }

                            @Override
                            public void onFailure(Request2 request, String errStr) {
                            }
                        });
                    }
                    startMillis = 0;
                }
            }
        });
        // Given to playOnPrepared in play(); it resets the UI in the same way as the listener's
        // finish callback.
        finishListener = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                resetPlayerUi();

            }
        };

    }

    @Override
    public void onPause() {
        super.onPause();
        // This is read before pause() is called, so it records whether the user left the screen
        // while audio was playing.
        resumeOnReturn = player.isPlaying();
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player that was playing when onPause paused it resumes.
        if (resumeOnReturn && player.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
            player.resume();

        }

    }

    /**
     * Puts the seek bar, progress label and buttons back to idle and calls player.reset().
     * durationText keeps the last duration.
     */
    private void resetPlayerUi() {
        audioSeekBar.setProgress(0);
        player.reset();
        playButton.setVisibility(View.VISIBLE);
        stopButton.setVisibility(View.GONE);
        progressText.setText("00:00");
    }


    /**
     * Any earlier timer is cancelled first, so a second start() does not leave two timers writing
     * to the seek bar.
     */
    private void startProgressTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        final Timer timer = new Timer();
        progressTimer = timer;
        progressTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer thread. When playback stops, the task cancels its own
                // timer, so pause, stop and finish end the polling with no separate cancel. View
                // updates are posted to the UI thread.
                if (!player.isPlaying()) {
                    timer.cancel();
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        audioSeekBar.setProgress(player.getCurrentPosition());
                        progressText.setText(formatTime(player.getCurrentPosition()));
                    }
                });
            }
        };
        // There is no delay and a 100 ms period, which gives about ten position updates a second.
        progressTimer.schedule(progressTask, 0, 100);
    }


    private void pausePlayback() {
        player.pause();
    }

    /**
     * Plays the lesson audio from position 0. It does nothing before the lesson has loaded, and
     * shows a toast instead when audio_url is empty.
     */
    private void play() {
        if (lesson == null)
            return;
        if (TextUtils.isEmpty(lesson.audio_url)) {
            toast("音频信息有误");
            return;
        }

        player.playOnPrepared(lesson.audio_url, finishListener, 0);

    }

    /**
     * Sets the starting UI state that toggleLoopMode and changeSpeed later read back: the loop tag
     * is TAG_ONE and the speed tag is "1.0". It must run after initView because it writes to the
     * views found there.
     */
    private void bindDefaults() {
        progressText.setText("00:00");
        durationText.setText("00:00");
        setLoopIcon(R.drawable.ic_chinese_one);
        loopText.setText("播放一次");
        loopText.setTag(TAG_ONE);
        speedText.setText("x1.0");
        speedText.setTag(String.valueOf(1.0f));
        audioSeekBar.setProgress(0);
        classNameText.setText(className);
    }

    /**
     * setCompoundDrawables draws with the bounds it is given, so the drawable's bounds are set to
     * its minimum size first. The icon appears above the loop label.
     */
    private void setLoopIcon(int ic_chinese_one) {
        Drawable drawable = ContextCompat.getDrawable(this, ic_chinese_one);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        loopText.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * The player listener and the click handlers are installed after every view is found, because
     * they refer to those views.
     */
    private void initView() {
        imagesView = findViewById(R.id.viewImages);
        audioSeekBar = (SeekBar) findViewById(R.id.seekBar_chinese_learn_audio);
        progressText = (TextView) findViewById(R.id.tv_audio_progress);
        durationText = (TextView) findViewById(R.id.tv_audio_max_progress);
        loopText = (TextView) findViewById(R.id.tv_audio_loop);
        speedText = (TextView) findViewById(R.id.tv_chinese_class_learn_multiple);
        playButton = (ImageButton) findViewById(R.id.btn_chinese_audio_play);
        stopButton = (ImageButton) findViewById(R.id.btn_chinese_audio_stop);
        classNameText = (TextView) findViewById(R.id.tv_chinese_class_name);
        toggleView = findViewById(R.id.circleImageView);
        loadingLayout = (LoadingLayout) findViewById(R.id.loadingLayout);
        titleText = (com.pelbelor.xxxx.aphone.ui.normal.TextView) findViewById(R.id.tv_title);
        imageContainer = (LinearLayout) findViewById(R.id.ll_imgs);
        contentLayout = (FrameLayout) findViewById(R.id.fl_content);
        initPlayer();
        initListener();
    }

    private void initListener() {
        audioSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The player seeks only when the finger lifts, not during a drag. Progress is in
                // player milliseconds because start() set the max from getDuration.
                player.seekTo(seekBar.getProgress());
            }
        });

        // All of these clicks go to the activity's own onClick, which chooses the action by view
        // id.
        playButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        loopText.setOnClickListener(this);
        imageContainer.setOnClickListener(this);
        toggleView.setOnClickListener(this);
        findViewById(R.id.view_audio_speed).setOnClickListener(this);

        // Tapping the error view retries request 434.
        loadingLayout.setErrorClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
    }

    /**
     * Shows the loading view and sends request 434 with the class id and the Chinese subject id.
     * The reply arrives in onSuccess or onFailure.
     */
    private void loadData() {
        loadingLayout.showLoading();
        execute(RequestFactory.create(434, classId, SubjectEnum.CHINESE.getSubjectId()), this);
    }

    /**
     * The order matters. Arguments are read first because bindDefaults shows className and
     * loadData sends classId. Views are found before bindDefaults and loadData, which both write
     * to them.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chinese_class_learn);
        readArguments(savedInstanceState);
        initView();
        bindDefaults();
        loadData();
        AnalyticsEvents.logTextFollowUpPlayPageView();
        sessionTracker = TimingUtil.createForSubject(classId, 1,SubjectEnum.CHINESE,"课文跟读，此处资源id为se_id");
    }

    /**
     * Saved state takes priority over the intent extras; onSaveInstanceState writes the same keys.
     * classId becomes -1 when the key is missing, and stays 0 when there is no bundle at all.
     */
    private void readArguments(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        if (bundle == null) {
            bundle = getIntent().getExtras();
        }
        if (bundle != null) {
            classId = bundle.getInt("extra_tag_first", -1);
            className = bundle.getString("extra_tag_second");
        }
    }

    /**
     * The play event is logged with the lesson's id and name if the lesson loaded. Otherwise it
     * uses the class id and name, but only when the id is positive and the name is non-empty. The
     * player is released after that.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (lesson != null) {
            AnalyticsEvents.logTextFollowUpPlay(String.valueOf(lesson.se_id), lesson.se_name);
        } else if (classId > 0 && !TextUtils.isEmpty(className)) {
            AnalyticsEvents.logTextFollowUpPlay(String.valueOf(classId), className);
        }
        player.release();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.view_audio_speed:
                changeSpeed();
                break;
            case R.id.btn_chinese_audio_play:
                togglePlayback();
                break;
            case R.id.btn_chinese_audio_stop:
                pausePlayback();
                break;
            case R.id.circleImageView:
                // The cover flips to the pictures only when the lesson has at least one image. A
                // click on the picture column always flips back.
                if (lesson != null && lesson.image_list != null && !lesson.image_list.isEmpty())
                    animateFlip(toggleView, imagesView);
                break;
            case R.id.ll_imgs:
                animateFlip(imagesView, toggleView);
                break;
            case R.id.tv_audio_loop:
                toggleLoopMode();
                break;
            default:
                break;
        }
    }

    /**
     * Switches between TAG_ONE and TAG_LOOP and sets player looping to match, with a label, icon
     * and toast for each mode.
     */
    private void toggleLoopMode() {
        String tag = loopText.getTag().toString();
        if (tag.equals(TAG_ONE)) {
            player.setLooping(true);
            setLoopIcon(R.drawable.ic_chinese_loop);
            loopText.setText("循环播放");
            loopText.setTag(TAG_LOOP);
            toast("循环播放");
        } else if (tag.equals(TAG_LOOP)) {
            player.setLooping(false);
            setLoopIcon(R.drawable.ic_chinese_one);
            loopText.setText("播放一次");
            loopText.setTag(TAG_ONE);
            toast("播放一次");
        }
    }

    /**
     * A PAUSED player resumes from where it stopped. FINISHED and every other state go through
     * play(), which starts again from 0.
     */
    private void togglePlayback() {
        if (player.getState() == ZHLMediaPlayer.MediaState.MEDIA_FINISHED) {
            play();
        } else if (player.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
            player.resume();
        } else {
            play();
        }
    }

    /**
     * Cycles the speed 1.0, then 1.5, then 0.8, then back to 1.0, reading the current value back
     * from the tag. The exact float comparisons hold because each tag is written with
     * String.valueOf of the same literal: "1.5" parses back to 1.5f. An unknown tag keeps its
     * speed but is still applied.
     */
    private void changeSpeed() {
        final float multi = Float.valueOf(speedText.getTag().toString());
        final float newMulti;

        if (multi == 1.0f) {
            speedText.setText("x1.5");
            speedText.setTag(String.valueOf(1.5f));
            newMulti = 1.5f;
            toast("1.5倍速");
        } else if (multi == 1.5f) {
            speedText.setText("x0.8");
            speedText.setTag(String.valueOf(0.8f));
            newMulti = 0.8f;
            toast("0.8倍速");
        } else if (multi == 0.8f) {
            speedText.setText("x1.0");
            speedText.setTag(String.valueOf(1.0f));
            newMulti = 1.0f;
            toast("1.0倍速");
        } else {
            newMulti = multi;
        }
        player.setSonicSpeed(newMulti);
    }


    /**
     * The first set turns rootView edge-on, from 0° to 90°, while scaling to 0.8 and fading to
     * half alpha over 300 ms. The second set turns rootView2 from -90° to 0° while scale and alpha
     * animate back to 1.
     */
    private void animateFlip(final View rootView, final View rootView2) {
        AnimatorSet outAnimatorSet = new AnimatorSet();
        final AnimatorSet inAnimatorSet = new AnimatorSet();
        ObjectAnimator rotationOut = ObjectAnimator.ofFloat(rootView, "rotationY", 0, 90);
        rotationOut.setDuration(300);
        ObjectAnimator outScaleXAnimator = ObjectAnimator.ofFloat(rootView, "scaleX", 1.0f, 0.8f);
        outScaleXAnimator.setDuration(300);
        ObjectAnimator outScaleYAnimator = ObjectAnimator.ofFloat(rootView, "scaleY", 1.0f, 0.8f);
        outScaleYAnimator.setDuration(300);
        ObjectAnimator outalphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 1.0f, 0.5f);
        outalphaAnimator.setDuration(300);
        outAnimatorSet.play(rotationOut).with(outScaleXAnimator).with(outScaleYAnimator).with(outalphaAnimator);

        ObjectAnimator rotationIn = ObjectAnimator.ofFloat(rootView2, "rotationY", -90, 0);
        rotationIn.setDuration(300);
        ObjectAnimator inScaleXAnimator = ObjectAnimator.ofFloat(rootView, "scaleX", 0.8f, 1f);
        inScaleXAnimator.setDuration(300);
        ObjectAnimator inScaleYAnimator = ObjectAnimator.ofFloat(rootView, "scaleY", 0.8f, 1f);
        inScaleYAnimator.setDuration(300);
        ObjectAnimator inAlphaAnimator = ObjectAnimator.ofFloat(rootView, "alpha", 0.5f, 1.0f);
        inAlphaAnimator.setDuration(300);
        inAnimatorSet.play(rotationIn).with(inScaleXAnimator).with(inScaleYAnimator).with(inAlphaAnimator);

        outAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                rootView.setVisibility(View.INVISIBLE);
                // The second half starts only when the first ends, so the views swap while they
                // are edge-on and the swap is hidden.
                inAnimatorSet.start();
                rootView2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        outAnimatorSet.start();
    }

    /**
     * Converts milliseconds to mm:ss. For example, 125 000 ms is 125 s, which is 2 minutes and 5
     * seconds, shown as "02:05". Minutes are not capped at 59, so 3 700 000 ms shows as "61:40".
     */
    private String formatTime(int millis) {
        int second = millis / 1000;
        int minute = second / 60;
        return padTwoDigits(minute) + ":" + padTwoDigits(second % 60);
    }

    /**
     * Adds a leading zero to values 0 to 9. Larger and negative values are returned unpadded.
     */
    private String padTwoDigits(int value) {
        if (value >= 0 && value <= 9)
            return "0" + value;
        return value + "";
    }

    /**
     * Saves the same keys that readArguments reads, so a recreated activity reloads the same
     * class.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("extra_tag_first", classId);
        outState.putString("extra_tag_second", className);
    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Only request 434 is handled here; the time report (725) uses its own callback. A failed
        // result, or any other request id, shows the error view and the result message.
        if (result.getR() && request.getRequestId() == 434) {
            // The result is cast to the lesson type. A null result shows the error view instead of
            // the content.
            lesson = (RspChineseRead) result.getT();
            if (lesson != null) {

                // Images are added only when the lesson has audio and an image list.
                if (!TextUtils.isEmpty(lesson.audio_url) && lesson.image_list != null)
                    addImages(lesson.image_list);

                // Adding "" turns a null se_name into the text "null".
                titleText.setText(lesson.se_name + "");
                classNameText.setText("第" + lesson.se_num + "课  " + lesson.se_name);
                loadingLayout.showContent();
                // Playback starts automatically as soon as the content is shown.
                play();
            } else {
                loadingLayout.showError();
            }
        } else {
            loadingLayout.showError();
            toast(result.getMsg());
        }
    }

    /**
     * Only request 434 reports back to this callback. It shows the error view, whose click handler
     * retries the request.
     */
    @Override
    public void onFailure(Request2 request, String errStr) {
        loadingLayout.showError();
        toast(errStr);
    }

    /**
     * Adds one Glide-loaded ImageView per image and adds up each image's height when scaled to the
     * screen width minus 70 dp. Example: with 1000 px available, an 800×600 image counts as 600 ×
     * 1000 / 800 = 750 px.
     */
    private void addImages(List<ImageInfo> list) {
        LinearLayout.LayoutParams params = null;
        float availableWidth = AbcGuideUtils.getScreenWidth(this) - AbcGuideUtils.dip2px(this, 70);
        int height = 0;

        for (ImageInfo imageInfo : list) {
            params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ImageView imageView = (ImageView) getLayoutInflater().inflate(R.layout.chinese_class_learn_img, null);
            imageView.setLayoutParams(params);
            Glide.with(this).load(imageInfo.image_url).into(imageView);
            imageContainer.addView(imageView);
            int temp = (int) (imageInfo.height * availableWidth * 100 / (imageInfo.width * 100.0f));
            height += temp;
        }
        final int contentHeight = height;
        // After the next layout, if the picture panel is taller than the summed image height, the
        // column gets a top margin of half the difference, which centres it vertically.
        imagesView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself at once, so the margin is based on the first layout
                // only.
                imagesView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int contentViewHeight = imagesView.getMeasuredHeight();
                if (contentViewHeight > contentHeight) {
                    // This cast assumes that imageContainer's parent is a FrameLayout.
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imageContainer.getLayoutParams();
                    params.topMargin = (contentViewHeight - contentHeight) / 2;
                    imageContainer.setLayoutParams(params);
                }
            }
        });
    }


}
