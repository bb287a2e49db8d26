/*
 * Shows a resource's materials as swipeable pages, each with text, an optional image and an
 * optional audio clip, and then submits completion. initComponentValue builds the pager and a
 * holder array sized to the content. The adapter stores a holder for each page that has audio and
 * autoplays page 0 once; selecting a page makes it current and plays its audio. One shared
 * MediaPlayerController plays the audio, and its callbacks update only currentHolder's icon, seek
 * bar and time, while a 300 ms Timer refreshes progress during playback. The next button, shown on
 * the last page, claims gold with request 198, submits homework with request 239, or finishes.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.viewpagerindicator.CirclePageIndicator;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseGoldEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.ui.normal.Button;
import com.pelbelor.xxxx.aphone.ui.normal.TextView;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.StatisticsUtil;
import com.pelbelor.xxxx.aphone.util.homework.HomeworkTimerController;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;

import de.greenrobot.event.EventBus;

import statistics.ProgressStats;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import events.CourseResourceUpdateEvent;
import events.SessionExpiredEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.LogUtil;

public class WatchQueActivity extends BaseActivity implements RequestCallback, SeekBar.OnSeekBarChangeListener {
    @ViewInject(R.id.vp_ques)
    ViewPager questionPager;
    @ViewInject(R.id.indicator)
    CirclePageIndicator pageIndicator;
    @ViewInject(R.id.btn_next)
    Button nextButton;
    @ViewInject(R.id.tv_title)
    TextView titleText;
    @ViewInject(R.id.tv_back)
    TextView backText;

    private CourseResourceEntity resource;
    /**
     * Indexed by page position. An entry is filled only when the adapter builds a page with audio;
     * pages without audio keep null.
     */
    private QuestionHolder[] questionHolders;
    /**
     * The page whose controls the player callbacks, the progress timer and the seek bar update.
     */
    private QuestionHolder currentHolder;
    private MediaPlayerController audioPlayer;
    private ZHLMediaPlayer.PlaybackListener playerStateListener;
    private ZHLMediaPlayer.FinishCallback completionListener;
    private Timer timer;
    /**
     * Content index that the play button restarts when audio has finished or was never started.
     */
    private int currentIndex;
    /**
     * True while the user drags the seek bar, so timer ticks do not move the thumb or time text
     * under the finger.
     */
    private boolean seeking = false;
    /**
     * Lets page 0 start its audio automatically only the first time it is built.
     */
    private boolean autoPlayPending = true;
    /**
     * Records in onPause whether audio was playing, so onResume resumes only in that case.
     */
    private boolean resumeOnReturn;
    private HomeworkTimerController homeworkTimer = new HomeworkTimerController();

    /**
     * Icons swapped on the current page's play button by the playback callbacks.
     */
    private int pauseIcon = R.drawable.media_pause_green2;
    private int playIcon = R.drawable.media_start_green2;
    public static final String KEY_RESOURCE = "RESOURCE";

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress is in milliseconds, because the start callback sets the bar's max to the
        // player's duration.
        audioPlayer.seekTo(seekBar.getProgress());
        // The 200 ms delay before clearing seeking keeps an early timer tick from drawing the old
        // position over the new one.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                seeking = false;
            }
        }, 200);
    }

    /**
     * Views of one pager page, injected from its inflated layout; rootView is also the key object
     * returned to the pager.
     */
    static class QuestionHolder {
        @ViewInject(R.id.tv_ques_content)
        TextView contentText;
        @ViewInject(R.id.sdv_question_img)
        SimpleDraweeView image;
        @ViewInject(R.id.iv_playerState)
        ImageView playButton;
        @ViewInject(R.id.seekBar)
        SeekBar seekBar;
        @ViewInject(R.id.tv_playerTime)
        TextView timeText;
        @ViewInject(R.id.ll_seekBar)
        LinearLayout seekBarLayout;
        View rootView;

        public QuestionHolder(View view) {
            ViewUtils.inject(this, view);
            this.rootView = view;
        }
    }

    private class QuestionPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per material item.
            return resource.content.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the root view itself as the key, so identity comparison is
            // enough.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View){
                container.removeView((View)object);
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View rootView = LayoutInflater.from(WatchQueActivity.this).inflate(R.layout.watch_ques_item, container, false);
            QuestionHolder holder = new QuestionHolder(rootView);
            holder.contentText.setText(resource.content.get(position).material_content);
            // The image is shown only when an image_url is present; otherwise it takes no space.
            if (!TextUtils.isEmpty(resource.content.get(position).image_url)) {
                FrescoHelper.loadImageWithAspectRatio(holder.image, FrescoHelper.parseUriOrEmpty(resource.content.get(position).image_url));
                holder.image.setVisibility(View.VISIBLE);
            } else {
                holder.image.setVisibility(View.GONE);
            }
            // Pages without audio hide the player row and are never stored in questionHolders;
            // onPageSelected checks audio_url the same way before it reads a holder.
            if (TextUtils.isEmpty(resource.content.get(position).audio_url)) {
                holder.seekBarLayout.setVisibility(View.GONE);
            } else {
                holder.seekBarLayout.setVisibility(View.VISIBLE);
                questionHolders[position] = holder;
                // Autoplay applies only to page 0 and only if it has audio; otherwise
                // autoPlayPending stays true and no page autoplays until one is selected.
                if (autoPlayPending && position == 0) { // 当前页需要播放
                    autoPlayPending = false;
                    currentHolder = holder;
                    currentHolder.seekBar.setOnSeekBarChangeListener(WatchQueActivity.this);
                    currentIndex = 0;
                    playAudio(position);
                }
            }
            // The pager owns the added view; destroyItem removes it again.
            container.addView(holder.rootView);
            return holder.rootView;
        }
    }

    /**
     * A gold value of -1 keeps the existing get_gold. The study guide is reopened only when the
     * resource came from it.
     */
    private void finishWithGold(int gold) {
        if (gold != -1) {
            resource.get_gold = gold;
        }
        if (resource.from_study_guide) {
            StudyGuideActivity.reStart(WatchQueActivity.this, resource, false);
        }
        finish();
    }

    /**
     * The controller is a shared instance, so callbacks are routed through currentHolder; each one
     * checks for null before touching views.
     */
    private void initPlayer() {
        audioPlayer = MediaPlayerController.getInstance();
        playerStateListener = new ZHLMediaPlayer.PlaybackListener() {

            @Override
            public void finish() {
                // Normal end of playback: resets the icon, time text and seek bar, then resets the
                // player so the next press replays from the start.
                if (currentHolder != null) {
                    currentHolder.playButton.setImageResource(playIcon);
                    currentHolder.timeText.setText("0:00/0:00");
                    currentHolder.seekBar.setProgress(0);
                    audioPlayer.reset();
                }
            }

            @Override
            public void pause() {
                if (currentHolder != null) {
                    currentHolder.playButton.setImageResource(playIcon);

                }
            }

            @Override
            public void start() {
                if (currentHolder != null) {
                    LogUtil.log("total:" + audioPlayer.getDuration());
                    currentHolder.seekBar.setMax(audioPlayer.getDuration());
                    currentHolder.playButton.setImageResource(pauseIcon);
                    // Starting playback begins a fresh progress timer; the timer stops itself once
                    // playback stops.
                    startProgressTimer();
                }
            }

            @Override
            public void stop() {
                if (currentHolder != null) {
                    currentHolder.playButton.setImageResource(playIcon);
                }
            }
        };

        // Passed with every playUrl call: clears the time and progress and resets the player,
        // leaving the icon to the playback listener.
        completionListener = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                // 播放完成回调
                currentHolder.timeText.setText("0:00/0:00");
                currentHolder.seekBar.setProgress(0);
                audioPlayer.reset();
            }
        };
        audioPlayer.setListener(playerStateListener);
    }

    private void playAudio(int index) {
        // The listener is attached again before each play, so the shared controller reports to
        // this screen.
        audioPlayer.setListener(playerStateListener);
        audioPlayer.playUrl(resource.content.get(index).audio_url, completionListener, 0);
        // A page's play button gets its click handler only once that page has played.
        currentHolder.playButton.setOnClickListener(this);
    }

    private void startProgressTimer() {
        // Cancels the previous timer so only one ticks at a time.
        if (timer != null) {
            timer.cancel();
        }
        // The task captures its own Timer, so it can cancel that one even after the field points
        // to a newer timer.
        final Timer ownTimer = new Timer();
        timer = ownTimer;
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // Stops ticking as soon as the player is not playing, for example after a pause or
                // the end of the clip.
                if (!audioPlayer.isPlaying()) {
                    ownTimer.cancel();
                    return;
                }
                // TimerTask runs on a background thread, so view updates are posted through the
                // handler.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (currentHolder != null) {
                            String playedTime = formatTime(audioPlayer.getCurrentPosition()) + "/"
                                    + formatTime(audioPlayer.getDuration());
                            if (!seeking) {
                                currentHolder.seekBar.setProgress(audioPlayer.getCurrentPosition());
                                currentHolder.timeText.setText(playedTime);
                            }
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 300);
    }

    /**
     * Formats milliseconds as minutes and two-digit seconds: 75,300 ms gives 75 s, which becomes
     * "1:15"; 5,000 ms gives "0:05"; minutes are not padded, so 600,000 ms gives "10:00".
     */
    public static String formatTime(int milliSeconds) {
        int seconds = milliSeconds / 1000;
        int sec = seconds % 60;
        if (sec < 10) {
            return seconds / 60 + ":0" + sec;
        } else {
            return seconds / 60 + ":" + sec;
        }
    }

    public static void start(Activity activity, CourseResourceEntity resource) {
        Intent intent = new Intent(activity, WatchQueActivity.class);
        intent.putExtra(KEY_RESOURCE, resource);
        activity.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        nextButton.setOnClickListener(this);
        backText.setOnClickListener(this);
    }

    @Override
    public void initComponentValue() {
        resource = (CourseResourceEntity) getIntent().getSerializableExtra(KEY_RESOURCE);
        // With no materials there is nothing to show, so the screen closes before the pager or
        // player is set up.
        if (resource.content == null || resource.content.size() == 0) {
            finish();
            return;
        }
        titleText.setText(resource.title);

        questionPager.setAdapter(new QuestionPagerAdapter());
        questionPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Reaching the last page reveals the next button; nothing hides it again.
                if (position == resource.content.size() - 1) {
                    nextButton.setVisibility(View.VISIBLE);
                }
                // Only pages with audio become current and play; a page without audio leaves the
                // previous holder and player state in place.
                if (!TextUtils.isEmpty(resource.content.get(position).audio_url)) {
                    currentHolder = questionHolders[position];
                    currentHolder.seekBar.setOnSeekBarChangeListener(WatchQueActivity.this);
                    currentIndex = position;
                    playAudio(position);
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        pageIndicator.setViewPager(questionPager);
        // Setting the offscreen limit to the page count keeps every page built and alive, so each
        // audio page has its holder before it is selected.
        questionPager.setCurrentItem(0);
        questionPager.setOffscreenPageLimit(resource.content.size());
        // A single page never fires onPageSelected, so the button is shown directly.
        if (resource.content.size() == 1) {
            nextButton.setVisibility(View.VISIBLE);
        }
        // instantiateItem writes into this array, so it must exist before the pager first builds
        // its pages.
        questionHolders = new QuestionHolder[resource.content.size()];
        initPlayer();
        homeworkTimer.start();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_playerState:
                // Toggles playback. Playing audio pauses, paused audio resumes, and finished or
                // any other state starts the current page's clip from the beginning.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.pause();
                } else {
                    if (audioPlayer.getState() == ZHLMediaPlayer.MediaState.MEDIA_FINISHED) {
                        playAudio(currentIndex);
                    } else if (audioPlayer.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
                        audioPlayer.resume();
                    } else {
                        playAudio(currentIndex);
                    }
                }
                break;
            case R.id.btn_next:
                // While get_gold differs from gold, pressing next claims gold with request 198
                // first; a successful reply finishes through finishWithGold, so the homework
                // branch is skipped in that case.
                if (nextButton.getVisibility() == View.VISIBLE && resource.get_gold != resource.gold) {
                    executeLoadingCanStop(RequestFactory.create(198, resource.module_id, 10000, 4, resource.index), this);
                    return;
                }
                // Same homework rules as the video screen: a score of -1 submits spend_time with
                // request 239; otherwise the score is set to 10000 locally, the update is posted
                // and the screen closes.
                if (resource.homework_id != 0) {
                    if (resource.score == -1) {
                        homeworkTimer.stop();
                        resource.spend_time = homeworkTimer.getElapsed();
                        showLoadingDialog();
                        execute(RequestFactory.create(239, resource), this);
                    } else {
                        resource.score = 10000;
                        EventBus.getDefault().post(new CourseResourceUpdateEvent(resource));
                        finish();
                    }
                } else {
                    // With no homework and gold already matching, the screen finishes with the
                    // current get_gold.
                    finishWithGold(resource.get_gold);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_ques_activity);
        ViewUtils.inject(this);

        StatisticsUtil.logLearningImageTextInProcessView();


        // Events are wired before values here; if initComponentValue finishes early, the listeners
        // are already set.
        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (null != resource) {
            List<MaterialEntity> list = resource.content;
            if (null != list) {
                String audioUrl = "";
                boolean playAudio = false;
                // The loop stops at the first material with a non-empty audio_url; the log records
                // only whether any audio exists.
                for (MaterialEntity v : list) {
                    audioUrl = v.audio_url;
                    if (!TextUtils.isEmpty(audioUrl)) {
                        playAudio = true;
                        break;
                    }
                }

                ProgressStats progressStats = ProgressStats.getInstance();
                StatisticsUtil.logLearningImageTextInProcess(progressStats.courseId, progressStats.courseName, progressStats.catalogId, progressStats.catalogName, String.valueOf(resource.module_id), resource.title, playAudio);
            }
        }
        // Releasing the player and cancelling the timer stops callbacks and ticks once the screen
        // is gone.
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        if (timer != null) {
            timer.cancel();
        }
        homeworkTimer.release();
    }

    @Override
    public void onFailure(Request2 requestCode, String error) {
        hideLoadingDialog();
        int code = requestCode.getType();
        switch (code) {
            case 198:
            case 239:
                toast("提交结果失败，请重试");
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (audioPlayer != null) {
            // Recorded before pausing, because after pause the player no longer reports that it is
            // playing.
            resumeOnReturn = audioPlayer.isPlaying();
            audioPlayer.pause();
        }
        homeworkTimer.stop();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only a player that was playing when onPause paused it resumes; a finished or stopped
        // one stays as it is.
        if (resumeOnReturn && audioPlayer != null && audioPlayer.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
            audioPlayer.resume();
        }
        homeworkTimer.resume();
    }

    @Override
    public void onSuccess(Request2 requestCode, AbsResult json) {
        hideLoadingDialog();
        int code = requestCode.getType();
        switch (code) {
            case 198:
                // A successful 198 reply finishes with the returned gold; a failed one shows the
                // server message and keeps the screen open.
                if (json.getR()) {
                    CourseGoldEntity courseGoldEntity = (CourseGoldEntity) json.getT();
                    finishWithGold(courseGoldEntity.gold);
                } else {
                    toast(json.getMsg());
                }
                break;
            case 239:
                if (json.getR()) {
                    resource.score = 10000;
                    EventBus.getDefault().post(new CourseResourceUpdateEvent(resource));
                    finish();
                } else {
                    // Result code 2 also posts a SessionExpiredEvent; the server message is shown
                    // in every failure case.
                    if (json.getCode() == 2) {
                        EventBus.getDefault().post(new SessionExpiredEvent());
                    }
                    toast(json.getMsg());
                }
                break;
            default:
                break;
        }
    }
}
