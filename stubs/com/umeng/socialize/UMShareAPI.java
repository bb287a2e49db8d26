// Stand-in for the umeng share and sign-in SDK (com.umeng.socialize), which cannot be had here: no share
// or sign-in client is reachable, so shares end in onError and sign-in signs nobody in. Only the members the app calls.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class UMShareAPI {
    /** Error code of a sign-in that no platform client could take. */
    static final int ERR_NOT_AVAILABLE = 2008;

    private static UMShareAPI instance;

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** @return whether the platform's client can take shares and sign-ins: no client is reachable */
    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return false;
    }

    /** Sign-in through a platform: signs nobody in, the listener gets an error. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener != null) {
            listener.onStart(platform);
            listener.onError(platform, ERR_NOT_AVAILABLE,
                    new IllegalStateException("sign-in through " + platform + " is not available"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void release() {
    }
}
