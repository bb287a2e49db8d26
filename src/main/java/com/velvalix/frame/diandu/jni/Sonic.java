package com.velvalix.frame.diandu.jni;

public class Sonic {
    /**
     * 0 means no native stream. close() resets it to 0, so calling close() again or finalizing
     * afterwards does not release twice.
     */
    long handle = 0;

    public int availableBytes() {
        return availableBytesNative(handle);
    }

    /**
     * Copies up to length bytes of processed output into drainBuffer and returns what the native
     * side reports.
     */
    public int receiveBytes(byte[] drainBuffer, int length) { return receiveBytesNative(handle, drainBuffer, length); }

    /**
     * Creates a sonic stream.
     * @param sampleRate The sample rate of the stream
     * @param numChannels The number of channels in the stream
     */
    public Sonic(int sampleRate, int numChannels) {
        close();
        handle = initNative(sampleRate, numChannels);
    }

    /**
     * Sets sonic's pitch.
     * @param newPitch New pitch value.
     */
    public void setPitch(float newPitch) {
        setPitchNative(handle, newPitch);
    }

    public boolean putShorts(short[] inBuffer, int inputSize) {
        return putShortsNative(handle, inBuffer, inputSize);
    }

    @Override
    protected void finalize() {
        close();
    }

    /**
     * Flushes the samples sonic still has buffered.
     */
    public void flush() {
        flushNative(handle);
    }

    public void setSpeed(float newSpeed) {
        setSpeedNative(handle, newSpeed);
    }

    public void setVolume(float newVolume) {
        setVolumeNative(handle, newVolume);
    }

    public void setRate(float newRate) {
        setRateNative(handle, newRate);
    }

    /**
     * Releases the native stream referenced by the handle, if any.
     */
    public void close() {
        if (0 != handle) {
            closeNative(handle);
            handle = 0;
        }
    }

    static {
        // The native methods resolve only after this library loads; a missing library throws
        // UnsatisfiedLinkError when the class is first used.
        System.loadLibrary("sonicjni");
    }

    private native long initNative(int sampleRate, int numChannels);
    private native boolean putShortsNative(long handle, short[] samples, int numSamples);
    private native void flushNative(long handle);
    private native int availableBytesNative(long handle);
    private native int receiveBytesNative(long handle, byte[] samples, int maxBytes);
    private native void setSpeedNative(long handle, float speed);
    private native void setVolumeNative(long handle, float volume);
    private native void setPitchNative(long handle, float pitch);
    private native void setRateNative(long handle, float rate);
    private native void closeNative(long handle);
}
