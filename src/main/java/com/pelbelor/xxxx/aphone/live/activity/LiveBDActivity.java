/*
 * Runs a full-screen live video room on top of BaseVideoLiveActivity. onCreate reads the launch
 * LiveSkipEntity, picks landscape for template 2, binds the guide stub, controller and video view,
 * then init wires the controller, switches off the eye shield, posts a room-enter event and
 * requests live info. The base class then calls the overridden hooks (data loaded, share data,
 * teacher enter, leave or pushing, video prepared), and these start or hide playback and update
 * the controller. EventBus delivers follow changes and submitted comments, and onDestroy posts the
 * exit event, stops playback and restores the eye shield if it was on.
 */
package com.pelbelor.xxxx.aphone.live.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;

import imageloader.ImageLoader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelbelor.live.ui.LiveController;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.dialog.CommentInputDialog;
import com.pelbelor.xxxx.aphone.dialog.PointLiveLeaveDialog;
import com.pelbelor.xxxx.aphone.entity.CommentTem;
import com.pelbelor.xxxx.aphone.entity.LiveSkipEntity;
import com.pelbelor.xxxx.aphone.live.dialog.LiveFansListDialog;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;

import events.CommentSubmitEvent;
import appevent.LiveRoomEnterEvent;

import liveevent.FollowStatusEvent;
import liveevent.LiveRoomExitEvent;

import zhl.common.base.BaseActivity;
import zhl.common.utils.PreferenceUtil;

public class LiveBDActivity extends BaseVideoLiveActivity {

    /**
     * Bundle key used by onSaveInstanceState to store liveSkipInfo and by restoreLiveSkip to read
     * it back.
     */
    public static final String KEY_LIVE_SKIP = "KEY_LIVE_SKIP";

    private View guideView;
    private ViewStub guideStub;
    /**
     * Records whether the eye shield was on when init ran, so onDestroy turns it back on only in
     * that case.
     */
    private boolean shieldWasOn;

