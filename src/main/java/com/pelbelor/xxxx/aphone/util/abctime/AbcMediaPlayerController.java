package com.pelbelor.xxxx.aphone.util.abctime;

import com.pelbelor.xxxx.aphone.util.MediaPlayerManager;

/** The shared audio player as the ABC reading-time practice screens hold it. */
public class AbcMediaPlayerController extends MediaPlayerManager {
    private static final AbcMediaPlayerController INSTANCE = new AbcMediaPlayerController();

    public static AbcMediaPlayerController getInstance() {
        return INSTANCE;
    }

    /** Plays a url, prepared asynchronously. */
    public void playUrl(String url, FinishCallback callback) {
        playUrl(url, callback, 0);
    }
}
