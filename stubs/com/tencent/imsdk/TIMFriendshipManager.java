// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which cannot be had here: no IM server is reachable,
// so login and every server call report an error; only the members the app calls.
package com.tencent.imsdk;

import java.util.HashMap;

public class TIMFriendshipManager {
    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** @return the signed-in user's cached profile: null, nobody is signed in */
    public TIMUserProfile querySelfProfile() {
        return null;
    }

    public void modifySelfProfile(HashMap<String, Object> profileMap, TIMCallBack callBack) {
        callBack.onError(TIMManager.ERR_NOT_LOGGED_IN, TIMManager.NOT_AVAILABLE);
    }
}
