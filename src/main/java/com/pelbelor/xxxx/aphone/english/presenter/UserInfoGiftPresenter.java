/*
 * Tracks how far the signed-in student has filled in the profile and drives the gift icon,
 * progress bar, tip text and listener from that value. requestUserInfo sends request type 245. Its
 * reply reaches onSuccess and then handleProcess, and so do UpdateProcessEvent posts received
 * through onEventMainThread. handleProcess treats -1 as finished, 100 as just completed and any
 * other value as in progress, and stores a per-user "_KEY_GET_VIP" flag. cancelRequest or destroy
 * ends the life cycle: it cancels tagged requests, unregisters from EventBus and drops the
 * activity.
 */
package com.pelbelor.xxxx.aphone.english.presenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelbelor.fresco.utils.FrescoHelper;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.dialog.GetNewTaskCoinDialog;
import com.pelbelor.xxxx.aphone.dialog.GetVIPDialog;
import com.pelbelor.xxxx.aphone.personal.activity.MeUserInfoActivity;
import com.pelbelor.xxxx.aphone.personal.entity.StudentInfoProcessEntity;
import com.pelbelor.xxxx.aphone.summer.entity.NewBieTaskEntity;
import com.pelbelor.xxxx.aphone.ui.UserInfoSeekBar;
import com.pelbelor.xxxx.aphone.ui.ProcessListener;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;

import event.UpdateProcessEvent;

import de.greenrobot.event.EventBus;
import zhl.common.base.BaseActivity;
import zhl.common.oauth.OauthApplicationLike;
import zhl.common.request.AbsResult;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;
import zhl.common.request.Request2;
import zhl.common.utils.PreferenceUtil;

/**
 * 首页 -> 个人信息完善礼物 -> 完善个人信息
 *
 */

public class UserInfoGiftPresenter extends RequestPresenter implements View.OnClickListener, RequestCallback {

    private BaseActivity activity;
    private SimpleDraweeView giftIcon;
    private UserInfoSeekBar seekBar;
    private LinearLayout container;
    private TextView tipView;
    private ProcessListener processListener;
    private GetVIPDialog vipDialog;
    private GetNewTaskCoinDialog newTaskCoinDialog;
    /**
     * Gates onClick; it stays true unless the six-argument constructor passes false.
     */
    private boolean clickEnabled = true;

    /**
     * Only this constructor registers with EventBus, so only instances built here receive
     * UpdateProcessEvent. Its views stay null until setGiftIcon is called, and container and
     * tipView stay null, which makes showGiftView and hideGiftView do nothing.
     */
    public UserInfoGiftPresenter(BaseActivity activity) {
        this.activity = activity;
        EventBus.getDefault().register(this);
    }

    /**
     * Binds the views without registering on EventBus, so this instance updates only from its own
     * type 245 and 733 replies.
     */
    public UserInfoGiftPresenter(BaseActivity activity, SimpleDraweeView giftIcon, UserInfoSeekBar seekBar, LinearLayout container, TextView tipView, boolean clickEnabled) {
        this.activity = activity;
        this.giftIcon = giftIcon;
        this.seekBar = seekBar;
        this.container = container;
        this.tipView = tipView;
        this.clickEnabled = clickEnabled;
    }

    @Override
    public void cancelRequest() {
        super.cancelRequest();
        EventBus.getDefault().unregister(this);
        if (processListener != null) {
            processListener = null;
        }
        // With activity null, requestUserInfo, handleProcess and onClick all return at their first
        // check from here on.
        if (activity != null) {
            activity = null;
        }
    }

    /** Called when the screen goes: the same teardown as cancelRequest. */
    public void destroy() {
        cancelRequest();
    }

    public void requestUserInfo() {
        if (activity == null) {
            return;
        }
        PreferenceUtil.getBoolean(activity, OauthApplicationLike.getCurrentUserId() + "_KEY_GET_VIP", false);
        // Type 245 replies carry a StudentInfoProcessEntity, which onSuccess passes to
        // handleProcess.
        sendRequest(RequestFactory.create(245), this);
    }

    private void hideGiftView() {
        // Does nothing unless container and tipView are both set, so in that case the icon
        // animation is left running too.
        if (container != null && tipView != null) {
            container.setVisibility(View.GONE);
            tipView.setVisibility(View.GONE);
            DraweeController controller = giftIcon.getController();
            if (controller != null && controller.getAnimatable() != null) {
                controller.getAnimatable().stop();
            }
        }
    }

    private void showGiftView() {
        if (container != null && tipView != null) {
            container.setVisibility(View.VISIBLE);
            tipView.setVisibility(View.VISIBLE);
        }
    }

