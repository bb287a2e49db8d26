/*
 * Drives one live room through a fixed order: requestLiveInfo fetches the room, stores liveInfo,
 * enters the room, then hands over to the subclass through onLiveDataLoaded. Entering tells the
 * server and joins the chat group, and leaveRoom undoes both at most once per entry, guarded by
 * inRoom. Praise, follow and chat each send one request and change local state and the view only
 * after the server accepts it. liveInfo stays null until loading succeeds, and most actions return
 * early until then. Subclasses supply the user's name and avatar and the load, error and share
 * callbacks, and set liveController.
 */
package com.pelbelor.xxxx.aphone.live.activity;

import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import com.pelbelor.live.ui.LiveController;
import com.pelbelor.tim.sdk.controler.ImManager;
import com.pelbelor.xxxx.aphone.common.entity.SocializeShareEntity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.LiveSkipEntity;
import com.pelbelor.xxxx.aphone.entity.ReqLive;
import com.pelbelor.xxxx.aphone.entity.ReqLiveStar;
import com.pelbelor.xxxx.aphone.entity.ReqTeacherAttention;
import com.pelbelor.xxxx.aphone.entity.RspLiveEntity;
import com.pelbelor.xxxx.aphone.live.im.FilterContentResult;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

import model.StudentItem;
import model.TeacherInfo;
import zhl.common.base.BaseActivity;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestCallback;
import zhl.common.request.RequestFactory;

/**
 * Base of the live rooms with a group chat: loads the room (liveInfo) for liveSkipInfo, joins and
 * leaves the room and its IM group, sends chat text after the server's sensitive-word filter, and
 * toggles praise and following the teacher. The screen shows the room through liveController.
 */
public abstract class BaseIMLiveActivity extends BaseActivity {

    /** Preference key: whether the live-room guide is still to be shown. */
    public static final String SH_KEY_LIVE = "SH_KEY_LIVE";
    /** Share-config type of a live room, the business id its share links carry. */
    private static final int LIVE_SHARE_TYPE = 5;

    /**
     * Must be set before any request, since newReqLive reads live_id from it and the web page URL
     * reads live_id and subject_id.
     */
    protected LiveSkipEntity liveSkipInfo;
    /**
     * Stays null until the room request succeeds; showWelcome and bindLiveInfo read it without a
     * null check, so call them only after loading.
     */
    protected RspLiveEntity liveInfo;
    /**
     * Never assigned in this class; the subclass must set it before bindLiveInfo, onTeacherEnter
     * or any toggle reply runs.
     */
    protected LiveController liveController;
    /** Most student avatars shown in the controller. */
    protected int maxAvatarCount = 4;
    /** When (in seconds) the last text was refused for sensitive words. */
    protected long lastSensitiveWordTime;

    /** The stroke room (live board) is joined. */
    protected boolean roomReady;
    /** The room's chat group was joined. */
    protected boolean imConnected;

    /**
     * True from the end of enterRoom until the start of leaveRoom, so leaving runs once for each
     * entry.
     */
    private boolean inRoom;

    protected abstract boolean isVideoLive();

    protected abstract String getSelfAvatarUrl();

    protected abstract String getSelfNickName();

    protected abstract void onLoadError(String msg);

    protected abstract void onLiveDataLoaded();

    protected abstract void onShareDataLoaded(List<SocializeShareEntity> shareList);

    /**
     * Runs inside enterRoom, after the group join and before onLiveDataLoaded.
     */
    protected void onRoomEntered() {
    }

    protected void onTeacherEnter() {
        liveController.hideStatus();
    }

    protected void onTeacherLeft() {
    }

    /** conn_status 1: the teacher's stream is on. */
    protected void onTeacherPushing(int conn_status) {
    }

    /**
     * Builds a fresh request carrying only live_id; sendGroupText adds comment to its own copy.
     */
    private ReqLive newReqLive() {
        ReqLive reqLive = new ReqLive();
        reqLive.live_id = liveSkipInfo.live_id;
        return reqLive;
    }

