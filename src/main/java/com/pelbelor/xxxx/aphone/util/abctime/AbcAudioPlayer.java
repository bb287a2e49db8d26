package com.pelbelor.xxxx.aphone.util.abctime;

/** The shared audio player as the ABC reading-time PK screens hold it. */
public class AbcAudioPlayer extends AbcMediaPlayerController {
    private static final AbcAudioPlayer INSTANCE = new AbcAudioPlayer();

    public static AbcAudioPlayer getInstance() {
        return INSTANCE;
    }
}
