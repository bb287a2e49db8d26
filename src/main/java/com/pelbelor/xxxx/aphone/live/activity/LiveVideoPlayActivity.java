/*
 * Plays back a recorded live. start chooses the landscape subclass for template 2, or this class
 * otherwise, and passes the LiveInfoEntity in the Intent. init builds the player from the replay
 * address and title and starts playback right away. Its share button fetches share data; on
 * success shareReplay fills in the title, image and query string and opens the share board. The
 * player is paused and resumed with the activity and released on destroy.
 */
package com.pelbelor.xxxx.aphone.live.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.common.share.ShareCallback;
import com.pelbelor.xxxx.aphone.common.share.ShareHelper;
import com.pelbelor.xxxx.aphone.live.entity.LiveInfoEntity;
import com.pelbelor.xxxx.aphone.ui.videoplayer.CustomControlMp4Video;
import com.pelbelor.xxxx.aphone.util.ShareUrlParams;

import de.greenrobot.event.EventBus;

import events.LiveRefreshEvent;

import java.util.List;
import java.util.Locale;

import text.HtmlUtil;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * 直播回放
 * 播放竖屏录制视频
 */
public class LiveVideoPlayActivity extends BaseActivity {

    /**
     * Intent extra key written by start and read in init.
     */
    private static final String LIVE_INFO_KEY = "KEY_LIVE_INFO";
    private CustomControlMp4Video videoPlayer;

    private LiveInfoEntity liveInfo;

    private void init() {
        PlayerFactory.setPlayManager(Exo2PlayerManager.class);
        videoPlayer = findViewById(R.id.video_player);
        Intent intent = getIntent();
        if (intent != null) {
            // If no entity was passed, liveInfo is whatever getParcelableExtra returns for the
            // missing key.
            liveInfo = getIntent().getParcelableExtra(LIVE_INFO_KEY);
        } else {
            // An empty entity is used only when there is no Intent at all.
            liveInfo = new LiveInfoEntity();
        }
        // The replay address and the live title go to the player, which shows the title because
        // the title view is made visible.
        videoPlayer.setUp(liveInfo.replay_video_url, true, liveInfo.title);
        videoPlayer.setLockLand(false);
        videoPlayer.setHideKey(false);
        videoPlayer.setDismissControlTime(3000);
        videoPlayer.setRotateViewAuto(false);
        videoPlayer.setAutoFullWithSize(true);
        videoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
        videoPlayer.getBackButton().setVisibility(View.VISIBLE);
        videoPlayer.setIsTouchWiget(false);
        videoPlayer.getBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The player's own back button follows the same path as the system back key, so
                // the callback is cleared in both cases.
                onBackPressed();
            }
        });
        videoPlayer.setBottomProgressBarDrawable(null);
        videoPlayer.setLooping(false);
        videoPlayer.startPlayLogic();
        videoPlayer.showShareButton();
        videoPlayer.setShareOnClickIml(new CustomControlMp4Video.ShareClickListener() {
            @Override
            public void onShareClick() {
                requestReplayShare();
            }
        });
        // A refresh event is posted only when a replay address exists.
        if (!TextUtils.isEmpty(liveInfo.replay_video_url)) {
            EventBus.getDefault().post(new LiveRefreshEvent());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the live room, no keep-screen-on flag is set here.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.qk_activity_common_video_play);
        init();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        videoPlayer.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onBackPressed() {
        // Clears the player callback before the activity closes.
        videoPlayer.setVideoAllCallBack(null);
        super.onBackPressed();
    }

    private void shareReplay(List<SocializeShareEntity> list) {
        SocializeShareEntity entity = list.get(0);
        // HtmlUtil.fillParam is given "正在回放" as parameter 1 and the live title as parameter 2 of
        // the server-provided title.
        entity.title = HtmlUtil.fillParam(entity.title, "正在回放", 1);
        entity.title = HtmlUtil.fillParam(entity.title, liveInfo.title, 2);

        // The teacher avatar replaces the share image only when it is non-empty; otherwise the
        // server image is kept.
        if (!TextUtils.isEmpty(liveInfo.teacher_avatar_url)) {
            entity.image_url = liveInfo.teacher_avatar_url;
        }
        // Chooses "&" when the URL already has a query and "?" when it does not.
        if (entity.share_url.contains("?")) {
            entity.share_url = entity.share_url.concat("&");
        } else {
            entity.share_url = entity.share_url.concat("?");
        }
        // Same query layout as the live room, but for a replay the fans and visitors values come
        // from total_new_fans and total_viewer, and the id is liveInfo.id.
        entity.share_url = entity.share_url.concat(String.format(
                Locale.CHINA,
                "type=%s&live_id=%s&live_title=%s&header_url=%s&content=%s&fans=%s&visitors=%s&business_id=%s&subject_id=%s",
                2,
                liveInfo.id,
                Uri.encode(liveInfo.title),
                Uri.encode(liveInfo.teacher_avatar_url),
                Uri.encode(liveInfo.teacher_name),
                liveInfo.total_new_fans,
                liveInfo.total_viewer,
                5,
                liveInfo.subject_id
        ));

        // More parameters are added after the query above has been built.
        ShareUrlParams.appendShareParams(entity);

        ShareHelper.openBoard(entity, this, new ShareCallback(String.valueOf(liveInfo.id), "直播回放"));
    }

    private void requestReplayShare() {
        // The loading dialog is hidden on both the failure path and the success path.
        showLoadingDialog("加载中...");
        Request2 request = RequestFactory.create(27, 48);
        execute(request, new RequestCallback() {
            @Override
            public void onFailure(Request2 request, String msg) {
                hideLoadingDialog();
                toast(msg);
            }

            @Override
            public void onSuccess(Request2 request, AbsResult r) {
                hideLoadingDialog();
                // A false result flag shows the server message instead of opening the share board.
                if (r.getR()) {
                    List<SocializeShareEntity> list = (List<SocializeShareEntity>) r.getT();
                    shareReplay(list);
                } else {
                    toast(r.getMsg());
                }
            }
        });
    }

    public static void start(Context context, LiveInfoEntity entity) {
        Intent intent;
        // Template 2 opens LiveVideoLandPlayActivity, which adds nothing to this class, so both
        // screens behave the same apart from their manifest settings.
        if (entity.template == 2) {
            intent = new Intent(context, LiveVideoLandPlayActivity.class);
        } else {
            intent = new Intent(context, LiveVideoPlayActivity.class);
        }
        intent.putExtra(LIVE_INFO_KEY, entity);
        context.startActivity(intent);
    }
}
