package com.pelbelor.xxxx.aphone.util.audio;

/** Readies a screen's own audio: the background audio of the play service is stopped first. */
public class AudioPlayHelper {

    public static void prepare() {
        AudioHelper.stop();
    }
}
