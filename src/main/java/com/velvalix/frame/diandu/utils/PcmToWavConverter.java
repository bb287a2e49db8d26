/*
 * Prefixes raw PCM samples with a standard 44-byte WAV header and copies the samples unchanged
 * after it. header computes the size fields from the format set in the constructor, and
 * convertPcmToWav writes that header and then streams the pcm file in 4 KB blocks.
 */
package com.velvalix.frame.diandu.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Wraps the raw recording of the evaluation engine (16 kHz, mono, 16-bit PCM) into a WAV file.
 */
public class PcmToWavConverter {
    private final int sampleRate;
    private final int channels;
    private final int bitsPerSample;

    public PcmToWavConverter() {
        this(16000, 1, 16);
    }

    public PcmToWavConverter(int sampleRate, int channels, int bitsPerSample) {
        this.sampleRate = sampleRate;
        this.channels = channels;
        this.bitsPerSample = bitsPerSample;
    }

    /** Writes wavPath from pcmPath; false when the files cannot be read or written. */
    public boolean convertPcmToWav(String pcmPath, String wavPath) {
        File pcm = new File(pcmPath);
        // The data size in the header is the pcm file's length taken before copying; a missing pcm
        // file gives length 0 and then fails on opening, which returns false.
        long dataLength = pcm.length();
        try (InputStream in = new FileInputStream(pcm); OutputStream out = new FileOutputStream(wavPath)) {
            out.write(header(dataLength));
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    /** The 44-byte RIFF/WAVE header for dataLength bytes of samples. */
    public byte[] header(long dataLength) {
        // For the default format the byte rate is 16000 * 1 * 16 / 8 = 32000 bytes a second, and a
        // sample frame is 2 bytes.
        long byteRate = (long) sampleRate * channels * bitsPerSample / 8;
        int blockAlign = channels * bitsPerSample / 8;
        byte[] h = new byte[44];
        putAscii(h, 0, "RIFF");
        // The RIFF size counts everything after its own 8 bytes: the 36 remaining header bytes
        // plus the data.
        putInt(h, 4, dataLength + 36);
        putAscii(h, 8, "WAVE");
        putAscii(h, 12, "fmt ");
        // A fmt chunk of 16 bytes with format code 1, plain PCM.
        putInt(h, 16, 16);
        putShort(h, 20, 1);
        putShort(h, 22, channels);
        putInt(h, 24, sampleRate);
        putInt(h, 28, byteRate);
        putShort(h, 32, blockAlign);
        putShort(h, 34, bitsPerSample);
        putAscii(h, 36, "data");
        putInt(h, 40, dataLength);
        return h;
    }

    private static void putAscii(byte[] b, int at, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[at + i] = (byte) s.charAt(i);
        }
    }

    /**
     * Little-endian, low 32 bits only: 32000 is written as 00 7D 00 00.
     */
    private static void putInt(byte[] b, int at, long v) {
        b[at] = (byte) (v & 0xff);
        b[at + 1] = (byte) ((v >> 8) & 0xff);
        b[at + 2] = (byte) ((v >> 16) & 0xff);
        b[at + 3] = (byte) ((v >> 24) & 0xff);
    }

    private static void putShort(byte[] b, int at, int v) {
        b[at] = (byte) (v & 0xff);
        b[at + 1] = (byte) ((v >> 8) & 0xff);
    }
}
