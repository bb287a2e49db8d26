package com.pelbelor.xxxx.aphone.util.audio;

import android.content.Context;
import android.content.Intent;

import zhl.common.oauth.OauthApplicationLike;

/**
 * Keeps the background audio (the audio play service) from sounding over a screen with its own
 * media: the service reports when it starts playing, and such a screen stops it on opening.
 */
public final class AudioHelper {
    private static final String AUDIO_SERVICE = "com.pelbelor.xxxx.aphone.common.service.AudioPlayService";
    private static boolean servicePlaying;

    public static void onPlayStarted() {
        servicePlaying = true;
    }

    public static void stop() {
        if (!servicePlaying) {
            return;
        }
        servicePlaying = false;
        Context context = OauthApplicationLike.getInstance();
        if (context != null) {
            context.stopService(new Intent().setClassName(context, AUDIO_SERVICE));
        }
    }
}