    /**
     * Runs after readLiveSkipEntity in onCreate, so on recreation the parcel saved under
     * KEY_LIVE_SKIP replaces whatever was read under KEY_FIRST. On a first launch the bundle is
     * null and nothing changes.
     */
    private void restoreLiveSkip(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            liveSkipInfo = savedInstanceState.getParcelable(KEY_LIVE_SKIP);
        }
    }

    /**
     * ViewStub.inflate can succeed only once per stub, so this is called a single time from
     * onCreate, and only when shouldShowGuide allows it. A tap anywhere on the guide dismisses it
     * for good.
     */
    private void showLiveGuide() {
        guideStub.inflate();
        guideView = findViewById(R.id.ll_live_guide);
        guideView.setOnClickListener(view -> dismissGuide(view));
    }

    /**
     * The bundle is attached before it is filled; this works because the dialog keeps the same
     * Bundle object. Adding the current time to the tag makes each shown dialog's fragment tag
     * distinct.
     */
    private void showCommentDialog(CommentTem commentTem, int showBottom) {
        CommentInputDialog createSubjectDialog = new CommentInputDialog();
        Bundle bundle = new Bundle();
        createSubjectDialog.setArguments(bundle);
        bundle.putParcelable("KEY_FIRST", commentTem);
        bundle.putInt("KEY_SECOND", showBottom);
        createSubjectDialog.show(getSupportFragmentManager(), "CommentInputDialog" + System.currentTimeMillis());
    }

    private void init() {
        setupController();

        // The assignment inside the condition stores the current eye shield state and disables the
        // shield only when it was on.
        if (shieldWasOn = EyeShieldLifecycleManager.getInstance().isEyeShieldOpen()) {
            // 直播关闭护眼模式
            EyeShieldLifecycleManager.getInstance().setEyeShieldEnabled(false);
        }

        EventBus.getDefault().post(new LiveRoomEnterEvent());

        requestLiveInfo();
    }

    /**
     * A context that is not a BaseActivity (for example the application context) gets
     * FLAG_ACTIVITY_NEW_TASK, which startActivity requires when the caller has no activity task.
     * The entity goes under KEY_FIRST, the key readLiveSkipEntity reads.
     */
    public static void start(Context context, LiveSkipEntity liveSkipEntity) {
        Intent intent = new Intent(context, LiveBDActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_FIRST", liveSkipEntity);
        context.startActivity(intent);
    }

    /**
     * Prefers the saved state over the intent extras. If neither bundle exists, an empty entity is
     * set before finish() is called, because onCreate keeps running after finish() and still reads
     * liveSkipInfo.
     */
    private void readLiveSkipEntity(Bundle savedInstanceState) {
        Bundle bundle;
        if (savedInstanceState != null) {
            bundle = savedInstanceState;
        } else {
            bundle = getIntent().getExtras();
        }

        if (bundle != null) {
            liveSkipInfo = bundle.getParcelable("KEY_FIRST");
        } else {
            liveSkipInfo = new LiveSkipEntity();
            toast("直播地址无效，请等会儿再来");
            finish();
        }
    }

    /**
     * Used by both the controller's close button and the back key. On confirm it leaves the room,
     * stops playback only if it is running, then finishes.
     */
    private void showLeaveDialog() {
        PointLiveLeaveDialog.createWithListener(new PointLiveLeaveDialog.LeaveListener() {
            @Override
            public void onLeave() {
                leaveRoom();
                if (videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                finish();
            }
        }).show(this);
    }

    /**
     * Sets the controller's default mode and an image loader that draws avatars as circular views
     * through Glide, with user_head shown while loading and on error. It then maps each controller
     * button to an action in this activity.
     */
    private void setupController() {
        liveController.setDefaultMode();
        liveController.setImageLoader(new ImageLoader() {
            @Override
            public ImageView createImageView(Context context) {
                return new CircleImageView(context);
            }

            @Override
            public void displayImage(Context context, String url, ImageView imageView) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.user_head)//加载成功之前占位图
                        .error(R.drawable.user_head);//加载错误之后的错误图
                Glide.with(LiveBDActivity.this).load(url).apply(options).into(imageView);
            }
        });
        liveController.setOnItemClickListener(new LiveController.EmptyLiveListener() {

            @Override
            public void onShareClick() {
                requestShareInfo();
            }

            @Override
            public void onOnlineNumbersClick() {
                // Both the online count and the fans entry open the same fans list for this live
                // and subject.
                LiveFansListDialog.newInstance(liveSkipInfo.live_id, liveSkipInfo.subject_id)
                        .showDialog(getSupportFragmentManager());
            }

            @Override
            public void onStarClick() {
                togglePraise();
            }

            @Override
            public void onFollowClick() {
                toggleFollow();
            }


            @Override
            public void onLeaveMessageClick() {
                // lastSensitiveWordTime is compared in seconds. For example, if it is 1000 and the
                // current time is 1008 s, the difference 8 is ≤ 10, so the tip is shown. At 1011 s
                // the comment dialog opens.
                if (System.currentTimeMillis() / 1000 - lastSensitiveWordTime <= 10) {
                    toast(getResources().getString(R.string.sensertive_tips));
                    return;
                }
                // Live-type comment with a 50-character limit. Submitted text comes back through
                // the CommentSubmitEvent handler at the end of this class.
                CommentTem commentTem = new CommentTem();
                commentTem.type = CommentTem.TYPE_LIVE;
                commentTem.maxTextLength = 50;
                commentTem.hint = "说点什么...";

                showCommentDialog(commentTem, 1);
            }

            @Override
            public void onCloseClick() {
                showLeaveDialog();
            }

            @Override
            public void onTeacherHeaderClick() {
                openTeacherDetail(liveInfo.teacher_uid);
            }

            @Override
            public void onFansClick() {
                LiveFansListDialog.newInstance(liveSkipInfo.live_id, liveSkipInfo.subject_id)
                        .showDialog(getSupportFragmentManager());
            }

        });
    }

    /**
     * The preference defaults to true, so the guide shows until dismissGuide stores false.
     */
    private boolean shouldShowGuide() {
        return PreferenceUtil.getBoolean(getApplicationContext(), SH_KEY_LIVE, true);
    }

    /**
     * Storing false first keeps the guide from reappearing on later visits. The view is then
     * hidden and the controller's bus content is dismissed.
     */
    private void dismissGuide(View view) {
        PreferenceUtil.putBoolean(getApplicationContext(), SH_KEY_LIVE, false);
        guideView.setVisibility(View.GONE);
        liveController.dismissBusContent();
    }

    @Override
    protected void onVideoClosed() {
        super.onVideoClosed();
        videoView.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onVideoOpened() {
        super.onVideoOpened();
        videoView.setVisibility(View.VISIBLE);
    }

    /**
     * Disables the controller actions so its buttons cannot act on live data that never loaded.
     */
    @Override
    protected void onLoadError(String msg) {
        toast(msg);
        liveController.disableActions();
        hideLoadingDialog();
    }

    /**
     * Starts playback, binds the loaded liveInfo to the controller, shows the welcome, then
     * removes the loading dialog.
     */
    @Override
    protected void onLiveDataLoaded() {
        beginPlayback();
        bindLiveInfo(liveInfo);
        showWelcome();
        hideLoadingDialog();
        reportLiveStop();
    }

    /**
     * Uses only the first share entity. An empty list gives a toast and no share board.
     */
    @Override
    protected void onShareDataLoaded(List<SocializeShareEntity> entityList) {
        AnalyticsEvents.logLiveRoomShareClick();
        if (entityList.size() <= 0) {
            toast("分享内容获取失败，请稍候再试!");
            return;
        }
        SocializeShareEntity entity = entityList.get(0);
        entity.title = liveInfo.teacher_name + "正在视频直播\"" + liveSkipInfo.title + "\"";
        // 拼接分享链接参数
        if (entity.share_url.contains("?")) {
            entity.share_url = entity.share_url.concat("&");
        } else {
            entity.share_url = entity.share_url.concat("?");
        }
        // The title, avatar URL and teacher name are Uri-encoded because they can contain reserved
        // characters. The numeric fields are inserted as they are.
        entity.share_url = entity.share_url.concat(String.format(Locale.CHINA, "type=%s&live_id=%s&live_title=%s&header_url=%s&content=%s" +
                        "&fans=%s&visitors=%s&business_id=%s&subject_id=%s",
                2, liveSkipInfo.live_id,
                Uri.encode(liveSkipInfo.title),
                Uri.encode(liveInfo.teacher_avatar_url),
                Uri.encode(liveInfo.teacher_name),
                liveInfo.attention_count,
                liveInfo.student_avatar_info.viewer_count,
                5, liveSkipInfo.subject_id));
        if (entityList.size() > 0) {
            // The ShareCallback is labelled with the live id, so share results are tied to this
            // room.
            ShareHelper.openBoard(entityList.get(0), this, new ShareCallback(String.valueOf(liveSkipInfo.live_id), "视频直播"));
        } else {
            toast("分享内容获取失败，请稍候再试!");
        }
    }

    @Override
    protected void onTeacherEnter() {
        super.onTeacherEnter();
        startVideoPlayer();
    }

    @Override
    protected void onTeacherLeft() {
        super.onTeacherLeft();
        videoView.setVisibility(View.INVISIBLE);
        liveController.showWaitingTeacher();
    }

    /**
     * Status 1 starts the player only when it is not already playing, so repeated status reports
     * do not restart the stream. Any other status is handled exactly like the teacher leaving.
     */
    @Override
    protected void onTeacherPushing(int conn_status) {
        super.onTeacherPushing(conn_status);
        switch (conn_status) {
            case 1:
                // 推流中
                if (!videoView.isPlaying()) {
                    startVideoPlayer();
                }
                break;
            default:
                onTeacherLeft();
        }
    }

    @Override
    protected boolean isVideoLive() {
        return true;
    }

    @Override
    protected void onPlaybackUnavailable() {
        hideLoadingDialog();
        toast("直播地址无效，请等会儿再来");
    }

    @Override
    protected void onVideoPrepared() {
        showVideo();
        hideLoadingDialog();
    }

    /**
     * Back goes through the leave confirmation instead of finishing directly.
     */
    @Override
    public void onBackPressed() {
        showLeaveDialog();
    }

    /**
     * Window flags are set before setContentView. The entity is read before the orientation check.
     * The three views are looked up before init, because setupController and the playback hooks
     * use liveController and videoView. Template 2 also raises maxAvatarCount to 6.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        readLiveSkipEntity(savedInstanceState);
        restoreLiveSkip(savedInstanceState);

        if (liveSkipInfo != null && liveSkipInfo.template == 2) {
            /*
             *  直播模版为2时，横屏
             */
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            maxAvatarCount = 6;
        }

        setContentView(R.layout.home_live_bd_activity);

        guideStub = findViewById(R.id.view_stub);
        liveController = findViewById(R.id.ll_live_controller);
        videoView = findViewById(R.id.bd_cloud_video_view);

        if (shouldShowGuide()) {
            showLiveGuide();
        }

        showLoadingDialog();

        init();

        // Registration comes after init, so this activity does not receive the LiveRoomEnterEvent
        // it posts itself, since EventBus delivers only to registered subscribers.
        EventBus.getDefault().register(this);
    }

    /**
     * Posts the exit event and unregisters before stopping playback. The eye shield is re-enabled
     * only if init found it on.
     */
    @Override
    protected void onDestroy() {

        EventBus.getDefault().post(new LiveRoomExitEvent());
        EventBus.getDefault().unregister(this);

        if (videoView.isPlaying()) {
            videoView.stopPlayback();
        }

        if (shieldWasOn) {
            EyeShieldLifecycleManager.getInstance().setEyeShieldEnabled(true);
        }
        super.onDestroy();
    }

    /**
     * Only events for this room's teacher are handled. Status 1 follows, 0 unfollows, and any
     * other value is ignored.
     */
    public void onEventMainThread(FollowStatusEvent event) {
        if (event.uid == liveInfo.teacher_uid) {
            if (event.status == 1) {
                onFollowTeacher();
            } else if (event.status == 0) {
                onUnfollowTeacher();
            }
        }
    }

    /**
     * Pauses the player whenever the activity leaves the foreground.
     */
    @Override
    protected void onPause() {
        if (videoView != null) {
            videoView.pause();
        }
        super.onPause();
    }

    /**
     * onRestart runs only after the activity was stopped, so playback resumes here after a stop
     * but not after a pause alone.
     */
    @Override
    protected void onRestart() {
        if (videoView != null) {
            videoView.start();
        }
        super.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under KEY_LIVE_SKIP so that restoreLiveSkip can recover the entity when the
        // activity is recreated.
        outState.putParcelable(KEY_LIVE_SKIP, liveSkipInfo);
    }

    @Override
    protected String getSelfAvatarUrl() {
        return OwnApplicationLike.getUserInfo().avatar_url;
    }

    @Override
    protected String getSelfNickName() {
        return OwnApplicationLike.getUserInfo().real_name;
    }

    /**
     * TextUtils.isEmpty also covers null, so both null and empty comments are dropped without
     * sending.
     */
    public void onEventMainThread(CommentSubmitEvent commentSubmitEvent) {
        if (!TextUtils.isEmpty(commentSubmitEvent.content)) {
            sendGroupText(commentSubmitEvent.content);
        }
    }

}
