package com.velvalix.frame.diandu.jni;

/**
 * The native MP3 decoder of the point-reading player (JNI, library "maddecoder"): opens a file at
 * a byte position, tells its sample rate, channel mode and bit rate, and hands out decoded
 * 16-bit samples with the current play time. One instance decodes one file at a time.
 */
public class NativeLib {
    /** 0 means no open file. */
    private long handle;

    /** Opens the file from byte startPos; 0 on success, -1 on failure. */
    public int init(String path, long startPos) {
        handle = openNative(path, startPos);
        return handle == 0 ? -1 : 0;
    }

    /** Fills up to size samples; returns the number decoded, 0 or less at the end. */
    public int getAudioBuf(short[] buffer, int size) {
        return handle == 0 ? -1 : readSamplesNative(handle, buffer, size);
    }

    public int getAudioSamplerate() {
        return handle == 0 ? 0 : sampleRateNative(handle);
    }

    /** MPEG channel mode: 0 stereo, 1 joint stereo, 2 dual channel, 3 single channel. */
    public int getMode() {
        return handle == 0 ? 3 : modeNative(handle);
    }

    public int getExtMode() {
        return handle == 0 ? 0 : extModeNative(handle);
    }

    public int getAudioBitrate() {
        return handle == 0 ? 0 : bitrateNative(handle);
    }

    /** Play time of the samples read so far, in ms. */
    public int getTime() {
        return handle == 0 ? 0 : timeNative(handle);
    }

    public void closeAudioFile() {
        if (handle != 0) {
            closeNative(handle);
            handle = 0;
        }
    }

    private native long openNative(String path, long startPos);

    private native int readSamplesNative(long handle, short[] buffer, int size);

    private native int sampleRateNative(long handle);

    private native int modeNative(long handle);

    private native int extModeNative(long handle);

    private native int bitrateNative(long handle);

    private native int timeNative(long handle);

    private native void closeNative(long handle);

    static {
        // Like Sonic: the native methods resolve once this library is loaded.
        System.loadLibrary("maddecoder");
    }
}
