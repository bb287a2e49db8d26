/*
 * Base class for receiving IM events: connection state, group member changes, group list loading,
 * incoming, revoked and read messages, and results of group joins, syncs and message sends. Every
 * method has an empty body, so a subclass overrides only the events it cares about and all others
 * are silently ignored.
 */
package app.im.callback;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;

import java.util.List;

public abstract class TimMessageCallback {


    /**
     * 通知IM连接状态
     */
    public void onConnectionChanged(boolean isConnected) {
    }

    /**
     * 通知群组成员信息发生变更
     */
    public void onGroupMemberChanged(String groupId, boolean changed) {

    }


    /**
     * 通知接收到新消息
     */
    public void onMessageReceived(TIMMessage message) {

    }

    /**
     * 群组列表加载完成
     */
    public void onGroupListLoaded(boolean succeeded, List<TIMGroupBaseInfo> groups) {
    }

    /**
     * 用户消息撤回回调
     */
    public void onMessageRevoked(TIMMessage message) {
    }

    /**
     * 通知是否成功加入某群成功
     */
    public void onGroupJoinResult(boolean succeeded, String error) {

    }

    public void onSyncResult(String groupId, boolean succeed) {
    }

    public void onMessageRead(TIMMessage message) {
    }

    public void onMessageSendResult(boolean succeed, int code, TIMMessage message) {

    }

}
