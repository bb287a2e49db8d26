// Stand-in for the Tencent IM SDK (com.tencent.imsdk), which cannot be had here: no IM server is reachable,
// so login and every server call report an error; only the members the app calls.
package com.tencent.imsdk;

public interface TIMCallBack {
    void onError(int code, String desc);

    void onSuccess();
}
