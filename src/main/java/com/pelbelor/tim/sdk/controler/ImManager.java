/*
 * Wraps the static Tencent IM SDK calls for init, login, logout, group join and quit, the group
 * list, text sending and profile edits. It reports each async result to a single static
 * TimMessageCallback. init must run first: it stores that callback, configures the SDK and
 * registers the message listener. Incoming messages pass through dispatchMessages, which routes
 * them by conversation type. logout nulls the callback and unregisters the message listener, and
 * most result handlers then stay silent until init runs again.
 */
package com.pelbelor.tim.sdk.controler;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.im.callback.TimMessageCallback;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMGroupManager;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMSdkConfig;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserProfile;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * im sdk操作管理器
 */
public class ImManager {

    /**
     * Set by init and nulled by clearListeners on logout, so every async callback checks it for
     * null before use.
     */
    private static TimMessageCallback listener;
    /**
     * Holds the exact instance registered with TIMManager, so that a later init or clearListeners
     * can remove that same object.
     */
    private static TIMMessageListener messageListener;

    /**
     * 获取已加入的群组列表
     */
    public static void getGroupList() {
        // The result arrives later through the static listener. On failure the callback gets false
        // and a null list, so a receiver must not iterate the list before checking the flag.
        TIMValueCallBack<List<TIMGroupBaseInfo>> callBack = new TIMValueCallBack<List<TIMGroupBaseInfo>>() {
            @Override
            public void onSuccess(List<TIMGroupBaseInfo> groups) {
                if(listener != null){
                    listener.onGroupListLoaded(true, groups);
                }
            }

            @Override
            public void onError(int code, String desc) {
                ImLog.log("获取群组信息失败: " + code + " desc:" + desc);
                if(listener != null){
                    listener.onGroupListLoaded(false, null);
                }
            }
        };
        TIMGroupManager.getInstance().getGroupList(callBack);
    }

    public static String getLoginUser() {
        // Delegates straight to the SDK and reads none of this class's state.
        return TIMManager.getInstance().getLoginUser();
    }

    /**
     * Removes the message listener from an earlier init first, so calling init twice does not
     * deliver each message twice. The status and connection callbacks capture scb rather than the
     * static listener, so they keep reaching scb after clearListeners.
     */
    public static void init(Context context, int sdkappid, boolean isDebug, TimMessageCallback scb) {
        if(messageListener != null){
            TIMManager.getInstance().removeMessageListener(messageListener);
            messageListener = null;
            System.gc();
        }
        // The listener is stored before the SDK is configured, so login, join and send results
        // issued after init can find it.
        ImManager.listener = scb;
        TIMManager manager = TIMManager.getInstance();
        manager.init(context, new TIMSdkConfig(sdkappid)
                .setLogLevel(0)
                .enableLogPrint(isDebug));
        TIMUserConfig userConfig = new TIMUserConfig()
                .setUserStatusListener(new TIMUserStatusListener() {  //设置用户状态监听器
                    @Override
                    public void onForceOffline() {
                        ImLog.log("被其他终端踢下线");
                        if(scb != null){
                            // Being forced offline and signature expiry both reach
                            // onGroupJoinResult with false and a text, the same callback that
                            // login results use.
                            scb.onGroupJoinResult(false, "被其他终端踢下线");
                        }
                    }

                    @Override
                    public void onUserSigExpired() {
                        ImLog.log("用户签名过期了，需要刷新 userSig 重新登录 IM SDK");
                        if(scb != null){
                            scb.onGroupJoinResult(false, "用户签名过期了，需要刷新 userSig 重新登录 IM SDK");
                        }
                    }
                })
                .setConnectionListener(new TIMConnListener() { //设置连接状态监听器
                    @Override
                    public void onConnected() {
                        ImLog.log("im已连接");
                        if(scb != null){
                            // Connection state is reduced to a boolean. A disconnect and a Wi-Fi
                            // authentication request both report false.
                            scb.onConnectionChanged(true);
                        }
                    }

                    @Override
                    public void onDisconnected(int code, String desc) {
                        ImLog.log("im已断开");
                        if(scb != null){
                            scb.onConnectionChanged(false);
                        }
                    }

                    @Override
                    public void onWifiNeedAuth(String name) {
                        ImLog.log("onWifiNeedAuth");
                        if(scb != null){
                            scb.onConnectionChanged(false);
                        }
                    }
                })
                .setGroupEventListener(groupTipsElem -> onGroupTips(groupTipsElem))
                // 设置刷新监听
                .setRefreshListener(new TIMRefreshListener() {
                    @Override
                    public void onRefresh() {
                        ImLog.log("onRefresh");
                    }
                    @Override
                    public void onRefreshConversation(List<TIMConversation> conversations) {
                        ImLog.log("onRefreshConversation, conversation size: " + conversations.size());
                    }
                })
                .setMessageRevokedListener(timMessageLocator -> onMessageRevoked(timMessageLocator));

        // The listener calls dispatchMessages with the captured scb. Once clearListeners removes
        // it, incoming messages stop reaching any callback.
        messageListener = new TIMMessageListener() {
            @Override
            public boolean onNewMessages(List<TIMMessage> msgs) { //消息监听器
                // dispatchMessages returns false in every case, so this listener does too.
                return dispatchMessages(scb, msgs);
            }
        };
        userConfig.enableReadReceipt(false); // 关闭消息已读回执
        //将用户配置与通讯管理器进行绑定
        manager.setUserConfig(userConfig);
        // The listener is added only after the user config is bound, and it is the instance that
        // the next init or clearListeners removes.
        TIMManager.getInstance().addMessageListener(messageListener);
    }

