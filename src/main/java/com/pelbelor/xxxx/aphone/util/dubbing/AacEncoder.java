/*
 * Encodes a raw PCM file into an AAC-LC file with ADTS headers using an Android MediaCodec
 * encoder. Create the encoder with from(pcmPath), then call encodeTo(aacPath) with the
 * destination. One loop alternates between feeding 8 KiB chunks of the file into input buffers and
 * draining encoded frames. Each drained frame gets a 7-byte ADTS header written in front of it.
 * The codec is stopped and released in a finally block, even if reading or writing throws.
 */
package com.pelbelor.xxxx.aphone.util.dubbing;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Encodes raw PCM in the dubbing format of {@link AudioFormatUtils} (16 kHz, mono, 16-bit) into
 * an AAC-LC file with ADTS headers.
 */
public class AacEncoder {
    /**
     * Each dequeue waits at most 10 ms. The loop therefore keeps switching between filling inputs
     * and draining outputs instead of blocking on one side.
     */
    private static final long TIMEOUT_US = 10000;
    /** ADTS sampling frequency index of 16000 Hz. */
    private static final int FREQ_INDEX_16K = 8;

    private final String pcmPath;

    private AacEncoder(String pcmPath) {
        this.pcmPath = pcmPath;
    }

    public static AacEncoder from(String pcmPath) {
        return new AacEncoder(pcmPath);
    }

    /**
     * Opening the output with FileOutputStream truncates any existing file at aacPath. An
     * IOException from either file, or from the codec, propagates to the caller.
     */
    public void encodeTo(String aacPath) throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC,
                AudioFormatUtils.SAMPLE_RATE, AudioFormatUtils.CHANNEL_COUNT);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, AudioFormatUtils.BIT_RATE);
        // Input buffers are at least 16 KiB, so an 8 KiB chunk always fits. The read is still
        // capped at buffer.remaining().
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16 * 1024);
        MediaCodec codec = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        long bytesRead = 0;
        // Used to turn the byte count into a presentation time. If this returns 32000 (16 kHz,
        // mono, 16-bit, per the class comment), then after 64000 bytes the timestamp is 64000 *
        // 1000000 / 32000 = 2,000,000 µs. The 1000000L keeps the product in long arithmetic.
        int bytesPerSecond = AudioFormatUtils.durationToPcmBytes(1000);
        try (InputStream in = new FileInputStream(pcmPath);
             OutputStream out = new BufferedOutputStream(new FileOutputStream(aacPath))) {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            byte[] chunk = new byte[8 * 1024];
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    int index = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(index);
                        buffer.clear();
                        int n = in.read(chunk, 0, Math.min(chunk.length, buffer.remaining()));
                        long timeUs = bytesRead * 1000000L / bytesPerSecond;
                        // End of file, or an empty read, sends an empty buffer flagged end of
                        // stream. An empty PCM file sends it on the very first buffer.
                        if (n <= 0) {
                            codec.queueInputBuffer(index, 0, 0, timeUs, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            buffer.put(chunk, 0, n);
                            codec.queueInputBuffer(index, 0, n, timeUs, 0);
                            bytesRead += n;
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (outIndex >= 0) {
                    // Codec-config buffers are skipped because the ADTS header repeats profile,
                    // rate and channels on every frame.
                    boolean config = (info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                    if (!config && info.size > 0) {
                        ByteBuffer buffer = codec.getOutputBuffer(outIndex);
                        // The length passed to the header counts the header's own 7 bytes plus the
                        // AAC payload.
                        byte[] frame = new byte[info.size + 7];
                        writeAdtsHeader(frame, frame.length);
                        buffer.position(info.offset);
                        buffer.get(frame, 7, info.size);
                        out.write(frame);
                    }
                    // Every dequeued buffer is released, written or not; otherwise the codec would
                    // run out of output buffers.
                    codec.releaseOutputBuffer(outIndex, false);
                    // Only the end-of-stream flag on an output buffer ends the loop, so all frames
                    // are drained after input ends.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
        } finally {
            codec.stop();
            codec.release();
        }
    }

    /** The 7-byte ADTS header of one AAC-LC frame (MPEG-4, no CRC). */
    private static void writeAdtsHeader(byte[] frame, int frameLength) {
        int profile = 2; // AAC LC
        int channels = AudioFormatUtils.CHANNEL_COUNT;
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        // With profile 2, index 8 and one channel: (1 << 6) + (8 << 2) + (1 >> 2) = 64 + 32 + 0 =
        // 96.
        frame[2] = (byte) (((profile - 1) << 6) + (FREQ_INDEX_16K << 2) + (channels >> 2));
        // The 13-bit frame length is spread over three bytes. Bits 12-11 go here, bits 10-3 in the
        // next byte, bits 2-0 in the top of the byte after. For 300: 0 here, then 37, then (4 <<
        // 5) + 0x1F = 159.
        frame[3] = (byte) (((channels & 3) << 6) + (frameLength >> 11));
        frame[4] = (byte) ((frameLength & 0x7FF) >> 3);
        frame[5] = (byte) (((frameLength & 7) << 5) + 0x1F);
        frame[6] = (byte) 0xFC;
    }
}
