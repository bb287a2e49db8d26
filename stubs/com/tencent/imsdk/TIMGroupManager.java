// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which cannot be had here: no IM server is reachable,
// so login and every server call report an error; only the members the app calls.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.group.TIMGroupBaseInfo;

import java.util.List;

public class TIMGroupManager {
    private static final TIMGroupManager INSTANCE = new TIMGroupManager();

    public static TIMGroupManager getInstance() {
        return INSTANCE;
    }

    public void getGroupList(TIMValueCallBack<List<TIMGroupBaseInfo>> callBack) {
        callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, TIMManager.NOT_AVAILABLE);
    }

    public void applyJoinGroup(String groupId, String reason, TIMCallBack callBack) {
        callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, TIMManager.NOT_AVAILABLE);
    }

    public void quitGroup(String groupId, TIMCallBack callBack) {
        callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, TIMManager.NOT_AVAILABLE);
    }
}
