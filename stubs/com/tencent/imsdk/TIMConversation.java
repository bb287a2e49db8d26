// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which cannot be had here: no IM server is reachable,
// so login and every server call report an error; only the members the app calls.
package com.tencent.imsdk;

public class TIMConversation {
    private final TIMConversationType type;
    private final String peer;

    TIMConversation(TIMConversationType type, String peer) {
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    /** Nothing can be sent without the IM service: the callback gets an error. */
    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        msg.setConversation(this);
        if (callBack != null) {
            callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, TIMManager.NOT_AVAILABLE);
        }
    }
}
