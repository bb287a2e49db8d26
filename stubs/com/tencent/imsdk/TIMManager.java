// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which cannot be had here: no IM server is reachable,
// so login and every server call report an error; only the members the app calls.
package com.tencent.imsdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
    static final int ERR_NOT_LOGGED_IN = 6014;
    static final int ERR_SDK_NOT_AVAILABLE = 6013;
    static final String NOT_AVAILABLE = "IM service not available (stand-in)";

    private static final TIMManager INSTANCE = new TIMManager();

    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private TIMSdkConfig sdkConfig;
    private TIMUserConfig userConfig;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    public boolean init(Context context, TIMSdkConfig config) {
        sdkConfig = config;
        return true;
    }

    public void setUserConfig(TIMUserConfig config) {
        userConfig = config;
    }

    public void addMessageListener(TIMMessageListener l) {
        messageListeners.add(l);
    }

    public void removeMessageListener(TIMMessageListener l) {
        messageListeners.remove(l);
    }

    /** Signs nobody in: there is no IM server. */
    public void login(String identifier, String userSig, TIMCallBack callBack) {
        if (callBack != null) {
            callBack.onError(ERR_SDK_NOT_AVAILABLE, NOT_AVAILABLE);
        }
    }

    public void logout(TIMCallBack callBack) {
        if (callBack != null) {
            callBack.onSuccess();
        }
    }

    /** @return the signed-in user: always empty, nobody is signed in */
    public String getLoginUser() {
        return "";
    }

    public TIMConversation getConversation(TIMConversationType type, String peer) {
        return new TIMConversation(type, peer);
    }
}