    /**
     * 加群
     * @param groupId
     */
    public static void joinGroup(String groupId) {
        // Joins with an empty reason string.
        joinGroupWithReason(groupId, "");
    }

    /**
     * 加群
     * @param groupId
     */
    public static void joinGroupWithReason(String groupId, String reason) {
        // The result is reported through onGroupMemberChanged with the group id and a success
        // flag. The success log and callback carry no error code.
        TIMGroupManager.getInstance().applyJoinGroup(groupId, reason, new TIMCallBack() {//发起申请加群请求
            @Override
            public void onError(int code, String s) {
                ImLog.log(String.format(Locale.CHINA, "加群%s失败 code=%s,desc=%s", groupId, code, s));
                if(listener != null){
                    listener.onGroupMemberChanged(groupId, false);
                }
            }

            @Override
            public void onSuccess() {
                ImLog.log(String.format(Locale.CHINA, "加群%s成功", groupId));
                if(listener != null){
                    listener.onGroupMemberChanged(groupId, true);
                }
            }
        });
    }

    private static void onGroupTips(TIMGroupTipsElem tipsElem) {
        // Group tip events are only logged by type, and no callback is invoked.
        ImLog.log("onGroupTipsEvent, type: " + tipsElem.getTipsType());
    }

    private static void onMessageRevoked(TIMMessageLocator timMessageLocator) {  //消息撤回监听器

    }

    /**
     * Looks up each message's conversation type and routes it: Group goes to onMessageReceived,
     * C2C to onMessageRevoked and System to onMessageRead. Any other type is dropped. A null
     * listener drops every message.
     */
    private static boolean dispatchMessages(TimMessageCallback listener, List<TIMMessage> msgs) {
        for (TIMMessage msg : msgs) {
            if(listener != null) {
                TIMConversation conv = msg.getConversation();
                TIMConversationType type = conv.getType();//获取会话类型
                //按会话类型分发消息
                if(type == TIMConversationType.Group){
                    listener.onMessageReceived(msg);
                }else if(type == TIMConversationType.C2C){
                    listener.onMessageRevoked(msg);
                }else if(type == TIMConversationType.System){
                    listener.onMessageRead(msg);
                }
            }
        }
        return false;
    }

