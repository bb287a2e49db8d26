/*
 * Decodes the first audio track of a media file into 16 kHz mono 16-bit little-endian PCM. A
 * MediaExtractor feeds compressed samples to a MediaCodec decoder. Each decoded buffer passes
 * through a Resampler, which averages the channels to mono and linearly interpolates to
 * AudioFormatUtils.SAMPLE_RATE, then the result is written to pcmPath. The Resampler keeps its
 * fractional position and last sample across buffers, so the blocks join without gaps. Codec and
 * extractor are released in a finally block.
 */
package com.pelbelor.xxxx.aphone.util.dubbing;

import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Decodes an audio file (mp3, aac, m4a ...) into raw PCM in the dubbing format of
 * {@link AudioFormatUtils}: 16 kHz, mono, 16-bit little endian.
 */
public class AudioDecoder {
    private static final long TIMEOUT_US = 10000;

    private final String sourcePath;

    private AudioDecoder(String sourcePath) {
        this.sourcePath = sourcePath;
    }

    public static AudioDecoder from(String sourcePath) {
        return new AudioDecoder(sourcePath);
    }

    public void decodeTo(String pcmPath) throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        extractor.setDataSource(sourcePath);
        MediaFormat format = null;
        // Only the first track whose mime starts with "audio/" is selected. Any other tracks are
        // ignored.
        for (int i = 0; i < extractor.getTrackCount(); i++) {
            MediaFormat f = extractor.getTrackFormat(i);
            String mime = f.getString(MediaFormat.KEY_MIME);
            if (mime != null && mime.startsWith("audio/")) {
                extractor.selectTrack(i);
                format = f;
                break;
            }
        }
        // The extractor is released here by hand because the finally block that releases it has
        // not been entered yet.
        if (format == null) {
            extractor.release();
            throw new IOException("no audio track in " + sourcePath);
        }
        // This rate and channel count come from the container. They serve until the decoder
        // reports its own output format.
        int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
        int channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
        MediaCodec codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
        codec.configure(format, null, null, 0);
        codec.start();
        Resampler resampler = new Resampler(sampleRate, channels);
        try (OutputStream out = new BufferedOutputStream(new FileOutputStream(pcmPath))) {
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        ByteBuffer buffer = codec.getInputBuffer(in);
                        // A negative size means the extractor has no more samples. An empty
                        // end-of-stream buffer is queued after that.
                        int size = extractor.readSampleData(buffer, 0);
                        if (size < 0) {
                            codec.queueInputBuffer(in, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            codec.queueInputBuffer(in, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }
                int outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                // The decoder's actual output rate and channels replace the container's. The new
                // Resampler starts at position 0 with last = 0.
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    MediaFormat outFormat = codec.getOutputFormat();
                    resampler = new Resampler(outFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE),
                            outFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT));
                } else if (outIndex >= 0) {
                    ByteBuffer buffer = codec.getOutputBuffer(outIndex);
                    if (info.size > 0 && buffer != null) {
                        buffer.position(info.offset);
                        buffer.limit(info.offset + info.size);
                        // The decoded bytes are read as 16-bit little-endian samples, limited to
                        // the valid range of this buffer.
                        out.write(resampler.convert(buffer.slice().order(ByteOrder.LITTLE_ENDIAN)));
                    }
                    codec.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        outputDone = true;
                    }
                }
            }
        } finally {
            codec.stop();
            codec.release();
            extractor.release();
        }
    }

    /** Mixes the channels down to one and resamples (linear) to the dubbing rate. */
    private static class Resampler {
        /**
         * At least 1, so a missing or zero channel count never divides by zero.
         */
        private final int channels;
        /**
         * Input frames consumed per output sample. For example, 44100 / 16000 = 2.75625, and 16000
         * input gives 1.0.
         */
        private final double step;
        /**
         * Read position within the current block, carried from one block to the next. It may start
         * above 0 when the previous block ended between samples.
         */
        private double position;
        /**
         * Last mono sample of the previous block. It serves as the left neighbour when position
         * falls inside the first frame.
         */
        private short last;

        Resampler(int sampleRate, int channels) {
            this.channels = Math.max(channels, 1);
            this.step = sampleRate / (double) AudioFormatUtils.SAMPLE_RATE;
        }

        byte[] convert(ByteBuffer pcm) {
            // Bytes that do not fill a whole frame are dropped.
            int frames = pcm.remaining() / 2 / channels;
            short[] mono = new short[frames];
            for (int i = 0; i < frames; i++) {
                int sum = 0;
                for (int c = 0; c < channels; c++) {
                    sum += pcm.getShort();
                }
                // Integer average of the channels, truncated toward zero.
                mono[i] = (short) (sum / channels);
            }
            // Enough room for every sample the loop can produce. For 1024 frames at step 2.75625,
            // that is (int) (371.5 + 2) = 373 samples, which is 746 bytes.
            ByteBuffer out = ByteBuffer.allocate((int) (frames / step + 2) * 2).order(ByteOrder.LITTLE_ENDIAN);
            // position runs over this block's frames; the frame before the block is 'last'.
            while (position < frames) {
                int index = (int) position;
                double frac = position - index;
                // Interpolation runs between frame index - 1 and frame index. Position 2.5 gives
                // the midpoint of mono[1] and mono[2]; position 0.5 blends last with mono[0].
                short before = index == 0 ? last : mono[index - 1];
                short after = mono[index];
                out.putShort((short) (before + (after - before) * frac));
                position += step;
            }
            // The overshoot carries into the next block. Ending at 1025.3 with 1024 frames leaves
            // 1.3.
            position -= frames;
            // An empty block leaves last unchanged.
            if (frames > 0) {
                last = mono[frames - 1];
            }
            // Only the bytes actually written are copied out, so the array may be shorter than the
            // allocation.
            byte[] bytes = new byte[out.position()];
            out.flip();
            out.get(bytes);
            return bytes;
        }
    }
}
