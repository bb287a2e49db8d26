/*
 * Full-screen activity that plays one video with GSYVideoPlayer on the Exo2 backend. The video
 * comes either from separate path, cover and title extras or from a BookVideoEntity whose fields
 * replace them. The static start methods build the intent and choose CommonVideoLandPlayActivity
 * when their landscape flag is set, or always in the extraTagFour variant. onCreate sets the
 * layout and calls init, which configures the player, installs the cover and starts playback.
 * onResume records resumeTime and onPause reports the watched seconds when there are more than
 * ten, so each resume-to-pause span is reported on its own; onDestroy releases all players.
 */
package com.pelbelor.xxxx.aphone.common.activity.video;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.util.WebPageLauncher;
import com.pelbelor.xxxx.aphone.qiaokao.entity.BookVideoEntity;
import com.pelbelor.xxxx.aphone.ui.videoplayer.CustomControlMp4Video;

import de.greenrobot.event.EventBus;

import java.util.List;

import analytics.Analytics;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import videoevent.VideoStateEvent;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import events.LiveRefreshEvent;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;

public class CommonVideoPlayActivity extends BaseActivity {


    /**
     * Intent extra keys shared by the start methods and init; the extraTagFour flag uses a literal
     * key instead.
     */
    private static final String VIDEO_PATH_KEY = "KEY_VIDEO_PATH";
    private static final String COVER_PATH_KEY = "KEY_COVER_PATH";
    private static final String VIDEO_TITLE_KEY = "KEY_VIDEO_TITLE";
    private static final String BOOK_VIDEO_KEY = "KEY_BOOK_VIDEO";
    private CustomControlMp4Video videoPlayer;

    /**
     * Wall-clock milliseconds of the last onResume; 0 means no span is open, which stops a second
     * onPause from reporting again.
     */
    private long resumeTime;

    /**
     * When true, natural completion also posts VideoStateEvent(2).
     */
    private boolean extraTagFour = false;
    /**
     * Read from the intent; when it is non-null it supplies the title, URLs and exercise button,
     * and it is passed on when the exercise view is tapped.
     */
    private BookVideoEntity bookVideo;


    private void init() {
        // Selects the Exo2 player backend before the player is set up and started.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        videoPlayer = (CustomControlMp4Video) findViewById(R.id.video_player);

        String videoPath = getIntent().getStringExtra(VIDEO_PATH_KEY);
        String coverUrl = getIntent().getStringExtra(COVER_PATH_KEY);
        String title = getIntent().getStringExtra(VIDEO_TITLE_KEY);
        bookVideo = getIntent().getParcelableExtra(BOOK_VIDEO_KEY);
        extraTagFour = getIntent().getBooleanExtra("extra_tag_four", false);

        if (bookVideo != null) {
            title = bookVideo.video_title;
            videoPath = bookVideo.video_url;
            coverUrl = bookVideo.book_cover_url;

            // The go-to-exercise button appears only when the entity has a non-empty guid_list.
            if (bookVideo.guid_list != null && bookVideo.guid_list.size() > 0) {
                videoPlayer.setGoExerciseShow(true);
                videoPlayer.getExerciseView().setOnClickListener(v -> onExerciseClick(v));
            }
        }

        videoPlayer.setUp(videoPath, true, title);
        videoPlayer.setLockLand(false);
        videoPlayer.setHideKey(false);
        videoPlayer.setDismissControlTime(3000);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setAutoFullWithSize(true);
        if (!TextUtils.isEmpty(coverUrl)) {
            SimpleDraweeView draweeView = new SimpleDraweeView(this);
            if (coverUrl.startsWith("http") || coverUrl.startsWith("file://")) {
                draweeView.setImageURI(coverUrl);
            } else {
                draweeView.setImageURI(Uri.parse("file://" + coverUrl));
            }
            draweeView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            videoPlayer.setThumbImageView(draweeView);
        }
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);

        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.setIsTouchWiget(false);

        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        videoPlayer.setBottomProgressBarDrawable(null);
        videoPlayer.setLooping(false);
        videoPlayer.startPlayLogic();

        // Posted only when there is a path; an empty path still reaches setUp and startPlayLogic.
        if (!TextUtils.isEmpty(videoPath)) {
            //  发送播放视频事件
            EventBus.getDefault().post(new LiveRefreshEvent());
        }

        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                //  自然播放结束
                Analytics.getInstance().reportTask("VC_TASK_VIDEO");
                if (extraTagFour) {
                    EventBus.getDefault().post(new VideoStateEvent(2));
                }
                videoPlayer.pauseAfterPrepare();
            }

        });

    }

    private void onExerciseClick(View view) {
        WebPageLauncher.openAnswerQuestion(this, bookVideo);
    }

    /**
     * airPlayBack picks the landscape activity; no BookVideoEntity is sent, so init uses the three
     * string extras.
     */
    public static void start(Context context, String videoPath, String imgUrl, String title, boolean airPlayBack) {

        Intent intent;
        if (airPlayBack) {
            intent = new Intent(context, CommonVideoLandPlayActivity.class);
        } else {
            intent = new Intent(context, CommonVideoPlayActivity.class);
        }
        intent.putExtra(VIDEO_PATH_KEY, videoPath);
        intent.putExtra(COVER_PATH_KEY, imgUrl);
        intent.putExtra(VIDEO_TITLE_KEY, title);
        context.startActivity(intent);
    }

    /**
     * Always opens the landscape activity and sets extra_tag_four, so completion also posts a
     * VideoStateEvent.
     */
    public static void start(Context context, boolean extraTagFour, String videoPath, String imgUrl, String title) {
        Intent intent = new Intent(context, CommonVideoLandPlayActivity.class);
        intent.putExtra(VIDEO_PATH_KEY, videoPath);
        intent.putExtra(COVER_PATH_KEY, imgUrl);
        intent.putExtra(VIDEO_TITLE_KEY, title);
        intent.putExtra("extra_tag_four", extraTagFour);
        context.startActivity(intent);

    }

    /**
     * The entity alone carries title, URL and cover; the string extras stay unset, and init fills
     * them from it.
     */
    public static void start(Context context,BookVideoEntity entity,boolean airPlayBackPage){

        Intent intent;
        if (airPlayBackPage) {
            intent = new Intent(context, CommonVideoLandPlayActivity.class);
        } else {
            intent = new Intent(context, CommonVideoPlayActivity.class);
        }
        intent.putExtra(BOOK_VIDEO_KEY, entity);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Clearing the callback first means a completion arriving during exit no longer runs the
        // report and event code.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.qk_activity_common_video_play);
        init();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and releases every GSY player, not only this activity's.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
        if (resumeTime > 0) {
            // Whole seconds since onResume; for example, resumed at 1,000 ms and paused at 13,500
            // ms gives 12, which exceeds 10 and is sent.
            final int time = (int) ((System.currentTimeMillis() - resumeTime) / 1000);
            // Spans of 10 seconds or less are not reported.
            if (time > 10) {
                execute(RequestFactory.create(725, 1, time), new RequestCallback() {
                    @Override
                    public void onSuccess(Request2 request, AbsResult result) {
                        Log.d("HHHH", "onStop: \u89c6\u9891\u65f6\u95f4\u63d0\u4ea4" + time + "s");
                    }

                    @Override
                    public void onFailure(Request2 request, String msg) {

                    }
                });
            }
            // Reset whether or not a report was sent, so a later pause with no resume in between
            // sends nothing.
            resumeTime = 0;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
        // Opens a new watching span that onPause measures.
        resumeTime = System.currentTimeMillis();
    }
}
