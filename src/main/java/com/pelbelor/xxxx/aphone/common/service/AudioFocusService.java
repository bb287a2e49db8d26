/*
 * Requests and releases media audio focus, using AudioFocusRequest on Android O and newer and the
 * stream-based call before that. Both methods share the listener and the last request, so
 * abandonFocus releases only what requestFocus took through the same instance.
 */
package com.pelbelor.xxxx.aphone.common.service;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Holds the audio focus for the app's player while it plays, and gives it back when it stops.
 */
public class AudioFocusService {

    private final AudioManager audioManager;
    /**
     * Focus changes are ignored, but this one instance must be kept, because the pre-O abandon
     * call finds the holder by listener.
     */
    private final AudioManager.OnAudioFocusChangeListener listener = focusChange -> { };
    /**
     * Null until a request on O or newer; abandonFocus passes this exact object and then clears
     * it, so a second abandon does nothing.
     */
    private AudioFocusRequest focusRequest;

    public AudioFocusService(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public boolean requestFocus() {
        if (audioManager == null) {
            return false;
        }
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                    .setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build())
                    .setOnAudioFocusChangeListener(listener)
                    .build();
            result = audioManager.requestAudioFocus(focusRequest);
        } else {
            result = audioManager.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
        // Any result other than granted, including a failed request, gives false; delayed gain is
        // not enabled on the builder.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    public void abandonFocus() {
        if (audioManager == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (focusRequest != null) {
                audioManager.abandonAudioFocusRequest(focusRequest);
                focusRequest = null;
            }
        } else {
            audioManager.abandonAudioFocus(listener);
        }
    }
}