    /**
     * 登录
     * @param userId
     * @param userSig
     */
    public static void login(@NonNull String userId, @NonNull String userSig) {
        // Both outcomes go to onGroupJoinResult. Success sends true with a fixed text, and failure
        // sends false with the code and desc. Nothing is delivered if init has not set the
        // listener or a logout has cleared it.
        TIMManager.getInstance().login(userId, userSig, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code含义请参见错误码表
                ImLog.log("登陆失败. code: " + code + " errmsg: " + desc);
                if(listener != null) {
                    listener.onGroupJoinResult(false, "登陆失败. code: " + code + " errmsg: " + desc);
                }
            }

            @Override
            public void onSuccess() {
                ImLog.log("登陆成功");
                if(listener != null) {
                    listener.onGroupJoinResult(true, "登陆成功");
                }
            }
        });
    }

    /**
     * 退出登录
     */
    public static void logout() {
        // Listeners are cleared whether logout succeeds or fails, so message dispatch stops until
        // init runs again. Only success notifies, and it must notify before clearListeners nulls
        // the listener.
        TIMManager.getInstance().logout(new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code列表请参见错误码表
                ImLog.log("退出失败. code: " + code + " errmsg: " + desc);
                clearListeners();
            }

            @Override
            public void onSuccess() {
                ImLog.log("退出成功");
                if(listener != null) {
                    // A successful logout is reported as false on onGroupJoinResult, the same path
                    // as a forced offline. It must come before clearListeners, which nulls
                    // listener.
                    listener.onGroupJoinResult(false, "主动退出");
                }
                clearListeners();
            }
        });
    }

    /**
     * 退群
     * @param groupId
     */
    public static void quitGroup(String groupId) {
        // The outcome goes to onSyncResult keyed by group id, not to onGroupMemberChanged as join
        // does.
        TIMCallBack timCallBack = new TIMCallBack() {//退群回调
            @Override
            public void onError(int code, String s) {
                ImLog.log(String.format(Locale.CHINA, "退群%s失败，code=%s,desc=%s", groupId, code, s));
                if(listener != null){
                    listener.onSyncResult(groupId, false);
                }
            }

            @Override
            public void onSuccess() {
                ImLog.log(String.format(Locale.CHINA, "退群%s成功", groupId));
                if(listener != null){
                    listener.onSyncResult(groupId, true);
                }
            }
        };
        TIMGroupManager.getInstance().quitGroup(groupId,timCallBack);
    }

    /**
     * Only the message listener is unregistered here. The status, connection and group listeners
     * bound in init stay on the user config.
     */
    private static void clearListeners() {
        // The static callback is nulled first. From then on, handlers that read listener deliver
        // nothing.
        listener = null;
        if(messageListener != null){
            TIMManager.getInstance().removeMessageListener(messageListener);
            messageListener = null;
        }
        System.gc();
    }

    /**
     * 发送文本消息
     * @param text
     */
    public static void sendTextMessage(TIMConversationType conversationType, String conversationId, String text){
        TIMMessage msg = new TIMMessage();
        //添加文本内容
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        //将elem添加到消息
        int ret = msg.addElement(elem);
        // If the element cannot be added, the method returns after logging. The callback never
        // hears about this message.
        if(ret != 0){ //消息构造失败
            ImLog.log("消息构造失败");
            return;
        }
        // The conversation is fetched or created from the type and id on every send.
        TIMManager.getInstance().getConversation(conversationType, conversationId).sendMessage(msg, new TIMValueCallBack<TIMMessage>() {//发送消息回调
            @Override
            public void onError(int code, String desc) {//发送消息失败
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code列表请参见错误码表
                ImLog.log("消息发送失败. code: " + code + " errmsg: " + desc);
                // The failure description is stored on the unsent message, so the callback can
                // read it from msg together with the code.
                msg.setCustomStr(desc);
                if(listener != null){
                    listener.onMessageSendResult(false, code, msg);
                }
            }

            @Override
            public void onSuccess(TIMMessage msg) {//发送消息成功
                ImLog.log("消息发送成功");
                if(listener != null){
                    // After reporting success, the sent message is echoed through the same
                    // callbacks dispatchMessages uses for incoming messages of that type. C2C goes
                    // to onMessageRevoked and Group goes to onMessageReceived.
                    listener.onMessageSendResult(true, 0 ,msg);
                    if(conversationType == TIMConversationType.C2C){
                        listener.onMessageRevoked(msg);
                    }else if(conversationType == TIMConversationType.Group){
                        listener.onMessageReceived(msg);
                    }
                }
            }
        });
    }

    public static void setFaceUrl(String avatarUrl) {
        // Empty input is ignored, so the avatar cannot be cleared through this method.
        if(TextUtils.isEmpty(avatarUrl))
            return;
        TIMUserProfile user = TIMFriendshipManager.getInstance().querySelfProfile();
        // Updates only when there is no cached profile or the URL differs, ignoring case. So A.png
        // against a.png sends no request.
        if(user == null || !avatarUrl.equalsIgnoreCase(user.getFaceUrl())) {
            modifySelfProfile(null, avatarUrl);
        }
    }

    public static void setNickName(String nickName) {
        // Empty names are ignored.
        if(TextUtils.isEmpty(nickName))
            return;
        TIMUserProfile user = TIMFriendshipManager.getInstance().querySelfProfile();
        // Same comparison as setFaceUrl, on the nickname: a null profile or a case-insensitive
        // difference triggers the update.
        if(user == null || !nickName.equalsIgnoreCase(user.getNickName())) {
            modifySelfProfile(nickName, null);
        }
    }

    /**
     * 设置昵称和头像
     * @param nickName
     * @param faceUrl
     */
    public static void modifySelfProfile(String nickName, String faceUrl) {
        // Only non-empty arguments are sent under the SDK profile keys. If both are empty, the
        // method returns before any SDK call.
        HashMap<String, Object> profileMap = new HashMap<>();
        if(!TextUtils.isEmpty(nickName)) {
            profileMap.put("Tag_Profile_IM_Nick", nickName);
        }
        if(!TextUtils.isEmpty(faceUrl)) {
            profileMap.put("Tag_Profile_IM_Image", faceUrl);
        }
        if(profileMap.isEmpty())
            return;
        TIMFriendshipManager.getInstance().modifySelfProfile(profileMap, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                //错误码code和错误描述desc，可用于定位请求失败原因
                //错误码code列表请参见错误码表
                ImLog.log("设置昵称【" + nickName + "】失败，code=" + code + " desc=" + desc);
            }

            @Override
            public void onSuccess() {
                ImLog.log("昵称已设置为：" + nickName);
            }
        });
    }
}
