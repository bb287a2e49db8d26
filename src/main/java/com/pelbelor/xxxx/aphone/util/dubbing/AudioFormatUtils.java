package com.pelbelor.xxxx.aphone.util.dubbing;

public class AudioFormatUtils {

    // 采样率
    public static final int SAMPLE_RATE = 16000;

    // 声道数
    public static final int CHANNEL_COUNT = 1;

    // 比特率
    public static final int BIT_RATE = 192000;

    // 比特精度
    public static final int BITS_PER_SAMPLE = 16;

    public static int getBitsPerByte() {
        return 8;
    }

    /**
     * duration is in milliseconds. 1000 ms at 16 kHz, 16-bit mono gives 16000 × 2 × 1 = 32000
     * bytes.
     */
    public static int durationToPcmBytes(int duration) {
        // 将时长转换为 PCM 数据的字节数
        return calculatePcmBytes(duration, BITS_PER_SAMPLE, SAMPLE_RATE, CHANNEL_COUNT);
    }

    public static int calculatePcmBytes(int duration, int bitsPerSample, int sampleRate, int channelCount) {
        // 计算 PCM 数据的字节数
        int bytesPerSample = bitsPerSample / getBitsPerByte();
        int samplesPerSecond = sampleRate;
        // The cast truncates partial samples: 1 ms at 22050 Hz gives 22.05 → 22.
        int totalSamples = (int) ((duration / 1000.0f) * samplesPerSecond);
        int totalBytes = totalSamples * bytesPerSample * channelCount;
        return totalBytes;
    }

    /** Bytes of PCM that a time in ms takes, as offsets into the dubbing tracks. */
    public static int timeToBytes(int time) {
        return durationToPcmBytes(time);
    }
}
