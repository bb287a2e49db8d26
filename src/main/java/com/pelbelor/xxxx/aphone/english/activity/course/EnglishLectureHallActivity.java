/*
 * Plays a lecture's audio track while a ViewPager of image and video pages follows the track's
 * time points. initComponentEvent sends request 616 with the audioId extra; onSuccess copies the
 * course ware entries into jsonEntities, timePoints and empty videoPlayers slots, sets the pager
 * adapter and calls playAudio. playAudio plays a downloaded file or first shows a download dialog.
 * Once the player reports start, a 100 ms timer moves the seek bar and switches the page when the
 * playback second equals a page's time point; dragging the seek bar also moves the page. Starting
 * a page video pauses the audio and finishing it resumes the audio; the activity's pause and
 * resume do the same.
 */
package com.pelbelor.xxxx.aphone.english.activity.course;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import analytics.Analytics;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.LectureHallEntity;
import com.pelbelor.xxxx.aphone.dialog.LectureHallDownloadDialog;
import com.pelbelor.xxxx.aphone.download.DownloadManager2;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.JsonEntity;
import com.pelbelor.xxxx.aphone.english.entity.course.MaterialEntity;
import com.pelbelor.xxxx.aphone.eventbus.QuestionEvent;
import com.pelbelor.xxxx.aphone.ui.RequestLoadingView;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.FileUtils2;
import com.pelbelor.xxxx.aphone.util.Logger2;
import com.pelbelor.xxxx.aphone.util.MediaPlayerController;
import com.pelbelor.xxxx.aphone.util.audio.ZHLMediaPlayer;
import com.pelbelor.xxxx.aphone.util.zhltime.TimeUtil;

import de.greenrobot.event.EventBus;

import events.LiveRefreshEvent;

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerManager;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

public class EnglishLectureHallActivity extends BaseActivity implements RequestCallback, SeekBar.OnSeekBarChangeListener {
    @ViewInject(R.id.tv_back)
    private View backView;

    @ViewInject(R.id.vp_pager)
    private ViewPager viewPager;

    @ViewInject(R.id.bt_play)
    private ImageView playButton;

    @ViewInject(R.id.sb_progress)
    private SeekBar progressBar;

    @ViewInject(R.id.tv_end_time)
    private TextView endTimeView;

    @ViewInject(R.id.tv_start_time)
    private TextView startTimeView;

    @ViewInject(R.id.title)
    private TextView titleView;

    @ViewInject(R.id.rl_loading)
    RequestLoadingView loadingView;

    /**
     * Taken from getInstance and assigned again in initPlayer; onDestroy calls release on it.
     */
    private MediaPlayerController player = MediaPlayerController.getInstance();
    private ZHLMediaPlayer.PlaybackListener playerListener;
    /**
     * seeking is true while the user drags the seek bar and for 200 ms after release; while it is
     * set, the timer updates the time text but leaves the bar's progress alone.
     */
    private boolean started;
    private boolean seeking;
    /**
     * Index of the page the audio has reached; it is moved by the timer, by seeking and by the
     * play button, and onMediaComplete returns the pager to it.
     */
    private int currentIndex;
    private Request2 request;

    LectureHallDownloadDialog downloadDialog;

    /**
     * One entry per pager page; timePoints and videoPlayers are filled in the same order in
     * onSuccess, so index i refers to the same page in all three lists.
     */
    private List<JsonEntity> jsonEntities = new ArrayList<>();

    private ArrayList<Integer> timePoints = new ArrayList<>();


    private Timer timer;
    private TimerTask timerTask;

    private ZHLMediaPlayer.FinishCallback completeCallback;