    private void handleProcess(final StudentInfoProcessEntity entity) {
        final int process = entity.update_info_process;
        if (activity == null) {
            return;
        }
        // -1 means the profile was already completed: hide the gift, keep the flag true and tell
        // the listener.
        if (process == -1) {
            if (giftIcon != null) {
                giftIcon.setVisibility(View.GONE);
            }
            hideGiftView();
            PreferenceUtil.putBoolean(activity, OauthApplicationLike.getCurrentUserId() + "_KEY_GET_VIP", true);
            if (processListener != null) {
                processListener.userInfoFinish();
            }
        } else if (process == 100) {
            if (vipDialog == null) {
                vipDialog = GetVIPDialog.newInstance();
            }
            // Rewriting the value to -1 before posting makes each registered subscriber, this one
            // included when registered, take the -1 branch and not re-enter this branch, so
            // request 733 is not fired again.
            entity.update_info_process = -1;
            EventBus.getDefault().post(new UpdateProcessEvent(entity));
            if (giftIcon != null) {
                DraweeController controller = giftIcon.getController();
                if (controller != null && controller.getAnimatable() != null && controller.getAnimatable().isRunning()) {
                    controller.getAnimatable().stop();
                }
                giftIcon.setVisibility(View.GONE);
            }
            hideGiftView();
            if (processListener != null) {
                processListener.userInfoFinish();
            }
            PreferenceUtil.putBoolean(activity, OauthApplicationLike.getCurrentUserId() + "_KEY_GET_VIP", true);
            // The type 733 reply is handled in onSuccess. There, status 1 creates the coin dialog
            // once, shows it and reports the analytics event.
            sendRequest(RequestFactory.create(733, 1), this);
        } else {
            // Any other value, for example 40, is an in-progress percentage: the flag is set to
            // false and the gift views are shown.
            PreferenceUtil.putBoolean(activity, OauthApplicationLike.getCurrentUserId() + "_KEY_GET_VIP", false);
            showGiftView();
            if (giftIcon != null) {
                giftIcon.setOnClickListener(this);
                giftIcon.setVisibility(View.GONE);
                DraweeController controller = giftIcon.getController();
                // A new auto-playing controller is built only when no animation is running, so
                // repeated updates do not restart it.
                if (controller == null || controller.getAnimatable() == null || !(controller.getAnimatable().isRunning())) {
                    boolean isHome = activity instanceof FrameHomeActivity;
                    AbstractDraweeController animateController = Fresco.newDraweeControllerBuilder()
                            .setUri(isHome ? FrescoHelper.resUri(R.drawable.icon_gift) : FrescoHelper.resUri(R.drawable.icon_gift))
                            .setAutoPlayAnimations(true)
                            .build();
                    giftIcon.setController(animateController);
                }
            }
            // Example: process 40 with the bar at 0 posts setProgress(40) to run on the UI thread,
            // while a bar already at 40 is left alone.
            if (seekBar != null && seekBar.getProgress() != process) {
                seekBar.post(new Runnable() {
                    @Override
                    public void run() {
                        seekBar.setProgress(process);
                    }
                });
            }
            if (processListener != null) {
                processListener.currentProcess(entity);
            }
        }
    }

    public void setProcessListener(ProcessListener processListener) {
        this.processListener = processListener;
    }

    @Override
    public void onClick(View v) {
        // Only the gift icon opens MeUserInfoActivity, and only while clicks are enabled and the
        // activity is still held.
        if (v.getId() == R.id.sdv_gift_icon && clickEnabled) {
            if (activity == null) {
                return;
            }
            MeUserInfoActivity.start(activity);
        }
    }

    /**
     * EventBus calls this on the main thread for each UpdateProcessEvent posted while this
     * instance is registered, including the one handleProcess posts at 100.
     */
    public void onEventMainThread(UpdateProcessEvent event) {
        StudentInfoProcessEntity entity = event.entity;
        handleProcess(entity);
    }

    @Override
    public void onFailure(Request2 request, String msg) {

    }

    @Override
    public void onSuccess(Request2 request, AbsResult result) {
        // Replies whose getR() is false are ignored, as are request types other than 245 and 733.
        if(result.getR()) {
            switch (request.getRequestType()) {
                case 245:
                    StudentInfoProcessEntity entity = (StudentInfoProcessEntity) result.getT();
                    // A null payload is skipped and not passed to handleProcess.
                    if (entity != null) {
                        handleProcess(entity);
                    }
                    break;
                case 733:
                    NewBieTaskEntity newBieTaskEntity = (NewBieTaskEntity) result.getT();
                    // Status 1 shows the coin dialog and reports the event. The dialog is built
                    // from the first such reply and reused after that, so data in later replies
                    // does not replace it.
                    if (newBieTaskEntity.status == 1) {
                        if (newTaskCoinDialog == null) {
                            newTaskCoinDialog = GetNewTaskCoinDialog.newInstance(newBieTaskEntity);
                        }
                        newTaskCoinDialog.show(activity);
                        AnalyticsEvents.reportNewTaskCoin();
                    }
                    break;
            }
        }
    }

    /**
     * Replaces the icon that handleProcess updates; an earlier icon keeps this presenter as its
     * click listener if one was set.
     */
    public void setGiftIcon(SimpleDraweeView giftIcon) {
        this.giftIcon = giftIcon;
    }
}
