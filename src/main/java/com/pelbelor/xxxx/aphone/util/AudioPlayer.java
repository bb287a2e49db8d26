package com.pelbelor.xxxx.aphone.util;

/** The app's shared audio player ({@link MediaPlayerManager}), as the quiz screens hold it. */
public class AudioPlayer extends MediaPlayerManager {
    private static final AudioPlayer INSTANCE = new AudioPlayer();

    public static AudioPlayer getInstance() {
        return INSTANCE;
    }
}