    protected void requestLiveInfo() {
        execute(RequestFactory.create(667, newReqLive()), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // Needs both a success flag and data; a success without data also ends in
                // onLoadError with the server's message.
                if (result.getR() && result.getT() != null) {
                    liveInfo = (RspLiveEntity) result.getT();
                    // Runs before onLiveDataLoaded, so the subclass already sees inRoom and
                    // imConnected set.
                    enterRoom();
                    onLiveDataLoaded();
                } else {
                    onLoadError(result.getMsg());
                }
            }

            @Override
            public void onFailure(Request2 request, String errorMsg) {
                onLoadError(errorMsg);
            }
        });
    }

    private void enterRoom() {
        // Sent without a callback; the join and inRoom do not wait for or depend on its reply.
        execute(RequestFactory.create(502, newReqLive()));
        // A group_id of 0 means no chat group: no profile change, no join, and imConnected stays
        // false.
        if (liveInfo.group_id != 0) {
            // Sets the nickname and avatar on the IM account first, then joins the group named by
            // group_id as a string.
            ImManager.modifySelfProfile(getSelfNickName(), getSelfAvatarUrl());
            ImManager.joinGroup(String.valueOf(liveInfo.group_id));
            imConnected = true;
        }
        inRoom = true;
        onRoomEntered();
    }

    /** Leaves the IM group and tells the server the pupil left; the screen finishes itself. */
    protected void leaveRoom() {
        // A second call, such as onDestroy after an explicit leave, returns here and sends nothing
        // again.
        if (!inRoom) {
            return;
        }
        inRoom = false;
        if (liveInfo.group_id != 0) {
            ImManager.quitGroup(String.valueOf(liveInfo.group_id));
        }
        // Sent without a callback, the same way as the enter request.
        execute(RequestFactory.create(503, newReqLive()));
    }

    /** Shows the room: teacher, fans, praise and follow state, and who is watching. */
    protected void bindLiveInfo(RspLiveEntity info) {
        TeacherInfo teacherInfo = new TeacherInfo();
        teacherInfo.name = info.teacher_name;
        teacherInfo.avatarUrl = info.teacher_avatar_url;
        teacherInfo.fansCount = info.attention_count;
        liveController.setTeacherInfo(teacherInfo);
        // The star is lit only when if_praise equals STATUS_STARED; the follow button shows unless
        // if_attention equals STATU_FOLLOWED.
        liveController.setStarred(info.if_praise == RspLiveEntity.STATUS_STARED);
        liveController.setFollowTeacherVisible(info.if_attention != RspLiveEntity.STATU_FOLLOWED);
        // With no student_avatar_info, the viewer count and avatars keep whatever the controller
        // showed before.
        if (info.student_avatar_info != null) {
            liveController.setOnLineStudentNum(info.student_avatar_info.viewer_count);
            List<StudentItem> students = new ArrayList<>();
            if (info.student_avatar_info.student_info_list != null) {
                for (RspLiveEntity.Student student : info.student_avatar_info.student_info_list) {
                    // Caps the avatars in list order: 6 students with maxAvatarCount 4 keep the
                    // first 4, while the viewer count still shows the full viewer_count.
                    if (students.size() >= maxAvatarCount) {
                        break;
                    }
                    StudentItem item = new StudentItem();
                    item.name = student.real_name;
                    item.avatarUrl = student.avatar_url;
                    students.add(item);
                }
            }
            liveController.setOnlineStudents(students);
        }
    }

    /** The room's greeting (room_tips) as the first chat line. */
    protected void showWelcome() {
        if (!TextUtils.isEmpty(liveInfo.room_tips)) {
            liveController.setImMessage(new SpannableStringBuilder(liveInfo.room_tips));
        }
    }

    protected void openTeacherDetail(int teacherUid) {
        // Shows a toast only when the uid is the room's teacher and a signature exists; otherwise
        // it does nothing.
        if (liveInfo != null && liveInfo.teacher_uid == teacherUid && !TextUtils.isEmpty(liveInfo.teacher_sign)) {
            toast(liveInfo.teacher_name + "：" + liveInfo.teacher_sign);
        }
    }

    /** The page of the teacher's ended live, as the live list opens it for an ended live without replay. */
    protected void openLiveWebPage(int teacherUid) {
        // Appends the ids to the base URL before the common parameters are added: live 12, teacher
        // 7, subject 2 adds "12&teacher_uid=7&subject_id=2".
        CommonWebViewActivity.start(this, UrlBuilder.withCommonParams(AppConfig.WAITING_LIVE_URL_ALT + liveSkipInfo.live_id
                + "&teacher_uid=" + teacherUid + "&subject_id=" + liveSkipInfo.subject_id), true);
    }

    protected void requestShareInfo() {
        executeLoadingCanStop(RequestFactory.create(27, LIVE_SHARE_TYPE), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR() && result.getT() != null) {
                    // The reply data is cast to a list of share entries without a check.
                    onShareDataLoaded((List<SocializeShareEntity>) result.getT());
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Request2 request, String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    protected void togglePraise() {
        if (liveInfo == null) {
            return;
        }
        // Sends the opposite of the current state: STATUS_STARED sends STATUS_STAR, and any other
        // value sends STATUS_STARED.
        final int status = liveInfo.if_praise == RspLiveEntity.STATUS_STARED ? RspLiveEntity.STATUS_STAR : RspLiveEntity.STATUS_STARED;
        ReqLiveStar reqLiveStar = new ReqLiveStar();
        reqLiveStar.live_id = liveSkipInfo.live_id;
        reqLiveStar.status = status;
        execute(RequestFactory.create(668, reqLiveStar), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    // Local state changes only on success, so after a failure the next tap sends
                    // the same toggle again.
                    liveInfo.if_praise = status;
                    liveController.setStarred(status == RspLiveEntity.STATUS_STARED);
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Request2 request, String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    protected void toggleFollow() {
        if (liveInfo == null) {
            return;
        }
        // Following is requested when the teacher is not yet followed; otherwise the request
        // unfollows.
        final boolean follow = liveInfo.if_attention != RspLiveEntity.STATU_FOLLOWED;
        ReqTeacherAttention attention = new ReqTeacherAttention();
        attention.teacher_uid = liveInfo.teacher_uid;
        attention.status = follow ? ReqTeacherAttention.STATUS_ATTENTION : ReqTeacherAttention.STATUS_UNATTENTION;
        execute(RequestFactory.create(669, attention), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                if (result.getR()) {
                    // follow was captured when the request was sent, so the reply applies that
                    // direction, not one re-read from liveInfo.
                    if (follow) {
                        onFollowTeacher();
                    } else {
                        onUnfollowTeacher();
                    }
                } else {
                    toast(result.getMsg());
                }
            }

            @Override
            public void onFailure(Request2 request, String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    protected void onFollowTeacher() {
        liveInfo.if_attention = RspLiveEntity.STATU_FOLLOWED;
        // The fan count is adjusted locally rather than reloaded from the server.
        liveInfo.attention_count++;
        liveController.setFansCount(liveInfo.attention_count);
        liveController.setFollowTeacherVisible(false);
    }

    protected void onUnfollowTeacher() {
        liveInfo.if_attention = 0;
        // Clamped so a count of 0 stays 0 instead of going negative.
        liveInfo.attention_count = Math.max(0, liveInfo.attention_count - 1);
        liveController.setFansCount(liveInfo.attention_count);
        liveController.setFollowTeacherVisible(true);
    }

    /**
     * Sends text to the room's chat once the server's filter passes it; a refused text is not
     * sent and blocks chatting for a while (lastSensitiveWordTime).
     */
    protected void sendGroupText(String text) {
        // Text is dropped silently when comments are forbidden (1) or the room is not loaded.
        if (liveInfo == null || liveInfo.forbidden_comment == 1) {
            return;
        }
        ReqLive reqLive = newReqLive();
        reqLive.comment = text;
        execute(RequestFactory.create(504, reqLive), new RequestCallback() {
            @Override
            public void onSuccess(Request2 request, AbsResult result) {
                // A failed reply or one without filter data only shows the server's message.
                FilterContentResult filter = (FilterContentResult) result.getT();
                if (!result.getR() || filter == null) {
                    toast(result.getMsg());
                } else if (filter.code != FilterContentResult.CODE_PASS) {
                    // Stored in seconds, not milliseconds.
                    lastSensitiveWordTime = System.currentTimeMillis() / 1000;
                    toast(getResources().getString(com.pelbelor.xxxx.aphone.R.string.sensertive_tips));
                } else {
                    // Sends and echoes the server's filtered content, not the typed text, prefixed
                    // locally with the user's own nickname.
                    ImManager.sendTextMessage(TIMConversationType.Group, String.valueOf(liveInfo.group_id), filter.content);
                    liveController.setImMessage(new SpannableStringBuilder(getSelfNickName() + "：" + filter.content));
                }
            }

            @Override
            public void onFailure(Request2 request, String errorMsg) {
                toast(errorMsg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A room that never loaded was never entered, so there is nothing to leave.
        if (liveInfo != null) {
            leaveRoom();
        }
        // Drops every pending message and callback on uiHandler before the activity is torn down.
        uiHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
