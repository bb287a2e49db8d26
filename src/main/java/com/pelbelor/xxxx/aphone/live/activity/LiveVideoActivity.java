/*
 * Runs a live video room. Setup reads the room entry data from the Intent or from saved state,
 * sets a landscape layout for template 2, shows the first-visit guide, wires the controller
 * overlay, pauses the eye shield and asks for room info. When that info arrives, the room is
 * bound, the encrypted stream address is decrypted, and an ExoPlayer-backed player starts, seeks
 * or waits according to the live timing fields. Controller clicks lead to sharing, the fans list,
 * praise, follow, comment input or a leave confirmation. EventBus registration and the eye-shield
 * change made at setup are undone in onDestroy.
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
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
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
import com.pelbelor.xxxx.aphone.ui.videoplayer.LiveControlVideo;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.eyeshield.EyeShieldLifecycleManager;

import app.live.RsaCrypto;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import events.CommentSubmitEvent;
import events.LiveRefreshEvent;

import java.util.List;
import java.util.Locale;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;

import zhl.common.base.BaseActivity;
import zhl.common.utils.PreferenceUtil;

/**
 * 视频直播间
 */
public class LiveVideoActivity extends BaseIMLiveActivity {

    /**
     * Only assigned when the guide stub is inflated, so it stays null for users who already
     * dismissed the guide.
     */
    private View guideView;
    private ViewStub guideStub;
    /**
     * Stays null until playUrl runs, which needs a valid decrypted address; lifecycle callbacks
     * check it for that reason.
     */
    private LiveControlVideo videoPlayer;

    /**
     * Remembers that this room turned the eye shield off, so onDestroy turns it back on only in
     * that case.
     */
    private boolean eyeShieldEnabled;