    /**
     * Cancels any earlier timer before starting a new one, so the start callback firing again
     * never leaves two timers running. Each task cancels ownTimer, its own instance, rather than
     * the field, so a stale task only stops itself.
     */
    private void startProgressTimer() {
        if (timer != null) timer.cancel();
        final Timer ownTimer = new Timer();
        timer = ownTimer;
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; once playback is no longer playing the timer stops
                // itself, and the next start() callback creates a new one.
                if (!player.isPlaying()) {
                    ownTimer.cancel();
                    return;
                }
                // View updates are posted to the UI thread through backView, since TimerTask.run
                // is not on the main thread.
                backView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (timePoints.size() > 0) {
                            String time = TimeUtil.formatMinutesSeconds(player.getCurrentPosition());
                            startTimeView.setText(time);
                            if (!seeking)
                                progressBar.setProgress(player.getCurrentPosition());
                            for (int i = 0; i < timePoints.size(); i++) {
                                // Compares whole seconds: at 12345 ms the playback second is 12,
                                // so with timePoints [0, 12, 30] page 1 is shown and
                                // onPageReached(1) runs once, because currentIndex then already
                                // equals 1 on later 100 ms ticks within that second.
                                if (player.getCurrentPosition() / 1000 == timePoints.get(i)) {
                                    if (currentIndex != i) {
                                        currentIndex = i;
                                        viewPager.setCurrentItem(currentIndex);
                                        onPageReached(currentIndex);
                                    }
                                }
                            }
                        }
                    }
                });
            }
        };
        timer.schedule(timerTask, 0, 100);
    }

    /**
     * Both callbacks reset the play icon, the bar and the start time to 0:00; completeCallback is
     * handed to playFileFrom, while playerListener is attached with setListener.
     */
    private void initPlayer() {
        player = MediaPlayerController.getInstance();
        playerListener = new ZHLMediaPlayer.PlaybackListener() {
            @Override
            public void finish() {
                playButton.setImageResource(R.drawable.audio_start);
                progressBar.setProgress(0);
                startTimeView.setText("0:00");
            }

            @Override
            public void pause() {
                playButton.setImageResource(R.drawable.audio_start);
            }

            // The seek bar's maximum is the duration in the same unit as getCurrentPosition, so
            // the timer can pass the position to setProgress unchanged.
            @Override
            public void start() {
                playButton.setImageResource(R.drawable.audio_pause);
                progressBar.setMax(player.getDuration());
                showDuration();
                startProgressTimer();
                EventBus.getDefault().post(new LiveRefreshEvent());
            }

            @Override
            public void stop() {
                playButton.setImageResource(R.drawable.audio_start);
            }
        };
        completeCallback = new ZHLMediaPlayer.FinishCallback() {
            @Override
            public void finishCallback() {
                playButton.setImageResource(R.drawable.audio_start);
                progressBar.setProgress(0);
                startTimeView.setText("0:00");
            }
        };

        player.setListener(playerListener);
    }

    private void showDuration() {
        String time = TimeUtil.formatMinutesSeconds(player.getDuration());
        endTimeView.setText(time);
    }


    /**
     * With five pages, index 4 reports the task; any exception from the report is caught and
     * ignored so paging carries on.
     */
    private void onPageReached(int index) {
        // report the task event once the last page is reached
        try {
            if (jsonEntities != null && !jsonEntities.isEmpty()) {
                if (index == jsonEntities.size() - 1) {
                    Analytics.getInstance().reportTask("VC_TASK_INTERNATIONALWORD");
                }
            }
        } catch (Exception e) {

        }

    }

    /**
     * Holds the audio and course ware for LectureHallDownloadDialog; onSuccess fills content with
     * a single MaterialEntity and playAudio reads that first element.
     */
    CourseResourceEntity resource = new CourseResourceEntity();


    /**
     * One slot per page, null for image pages and pages not yet created, holding the video player
     * once instantiateItem builds a video page.
     */
    private ArrayList<JCVideoPlayerStandard> videoPlayers = new ArrayList<>();

    private String courseName="";

    private void playAudio() {
        // Reattaches this screen's listener on each play request, so the start callback that
        // launches the progress timer reaches this activity.
        player.setListener(playerListener);

        if (resource.content.get(0).audio_url.length() > 0) {

            String url = resource.content.get(0).audio_url;

            // A local file built from the URL is played from position 0; otherwise the download
            // dialog runs first. Its onSuccess calls playAudio again so the file check repeats,
            // and cancelling closes the activity.
            if (FileUtils2.fileExists(DownloadManager2.buildFilePath(2, 0, url))) {
                player.playFileFrom(DownloadManager2.buildFilePath(2, 0, url), 0, completeCallback);
            } else {
                downloadDialog = LectureHallDownloadDialog.newInstance(resource);
                downloadDialog.showDialog(this);
                downloadDialog.setCallback(new LectureHallDownloadDialog.DownloadCallback2() {
                    @Override
                    public void onSuccess() {
                        playAudio();
                        downloadDialog.dismiss();
                    }

                    @Override
                    public void onCancel() {
                        downloadDialog.dismiss();
                        finish();
                    }
                });
            }

        } else {
            toast("没有检测到音频文件");
        }
    }

    private int audioId;

    public static void start(Context context, int id) {
        Intent intent = new Intent(context, EnglishLectureHallActivity.class);

        intent.putExtra("audioId", id);
        context.startActivity(intent);
    }

    @Override
    public void initComponentEvent() {
        // Falls back to 45 when the Intent carries no audioId.
        audioId = getIntent().getIntExtra("audioId", 45);
        Logger2.debug("yy---audioId:"+audioId);
        loadingView.setBackgroundColor(getResources().getColor(R.color.question_gray_bg));
        // Retry repeats the same request 616 call as the first load below and shows the loading
        // text again.
        loadingView.initViews(new RequestLoadingView.RetryListener() {
            @Override
                    public void retry() {
                        loadingView.showLoadingWithText("正在加载信息，请稍候...");
                        request = RequestFactory.create(616, audioId);
                        execute(request, EnglishLectureHallActivity.this);
                    }
                });

        loadingView.showLoadingWithText("正在加载信息，请稍候...");

        // 加载音频信息
        request = RequestFactory.create(616, audioId);
        execute(request, this);

        backView.setOnClickListener(this);
        playButton.setOnClickListener(this);


        initPlayer();

        // Starting to drag the pager releases any video that is playing, so a video does not keep
        // playing on a page swiped away.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    releaseAllVideo();
                }
            }
        });

    }

    @Override
    public void initComponentValue() {
        progressBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onBackPressed() {
        // If the video player consumes the back press, the activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_play:
                // Any playing page video is released first, so only the audio plays after this
                // tap.
                releaseAllVideo();
                if (player.isPlaying()) {
                    player.pause();
                } else {
                    // After the track finished, the pager gets a fresh adapter and returns to page
                    // 0 if it had moved on, and then the audio plays again. A paused track resumes
                    // where it was. In any other state the pager jumps to page 0 without animation
                    // before the audio starts.
                    if (player.getState() == ZHLMediaPlayer.MediaState.MEDIA_FINISHED) {
                        if (currentIndex > 0) {
                            currentIndex = 0;
                            viewPager.setAdapter(new LectureHallPagerAdapter());
                            viewPager.setCurrentItem(currentIndex, false);
                        }
                        playAudio();
                    } else if (player.getState() == ZHLMediaPlayer.MediaState.MEDIA_PAUSED) {
                        player.resume();
                    } else {
                        if (currentIndex > 0) {
                            currentIndex = 0;
                            viewPager.setCurrentItem(0, false);
                        }
                        playAudio();
                    }
                }
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_english_lecture_hall);
        ViewUtils.inject(this);

        EventBus.getDefault().register(this);

        AnalyticsEvents.logPhoneticPlayView();

        initComponentEvent();
        initComponentValue();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AnalyticsEvents.logPhoneticPlay(String.valueOf(audioId),courseName);
        // Clears saved video progress while the jsonEntities and videoPlayers lists are still
        // filled, then unregisters from EventBus, releases the player and cancels the timer so no
        // tick runs after destroy.
        releaseAllDuration();
        EventBus.getDefault().unregister(this);
        player.release();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    @Override
    public void onFailure(Request2 request, String ret_message) {
        // Only request 616 failures show the error view, whose retry listener resends the request.
        if (request.getRequestId() == 616)
            loadingView.showError(ret_message);
    }


    public void onEventMainThread(QuestionEvent event) {
    }

    @Override
    public void onPause() {
        super.onPause();
        JCVideoPlayer.releaseAllVideos();
        player.pause();

    }

    @Override
    protected void onResume() {
        super.onResume();
        player.resume();

    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        seeking = true;
        releaseAllVideo();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Seeks to the bar's value, then picks the page from the new position using a strict
        // greater-than. Seeking to 20000 ms with timePoints [0, 12, 30] passes i = 0 and i = 1,
        // ending on page 1; each change sets the page and calls onPageReached, so pages can be
        // passed through on the way.
        player.seekTo(seekBar.getProgress());
        for (int i = 0; i < timePoints.size(); i++) {
            if (player.getCurrentPosition() / 1000 > timePoints.get(i)) {
                if (currentIndex != i) {
                    currentIndex = i;
                    viewPager.setCurrentItem(currentIndex);
                    onPageReached(currentIndex);
                }
            }
        }
        // Clears the seeking flag after a 200 ms delay, so the timer does not set the bar's
        // progress during that short time after release.
        backView.postDelayed(new Runnable() {
            @Override
            public void run() {
                seeking = false;
            }
        }, 200);

    }

    @Override
    public void onSuccess(Request2 request, AbsResult response) {

        if (request.getRequestId() == 616) {
            // A successful response with a null entity hides the loader and returns without
            // setting an adapter or playing.
            if (response.getR()) {
                loadingView.hideAll();
                LectureHallEntity lectureHallEntity = (LectureHallEntity) response.getT();
                if (lectureHallEntity == null) {
                    return;
                }
                courseName = lectureHallEntity.course_name;
                resource.content = new ArrayList<>();
                resource.content.add(new MaterialEntity());
                resource.content.get(0).audio_id = lectureHallEntity.id;
                resource.content.get(0).audio_url = lectureHallEntity.audio_url;
                jsonEntities.clear();
                jsonEntities.addAll(lectureHallEntity.course_ware_info);

                resource.course_ware_info.clear();
                resource.course_ware_info.addAll(lectureHallEntity.course_ware_info);

                // videoPlayers gets a null slot for each page so that instantiateItem's
                // remove(position) and add(position, …) calls find an element at every index.
                for (int i = 0; i < jsonEntities.size(); i++) {
                    timePoints.add(jsonEntities.get(i).time);
                    videoPlayers.add(null);
                }


                viewPager.setAdapter(new LectureHallPagerAdapter());
                playAudio();
            } else {
                loadingView.showError(response.getMsg());
            }

        }
    }

    /**
     * Builds pages from jsonEntities; as the video status listener it pauses the lecture audio
     * when a page video starts and resumes it when the video completes.
     */
    private class LectureHallPagerAdapter extends PagerAdapter implements JCVideoPlayer.OnMediaPlayerStatusChangedListener {

        @Override
        public int getCount() {
            return jsonEntities.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so a plain identity check
            // is enough here.
            return arg0 == arg1;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;
            // Pages with resource_type 1 get a video player that uses the local file when it
            // exists and video_url otherwise; every other type gets a single image.
            if (jsonEntities.get(position).resource_type == 1) {
                view = LayoutInflater.from(EnglishLectureHallActivity.this).inflate(R.layout.english_lecture_hall_page_video, container, false);
                JCVideoPlayerStandard jcVideoPlayerStandard = (JCVideoPlayerStandard) view.findViewById(R.id.jc_video_player);
                File file = new File(DownloadManager2.buildFilePath(3, 0, jsonEntities.get(position).video_url));
                if (file.exists()) {
                    jcVideoPlayerStandard.setUp(file.getAbsolutePath(), 0, "");
                } else {
                    jcVideoPlayerStandard.setUp(jsonEntities.get(position).video_url, 0, "");
                }
                jcVideoPlayerStandard.thumbImageView.setImageURI(FrescoHelper.parseUriOrEmpty(jsonEntities.get(position).image_url));
                JCVideoPlayerManager.setIsSoundOff(false);

                jcVideoPlayerStandard.setOnMediaPlayerStatusChangedListener(this);

                // Replaces the slot for this position so releaseAllVideo and releaseAllDuration
                // can reach the player; image pages store null.
                videoPlayers.remove(position);
                videoPlayers.add(position, jcVideoPlayerStandard);

            } else {
                view = LayoutInflater.from(getApplication()).inflate(R.layout.english_lecture_hall_page, container, false);

                ScaleDraweeView imageView = (ScaleDraweeView) view.findViewById(R.id.hall_img);
                imageView.setImageURI(FrescoHelper.parseUriOrEmpty(jsonEntities.get(position).image_url));

                imageView.setTag(jsonEntities.get(position));

                videoPlayers.remove(position);
                videoPlayers.add(position, null);
            }
            container.addView(view);
            return view;

        }

        @Override
        public int getItemPosition(Object object) {
            // Keeping the default position means a data change does not rebuild existing pages,
            // which is why the play button sets a fresh adapter to get back to page 0.
            return super.getItemPosition(object);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (object instanceof View) {
                container.removeView((View) object);
            }
        }

        @Override
        public void onMediaStart() {
            player.pause();
        }

        @Override
        public void onMediaResume() {

        }

        @Override
        public void onMediaPause() {

        }

        @Override
        public void onMediaProgressChanged(int progress) {

        }

        @Override
        public void onMediaComplete() {
            player.resume();
            // Returns to the page the audio has reached, since the timer may have moved
            // currentIndex while the video played.
            viewPager.setCurrentItem(currentIndex);
        }
    }


    /**
     * Saved progress is cleared under both the local file path and video_url, since a page plays
     * whichever of the two it found.
     */
    public void releaseAllDuration() {
        for (int i = 0; i < jsonEntities.size(); i++) {
            if (!TextUtils.isEmpty(jsonEntities.get(i).video_url)) {
                // Only pages built as video players have a non-null slot; pages never instantiated
                // keep the null from onSuccess and are skipped.
                if (videoPlayers.get(i) != null) {
                    JCUtils.clearSavedProgress(videoPlayers.get(i).getContext(), new File(DownloadManager2.buildFilePath(3, 0, jsonEntities.get(i).video_url)).getAbsolutePath());
                    JCUtils.clearSavedProgress(videoPlayers.get(i).getContext(), jsonEntities.get(i).video_url);
                }
            }
        }
    }

    public void releaseAllVideo() {
        // Walks every slot, releasing each player whose state equals 2 and clearing its saved
        // progress under video_url only, not under the local file path.
        for (int i = 0; i < videoPlayers.size(); i++) {
            if (videoPlayers.get(i) != null) {
                // state 2: currently playing
                if (videoPlayers.get(i).currentState == 2) {
                    videoPlayers.get(i).release();
                    JCUtils.clearSavedProgress(videoPlayers.get(i).getContext(), jsonEntities.get(i).video_url);
                }
            }
        }
    }
}
