// Stand-in for the umeng share and sign-in SDK (com.umeng.socialize), which cannot be had here: no share
// or sign-in client is reachable, so shares end in onError and sign-in signs nobody in. Only the members the app calls.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

/** The screen DingTalk calls back with share answers; no DingTalk is reachable, so it just closes. */
public class DingCallBack extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