    /**
     * Saved-state key; onSaveInstanceState writes it and restoreSkipEntity reads it, while
     * launches use "KEY_FIRST" instead.
     */
    public static final String KEY_LIVE_SKIP = "KEY_LIVE_SKIP";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Keeps the display awake while a stream plays without touch input.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        readSkipEntity(savedInstanceState);
        // On recreation, readSkipEntity looks up "KEY_FIRST" in the saved bundle, and this step
        // then replaces the result with the entity saved under KEY_LIVE_SKIP.
        restoreSkipEntity(savedInstanceState);
        if (liveSkipInfo != null) {
            if (liveSkipInfo.template == 2) {
                //横屏
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                // Landscape rooms set the inherited avatar limit to 6.
                maxAvatarCount = 6;
            }
        }
        setContentView(R.layout.home_live_video_activity);
        guideStub = findViewById(R.id.view_stub);
        liveController = findViewById(R.id.ll_live_controller);
        // The preference defaults to true, so the guide appears until onGuideClicked stores false.
        if (shouldShowGuide()) {
            showGuide();
        }
        showLoadingDialog();
        init();
    }

    private void restoreSkipEntity(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            liveSkipInfo = savedInstanceState.getParcelable(KEY_LIVE_SKIP);
        }
    }

    private void init() {
        // Registration is needed for onEventMainThread to receive comment events, and it is
        // matched by unregister in onDestroy.
        EventBus.getDefault().register(this);
        setupLiveController();
        // The eye shield is switched off for the room, and the flag records that so the original
        // state can be restored on exit.
        if (EyeShieldLifecycleManager.getInstance().isEyeShieldOpen()) {
            eyeShieldEnabled = true;
            EyeShieldLifecycleManager.getInstance().setEyeShieldEnabled(false);
        }
        EventBus.getDefault().post(new LiveRefreshEvent());
        requestLiveInfo();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (videoPlayer != null) {
            // Detaches the listener, whose callbacks update liveController and show toasts, before
            // all players are released.
            videoPlayer.setVideoAllCallBack(null);
        }
        GSYVideoManager.releaseAllVideos();
        if (eyeShieldEnabled) {
            EyeShieldLifecycleManager.getInstance().setEyeShieldEnabled(true);
        }
        super.onDestroy();
    }

    /**
     * EventBus delivers CommentSubmitEvent here on the main thread, and empty or null text is
     * dropped instead of being sent to the group.
     */
    public void onEventMainThread(CommentSubmitEvent event) {
        if (!TextUtils.isEmpty(event.content)) {
            sendGroupText(event.content);
        }
    }

    @Override
    protected boolean isVideoLive() {
        return true;
    }

    @Override
    protected String getSelfAvatarUrl() {
        return OwnApplicationLike.getUserInfo().avatar_url;
    }

    @Override
    protected String getSelfNickName() {
        return OwnApplicationLike.getUserInfo().real_name;
    }

    @Override
    protected void onLoadError(String msg) {
        toast(msg);
        // After a load failure the controller actions are disabled, so the user cannot share or
        // comment in a room without data.
        liveController.disableActions();
        hideLoadingDialog();
    }

    @Override
    protected void onLiveDataLoaded() {
        // Binding comes before loadPlayUrl because playUrl reads liveInfo timing and status
        // fields.
        bindLiveInfo(liveInfo);
        showWelcome();
        hideLoadingDialog();
        loadPlayUrl();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoPlayer != null) {
            videoPlayer.onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (videoPlayer != null) {
            videoPlayer.onVideoResume();
        }
    }

    @Override
    protected void onShareDataLoaded(List<SocializeShareEntity> shareList) {
        AnalyticsEvents.logLiveRoomShareClick();
        // With no share entries there is nothing to open the board with, so a toast is shown and
        // sharing stops.
        if (shareList.isEmpty()) {
            toast("分享内容获取失败，请稍候再试!");
            return;
        }
        SocializeShareEntity entity = shareList.get(0);
        entity.title = liveInfo.teacher_name + "正在视频直播\"" + liveSkipInfo.title + "\"";
        // Picks the query joiner: "/s" becomes "/s?type=2&..." and "/s?a=1" becomes
        // "/s?a=1&type=2&...".
        if (entity.share_url.contains("?")) {
            entity.share_url = entity.share_url.concat("&");
        } else {
            entity.share_url = entity.share_url.concat("?");
        }
        // Text values are Uri-encoded while numeric ids and counts are written directly. Type is
        // fixed at 2 and business_id at 5.
        entity.share_url = entity.share_url.concat(String.format(Locale.CHINA,
                "type=%s&live_id=%s&live_title=%s&header_url=%s&content=%s&fans=%s&visitors=%s&business_id=%s&subject_id=%s",
                2,
                liveSkipInfo.live_id,
                Uri.encode(liveSkipInfo.title),
                Uri.encode(liveInfo.teacher_avatar_url),
                Uri.encode(liveInfo.teacher_name),
                liveInfo.attention_count,
                liveInfo.student_avatar_info.viewer_count,
                5,
                liveSkipInfo.subject_id
        ));
        // shareList.get(0) is the same object as entity, so the edited title and URL are the ones
        // shared.
        ShareHelper.openBoard(shareList.get(0), this, new ShareCallback(String.valueOf(liveSkipInfo.live_id), "视频直播"));
    }

    @Override
    protected void onTeacherLeft() {
        super.onTeacherLeft();
        liveController.showWaitingTeacher();
    }

    private String decryptPlayUrl(String url) {
        String plainText = "";
        try {
            // Any decryption exception is swallowed and the method returns an empty string, which
            // loadPlayUrl treats as an invalid address.
            plainText = RsaCrypto.decryptRsa(url, "YOUR_RSA_PRIVATE_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return plainText;
    }

    private void showLeaveDialog() {
        PointLiveLeaveDialog.createWithListener(new PointLiveLeaveDialog.LeaveListener() {
            @Override
            public void onLeave() {
                // Leaves the IM room before closing the activity, and only once the user confirms
                // in the dialog.
                leaveRoom();
                finish();
            }
        }).showDialog(this);
    }

    private void showInvalidAddressTip() {
        hideLoadingDialog();
        toast("直播地址无效，请等会儿再来");
    }

    private void setupLiveController() {
        liveController.setDefaultMode();
        liveController.showLoading();
        // Avatars in the controller are drawn as CircleImageView through Glide, with user_head
        // shown both while loading and when loading fails.
        liveController.setImageLoader(new ImageLoader() {
            @Override
            public ImageView createImageView(Context context) {
                return new CircleImageView(context);
            }

            @Override
            public void displayImage(Context context, String imageUrl, ImageView imageView) {
                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.user_head)
                        .error(R.drawable.user_head);
                Glide.with(LiveVideoActivity.this)
                        .load(imageUrl)
                        .apply(options)
                        .into(imageView);
            }
        });
        liveController.setOnItemClickListener(new LiveController.EmptyLiveListener() {
            @Override
            public void onShareClick() {
                requestShareInfo();
            }

            @Override
            public void onOnlineNumbersClick() {
                // Opens the same fans list dialog as onFansClick, for this live and subject.
                LiveFansListDialog
                        .newInstance(liveSkipInfo.live_id, liveSkipInfo.subject_id)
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
                // Both values are in seconds. If the last sensitive-word send was at 1000, a tap
                // at 1008 (diff 8) is refused and a tap at 1011 (diff 11) opens the input.
                long currentTime = System.currentTimeMillis() / 1000;
                long timeDif = currentTime - lastSensitiveWordTime;
                //发送敏感词之后 在一定时间 禁止发消息
                if (timeDif <= 10) {
                    toast(getResources().getString(R.string.sensertive_tips));
                    return;
                }

                CommentTem mCommentEntity = new CommentTem();
                mCommentEntity.type = CommentTem.TYPE_LIVE;
                // Caps a room comment at 50 characters. Issue type 1 is passed through to the
                // dialog arguments.
                mCommentEntity.maxTextLength = 50;
                mCommentEntity.hint = "说点什么...";
                showCommentInput(mCommentEntity, 1);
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
                LiveFansListDialog
                        .newInstance(liveSkipInfo.live_id, liveSkipInfo.subject_id)
                        .showDialog(getSupportFragmentManager());
            }
        });
    }

    private void playUrl(String url) {
        // The player engine is chosen before setUp so that this player uses ExoPlayer.
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        videoPlayer = findViewById(R.id.video_player);
        videoPlayer.setUp(url, true, "");
        videoPlayer.setLockLand(false);
        videoPlayer.setHideKey(false);
        videoPlayer.setDismissControlTime(3000);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.setLooping(false);
        int live_time_now = liveInfo.live_time_now;
        // A value of zero or less is taken as seconds left before start. For -90 the waiting view
        // shows and play starts after 90 × 1000 = 90000 ms.
        if (live_time_now <= 0) {
            int mills = Math.abs(live_time_now);
            liveController.showWaitingTeacher();
            uiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed task re-checks the player because the room may have closed
                    // during the wait.
                    if (videoPlayer != null) {
                        videoPlayer.startPlayLogic();
                    }
                }
            }, mills * 1000);
        } else {
            // A positive value is taken as seconds already elapsed. With status 1, a value of 120
            // seeks to 120000 ms so the viewer joins at the live point; any other status shows the
            // ended view.
            if (liveInfo.live_status == 1) {
                videoPlayer.setSeekOnStart(live_time_now * 1000L);
                videoPlayer.startPlayLogic();
            } else {
                liveController.showLiveEnded();
            }
        }
        videoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
            @Override
            public void onStartPrepared(String url, Object... objects) {
                super.onStartPrepared(url, objects);
            }

            @Override
            public void onPrepared(String url, Object... objects) {
                super.onPrepared(url, objects);
                if (liveController != null) {
                    // Hides the waiting or loading overlay once the stream is ready.
                    liveController.hideStatus();
                }
            }

            @Override
            public void onPlayError(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (liveController != null) {
                    liveController.hideStatus();
                }
                toast("直播地址无效，请等会儿再来");
            }

            @Override
            public void onAutoComplete(String url, Object... objects) {
                super.onAutoComplete(url, objects);
                if (liveController != null) {
                    // Playback reaching its end is treated as the live having ended.
                    liveController.showLiveEnded();
                }
            }
        });
    }

    private void loadPlayUrl() {
        // Both a missing encrypted address and an empty decryption result lead to the same
        // invalid-address tip, and the player is never created in those cases.
        if (!TextUtils.isEmpty(liveInfo.flv_addr)) {
            String playUrl = decryptPlayUrl(liveInfo.flv_addr);
            if (!TextUtils.isEmpty(playUrl)) {
                playUrl(playUrl);
            } else {
                showInvalidAddressTip();
            }
        } else {
            showInvalidAddressTip();
        }
    }

    private boolean shouldShowGuide() {
        return PreferenceUtil.getBoolean(getApplicationContext(), SH_KEY_LIVE, true);
    }

    private void onGuideClicked(View view) {
        // Storing false means shouldShowGuide returns false on every later visit.
        PreferenceUtil.putBoolean(getApplicationContext(), SH_KEY_LIVE, false);
        guideView.setVisibility(View.GONE);
        // Dismissing the guide also clears the controller's extra content.
        liveController.dismissBusContent();
    }

    public static void start(Context activity, LiveSkipEntity entity) {
        Intent intent = new Intent(activity, LiveVideoActivity.class);
        // Contexts other than BaseActivity, such as an application context, need NEW_TASK to start
        // an activity.
        if (!(activity instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // Stored under "KEY_FIRST", the key readSkipEntity reads on a fresh launch.
        intent.putExtra("KEY_FIRST", entity);
        activity.startActivity(intent);
    }

    private void readSkipEntity(Bundle savedInstanceState) {
        // On recreation the saved bundle is read in place of the Intent extras.
        Bundle data = savedInstanceState == null ? getIntent().getExtras() : savedInstanceState;
        if (data != null) {
            liveSkipInfo = data.getParcelable("KEY_FIRST");
        } else {
            // finish() does not end onCreate, so the rest of setup still runs, now with this empty
            // entity.
            liveSkipInfo = new LiveSkipEntity();
            toast("直播地址无效，请等会儿再来");
            finish();
        }
    }

    private void showGuide() {
        guideStub.inflate();
        guideView = findViewById(R.id.ll_live_guide);
        guideView.setOnClickListener(view -> onGuideClicked(view));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the entry data across recreation under the key restoreSkipEntity reads.
        outState.putParcelable(KEY_LIVE_SKIP, liveSkipInfo);
    }

    private void showCommentInput(CommentTem item, int issueType) {
        CommentInputDialog commentInputDialog = new CommentInputDialog();
        Bundle againBundle = new Bundle();
        // Adding values after setArguments still works because the fragment holds this same Bundle
        // instance.
        commentInputDialog.setArguments(againBundle);
        againBundle.putParcelable("KEY_FIRST", item);
        againBundle.putInt("KEY_SECOND", issueType);
        // The timestamp gives each dialog a distinct fragment tag.
        commentInputDialog.show(getSupportFragmentManager(), "CommentInputDialog" + System.currentTimeMillis());
    }
}
