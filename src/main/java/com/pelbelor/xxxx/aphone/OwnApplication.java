package com.pelbelor.xxxx.aphone;

import android.app.Application;

/**
 * The application that the manifest names: it creates the program's state, OwnApplicationLike,
 * whose constructor sets up the oauth application state of zhl.common.oauth.
 */
public class OwnApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        new OwnApplicationLike(this).onCreate();
    }
}
