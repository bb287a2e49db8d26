/*
 * Runs a pen-stroke live lesson screen. It restores the room entry data, sets up the controller
 * bar, then walks a chain of base-class hooks: room data, then auth check, then question images,
 * then the live engine starts. Any step that fails ends the chain with a toast. Chat text is typed
 * in a comment dialog, comes back as a CommentSubmitEvent on the EventBus and is sent to the
 * group. liveSkipInfo is saved under KEY_LIVE_SKIP and read back ahead of the intent extra, so a
 * recreated screen rejoins the same room.
 */
package com.pelbelor.xxxx.aphone.live.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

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

import java.util.List;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;
import events.CommentSubmitEvent;
import imageloader.ImageLoader;
import zhl.common.base.BaseActivity;

/**
 * 点阵笔直播间: the teacher's pen strokes are replayed over the lesson's question and answer pages,
 * next to the room's chat.
 */
public class LiveActivity extends BasePointLiveActivity {

    /**
     * Bundle key for saving liveSkipInfo across recreation; a first launch reads the separate
     * "KEY_FIRST" extra that start writes.
     */
    public static final String KEY_LIVE_SKIP = "KEY_LIVE_SKIP";

    /**
     * Any context that is not a BaseActivity gets FLAG_ACTIVITY_NEW_TASK, even a plain Activity,
     * so startActivity also works from an application context.
     */
    public static void start(Context context, LiveSkipEntity entity) {
        Intent intent = new Intent(context, LiveActivity.class);
        if (!(context instanceof BaseActivity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("KEY_FIRST", entity);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Saved state wins over the intent, so a recreated screen keeps its entry; with neither,
        // liveSkipInfo stays null and the screen closes below.
        if (savedInstanceState != null) {
            liveSkipInfo = savedInstanceState.getParcelable(KEY_LIVE_SKIP);
        } else if (getIntent().getExtras() != null) {
            liveSkipInfo = getIntent().getExtras().getParcelable("KEY_FIRST");
        }
        if (liveSkipInfo == null) {
            toast("直播地址无效，请等会儿再来");
            finish();
            // Returning here skips setContentView and EventBus registration, so onDestroy may run
            // with nothing registered; that is why it checks isRegistered.
            return;
        }
        // Template 2 forces landscape and raises the avatar limit to six.
        if (liveSkipInfo.template == 2) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            maxAvatarCount = 6;
        }
        // The layout must be set before the controller and record view are looked up, and the
        // controller is set up before requestLiveInfo so its loading state is already showing.
        setContentView(R.layout.home_live_activity);
        liveController = findViewById(R.id.ll_live_controller);
        recordView = findViewById(R.id.touch_image_view);
        setupController();
        EventBus.getDefault().register(this);
        showLoadingDialog();
        requestLiveInfo();
    }

    private void setupController() {
        liveController.setDefaultMode();
        liveController.showLoading();
        liveController.setImageLoader(new ImageLoader() {
            @Override
            public ImageView createImageView(Context context) {
                return new CircleImageView(context);
            }

            @Override
            public void displayImage(Context context, String url, ImageView imageView) {
                // The default head image shows while loading and replaces a failed load;
                // Glide.with on this activity ties the request to its lifecycle.
                RequestOptions options = new RequestOptions().placeholder(R.drawable.user_head).error(R.drawable.user_head);
                Glide.with(LiveActivity.this).load(url).apply(options).into(imageView);
            }
        });
        liveController.setOnItemClickListener(new LiveController.EmptyLiveListener() {
            @Override
            public void onShareClick() {
                requestShareInfo();
            }

            @Override
            public void onOnlineNumbersClick() {
                LiveFansListDialog.newInstance(liveSkipInfo.live_id, liveSkipInfo.subject_id).showDialog(getSupportFragmentManager());
            }

            @Override
            public void onFansClick() {
                LiveFansListDialog.newInstance(liveSkipInfo.live_id, liveSkipInfo.subject_id).showDialog(getSupportFragmentManager());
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
                // lastSensitiveWordTime is in seconds and input stays blocked for ten seconds
                // after it, inclusive: with it at 1000, a tap at 1010 is refused and one at 1011
                // opens the dialog.
                if (System.currentTimeMillis() / 1000 - lastSensitiveWordTime <= 10) {
                    toast(getResources().getString(R.string.sensertive_tips));
                    return;
                }
                CommentTem commentTem = new CommentTem();
                commentTem.type = CommentTem.TYPE_LIVE;
                commentTem.maxTextLength = 50;
                commentTem.hint = "说点什么...";
                // The typed text is not read from the dialog here; it comes back as a
                // CommentSubmitEvent to onEventMainThread.
                CommentInputDialog dialog = new CommentInputDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("KEY_FIRST", commentTem);
                bundle.putInt("KEY_SECOND", 1);
                dialog.setArguments(bundle);
                // The time suffix gives each dialog its own fragment tag.
                dialog.show(getSupportFragmentManager(), "CommentInputDialog" + System.currentTimeMillis());
            }

            @Override
            public void onCloseClick() {
                showLeaveDialog();
            }

            @Override
            public void onTeacherHeaderClick() {
                openTeacherDetail(liveInfo.teacher_uid);
            }
        });
    }

    private void showLeaveDialog() {
        PointLiveLeaveDialog.createWithListener(new PointLiveLeaveDialog.LeaveListener() {
            @Override
            public void onLeave() {
                leaveRoom();
                finish();
            }
        }).showDialog(this);
    }

    /**
     * EventBus delivers this on the main thread; empty text is dropped, not sent.
     */
    public void onEventMainThread(CommentSubmitEvent event) {
        if (!TextUtils.isEmpty(event.content)) {
            sendGroupText(event.content);
        }
    }

    /**
     * First hook of the load chain. Without template_config_info no question pages can be drawn,
     * so it reports a download failure and never reaches the auth check.
     */
    @Override
    protected void onLiveDataLoaded() {
        bindLiveInfo(liveInfo);
        showWelcome();
        templateConfig = liveInfo.template_config_info;
        if (templateConfig == null) {
            onDownloadFailed();
            return;
        }
        startAuthCheck();
    }

    @Override
    protected void onAuthSuccess() {
        // Question images load only after the auth check passes.
        loadQuestionImages(liveInfo);
    }

    /**
     * Last step of the chain: with the pages drawn, the loading dialog and status go away and the
     * live engine starts.
     */
    @Override
    protected void onDrawFinished() {
        hideLoadingDialog();
        liveController.hideStatus();
        initLiveEngine();
    }

    /**
     * A failed check hides the loading dialog and disables the controller's actions; the live
     * engine is not started.
     */
    @Override
    protected void onAuthFailed() {
        hideLoadingDialog();
        liveController.disableActions();
        toast("直播验证失败，请稍后再试");
    }

    @Override
    protected void onDownloadFailed() {
        hideLoadingDialog();
        toast("直播资源加载失败，请稍后再试");
    }

    @Override
    protected void onLoadError(String msg) {
        toast(msg);
        liveController.disableActions();
        hideLoadingDialog();
    }

    /**
     * Only the first share entry is used, with its title rebuilt: teacher A and lesson title B
     * give A正在直播"B".
     */
    @Override
    protected void onShareDataLoaded(List<SocializeShareEntity> shareList) {
        if (shareList.isEmpty()) {
            toast("分享内容获取失败，请稍候再试!");
            return;
        }
        SocializeShareEntity entity = shareList.get(0);
        entity.title = liveInfo.teacher_name + "正在直播\"" + liveSkipInfo.title + "\"";
        ShareHelper.openBoard(entity, this, new ShareCallback(String.valueOf(liveSkipInfo.live_id), "直播"));
    }

    @Override
    protected boolean isVideoLive() {
        // False marks this room as pen-stroke, not video.
        return false;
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
     * Back never closes directly; it opens the same leave dialog as the close button, whose
     * onLeave calls leaveRoom before finish.
     */
    @Override
    public void onBackPressed() {
        showLeaveDialog();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(KEY_LIVE_SKIP, liveSkipInfo);
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The live engine is stopped before the base class tears down.
        stopLiveEngine();
        super.onDestroy();
    }
}
