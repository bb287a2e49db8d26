package com.pelbelor.xxxx.aphone.util.dubbing;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

/**
 * Lays a recorded sentence (PCM of {@link AudioFormatUtils}) over the background track of a
 * dubbing: inside the sentence's slot the output is recording plus background, clipped to
 * 16 bits; everything outside the slot stays as the output file has it.
 */
public class MultiAudioMixer {
    private static final MultiAudioMixer INSTANCE = new MultiAudioMixer();

    public static MultiAudioMixer getInstance() {
        return INSTANCE;
    }

    /**
     * @param voice      the recorded sentence
     * @param background the background track alone
     * @param output     the dubbing being built (a copy of the background to begin with)
     * @param offset     byte position of the sentence's slot
     * @param length     bytes of the slot; a longer recording is cut to it
     */
    public synchronized void mix(File voice, File background, File output, int offset, int length) {
        try (InputStream voiceIn = new FileInputStream(voice);
             RandomAccessFile backgroundIn = new RandomAccessFile(background, "r");
             RandomAccessFile out = new RandomAccessFile(output, "rw")) {
            byte[] voiceBytes = new byte[length];
            int read = 0;
            int n;
            while (read < length && (n = voiceIn.read(voiceBytes, read, length - read)) > 0) {
                read += n;
            }
            read -= read % 2;
            byte[] backgroundBytes = new byte[read];
            if (offset < backgroundIn.length()) {
                backgroundIn.seek(offset);
                backgroundIn.read(backgroundBytes, 0, (int) Math.min(read, backgroundIn.length() - offset));
            }
            byte[] mixed = new byte[read];
            for (int i = 0; i < read; i += 2) {
                int v = (short) ((voiceBytes[i] & 0xFF) | (voiceBytes[i + 1] << 8));
                int b = (short) ((backgroundBytes[i] & 0xFF) | (backgroundBytes[i + 1] << 8));
                int sum = Math.max(Short.MIN_VALUE, Math.min(Short.MAX_VALUE, v + b));
                mixed[i] = (byte) sum;
                mixed[i + 1] = (byte) (sum >> 8);
            }
            out.seek(offset);
            out.write(mixed);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
