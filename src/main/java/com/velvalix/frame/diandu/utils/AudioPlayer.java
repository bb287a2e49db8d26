/*
 * Plays audio files through an AudioTrack on a background DecodeThread and reports back to a
 * PlayerListener on the main thread. Each play call cancels the running DecodeThread and builds a
 * new one. The thread's constructor copies the file through DecodeInputStream into a cache
 * directory on the caller's thread. Its run() then opens that copy with NativeLib, passes decoded
 * PCM through Sonic for speed control and writes it to the shared audioTrack field. The static
 * LOCK serializes run() bodies, so a new thread waits until the previous one has released its
 * track. Worker events travel as Handler messages with what codes 0 to 5, and pause, resume and
 * the run loop's teardown synchronize on the player instance.
 */
package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.velvalix.frame.diandu.jni.NativeLib;
import com.velvalix.frame.diandu.jni.Sonic;
import com.velvalix.frame.diandu.view.ToastUtil;
import com.velvalix.frame.pepbook.decode.DecodeInputStream;

import config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class AudioPlayer implements Handler.Callback {
    /**
     * Static, so it serializes DecodeThread.run() across every AudioPlayer instance, not only
     * within one.
     */
    private static final Object LOCK;

    static {
        LOCK = new Object();
    }

    private Context context;
    /**
     * Current decoding session; replaced on every play call after the old one is cancelled, and
     * set to null by stopPlayback and stop.
     */
    private DecodeThread decodeThread;
    private PlaybackThread playbackThread;
    private Handler handler;
    /**
     * Created by initAudioTrack on the decode thread and set to null at the end of each run, so it
     * is null whenever no session holds a track; getPlayState, pause and resume guard against
     * that.
     */
    private AudioTrack audioTrack;
    private AudioManager audioManager;
    /**
     * Changes only when the system grants a request or abandon, or through focusListener, so a
     * refused request leaves it false and the next play asks again.
     */
    private boolean hasAudioFocus;
    /**
     * Registered by requestFocus; a permanent loss cancels decoding and clears the flag, a gain
     * sets it, and every change is reported to the listener with the resulting flag.
     */
    private AudioManager.OnAudioFocusChangeListener focusListener = new AudioManager.OnAudioFocusChangeListener() {
        public void onAudioFocusChange(int focusChange) {
            Log.i("AudioPlayer", "audio focus change: " + focusChange);
            // Transient losses leave playback and the flag unchanged, but the listener is still
            // notified.
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                AudioPlayer.this.stopPlayback();
                AudioPlayer.this.hasAudioFocus = false;
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                AudioPlayer.this.hasAudioFocus = true;
            }
            if (AudioPlayer.this.listener != null) {
                AudioPlayer.this.listener.onFocusChanged(AudioPlayer.this.hasAudioFocus);
            }
        }
    };
    /**
     * Set by initAudioTrack and read by run() to size its decode buffers.
     */
    private int minBufferSize;
    private PlayerListener listener;

    public AudioPlayer(Context context, File file) {
        this.context = context;
        // The handler runs on the main looper with this object as callback, so every listener
        // method is called on the main thread whichever thread posted the message.
        this.handler = new Handler(context.getMainLooper(), this);
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    /**
     * Integer percentage: volume 2 of max 15 gives 200 / 15 = 13, below 15, so the toast shows; 3
     * of 15 gives 20 and nothing shows. The maxVolume check avoids division by zero.
     */
    private void checkVolume() {
        AudioManager am = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int volume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (maxVolume > 0 && ((volume * 100) / maxVolume) < 15) {
            ToastUtil.makeToastWithDuration(context.getApplicationContext(), "音量偏小，请调节", 0).show();
        }
    }

    /**
     * Only acts while focus is held, and clears the flag only when the system grants the abandon.
     */
    private void abandonFocus() {
        if (hasAudioFocus) {
            int result = audioManager.abandonAudioFocus(focusListener);
            Log.i("AudioPlayer", "abandonAudioFocus:" + result);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = false;
            }
        }
    }

    private void requestFocus() {
        if (!hasAudioFocus) {
            int result = audioManager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            Log.i("AudioPlayer", "requestFocus:" + result);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                hasAudioFocus = true;
            }
        }
    }

    /**
     * 1 maps to mono; every other count, including 0, maps to stereo.
     */
    private int toChannelConfig(int channels) {
        return channels == 1 ? AudioFormat.CHANNEL_OUT_MONO : AudioFormat.CHANNEL_OUT_STEREO;
    }

    /**
     * Mode 1 yields two channels, mode 3 yields one when extMode is 0 and two otherwise, and every
     * other mode yields one.
     */
    private static int toChannelCount(int mode, int extMode) {
        switch (mode) {
            case 1:
                return 2;
            case 3:
                return extMode == 0 ? 1 : 2;
            default:
                return 1;
        }
    }

    /**
     * Treats bitrate as bits per second: bytes * 8 gives bits and * 1000 gives milliseconds. For
     * 160000 bytes at 128000 this is 160000 * 8000 / 128000 = 10000 ms. A zero bitrate would
     * divide by zero, which run() rules out before calling it.
     */
    private static int bytesToMillis(long bytes, long bitrate) {
        return (int) (bytes * 8000L / bitrate);
    }

    /**
     * Inverse of bytesToMillis: 10000 ms at 128000 gives 10000 * 128000 / 8000 = 160000 bytes; the
     * cast to long comes first so the product does not overflow int.
     */
    private static long millisToBytes(int millis, long bitrate) {
        return (long) millis * bitrate / 8000L;
    }

    /**
     * Runs on the decode thread. getMinBufferSize reports errors as negative values, so anything
     * below 1 falls back to 1024. Any previous track is released before the new streaming track
     * replaces it, and play() is called at once so writes from the decode loop are heard as they
     * arrive.
     */
    private void initAudioTrack(int sampleRate, int channels) {
        int channelConfig = toChannelConfig(channels);
        this.minBufferSize = AudioTrack.getMinBufferSize(sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT);
        Log.i("AudioPlayer", "initAudioTrack, minSize=" + this.minBufferSize);
        if (this.minBufferSize < 1) {
            this.minBufferSize = 1024;
        }
        if (this.audioTrack != null) {
            this.audioTrack.release();
        }
        this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, sampleRate, channelConfig, AudioFormat.ENCODING_PCM_16BIT, this.minBufferSize, AudioTrack.MODE_STREAM);
        this.audioTrack.play();
    }

    /**
     * Files that are missing or shorter than 100 bytes are rejected without opening them.
     * Otherwise the first three bytes are read, and the file is accepted when the first byte has
     * all bits set or the three bytes equal a fixed tag. A failed open or read leaves result
     * false, and the finally block closes the stream once it was opened.
     */
    private static boolean isValidMp3(File file) {
        if (!file.exists() || file.length() < 100) {
            return false;
        }
        boolean result = false;
        FileInputStream stream = null;
        try {
            FileInputStream stream2 = new FileInputStream(file);
            stream = stream2;
            byte[] head = new byte[3];
            if (stream2.read(head, 0, head.length) != -1) {
                if ((head[0] & 255) == 255 || ((head[0] == 73 && head[1] == 68 && head[2] == 51))) {
                    result = true;
                }
                stream.close();
                return result;
            }
            stream.close();
            return false;
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return result;

    }

    /**
     * Cancels decoding without giving up audio focus, unlike stop(). The thread sees the flag
     * after its current chunk, then stops and releases the track itself.
     */
    public void stopPlayback() {
        if (this.decodeThread != null) {
            this.decodeThread.cancel();
            this.decodeThread = null;
        }
    }

    /**
     * Falls back to STOPPED when no track exists, which is also the state after a session ends
     * because it nulls the track.
     */
    public int getPlayState() {
        if (this.audioTrack != null) {
            return this.audioTrack.getPlayState();
        }
        return AudioTrack.PLAYSTATE_STOPPED;
    }

    public void setListener(PlayerListener listener) {
        this.listener = listener;
    }

    @Override // android.os.Handler.Callback
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                if (this.listener != null) {
                    this.listener.onError((String) msg.obj);
                }
                return true;

            case 1:
                if (this.listener != null) {
                    this.listener.onStateChanged(msg.arg1);
                }
                return true;

            case 2:
                if (this.listener != null) {
                    this.listener.onProgress(msg.arg1, msg.arg2);
                }
                return true;

            case 3:
                if (this.listener != null) {
                    this.listener.onPrepared(msg.arg1);
                }
                return true;

            case 4:
                if (this.listener != null) {
                    this.listener.onPlaybackComplete();
                }
                return true;

            case 5:
                Log.i("AudioPlayer", "MSG_PAUSE");
                pause();
                return true;
        }
        return false;
    }

    /**
     * Starts at byte 0 with no pause point, so run() derives a start time of 0 and schedules no
     * pause.
     */
    public void play(File file) {
        playFromPosition(file, 0L, file.length());
    }

    /**
     * Plays from startTimeMs and, when pauseTimeMs is later, schedules a pause at that point. The
     * old thread is cancelled before the new one is built, and the new run() waits on LOCK until
     * the old one has torn down its track. Building DecodeThread copies the file into the cache on
     * this calling thread.
     */
    public void playFile(File file, int startTimeMs, int pauseTimeMs) {
        Log.i("AudioPlayer", "playFile: " + startTimeMs + "->" + pauseTimeMs);
        checkVolume();
        if (this.decodeThread != null) {
            this.decodeThread.cancel();
            this.decodeThread = null;
        }
        long fileSize = file.length();
        requestFocus();
        this.decodeThread = new DecodeThread(file, fileSize, startTimeMs, pauseTimeMs);
        this.decodeThread.start();
    }

    /**
     * Byte-offset variant used by play(); startPos goes straight to the native decoder and the
     * start time is derived from it.
     */
    private void playFromPosition(File file, long startPos, long totalSize) {
        Log.i("AudioPlayer", "playFileFromPosition: " + startPos);
        if (this.decodeThread != null) {
            this.decodeThread.cancel();
            this.decodeThread = null;
        }
        requestFocus();
        this.decodeThread = new DecodeThread(file, startPos, totalSize);
        this.decodeThread.start();
    }

    /**
     * The PLAYING check comes first and short-circuits, so a null track is never dereferenced
     * here. Once paused, the decode loop stops reading and polls every 100 ms until resume() or a
     * cancel.
     */
    public synchronized void pause() {
        Log.i("AudioPlayer", "pause__________" + getPlayState());
        if (getPlayState() != AudioTrack.PLAYSTATE_PLAYING || this.audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
            return;
        }
        Log.i("AudioPlayer", "pause__________PLAYSTATE_PLAYING");
        try {
            this.audioTrack.pause();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        Message msg = this.handler.obtainMessage(1);
        msg.arg1 = AudioTrack.PLAYSTATE_PAUSED;
        this.handler.sendMessage(msg);
    }

    /**
     * Like stopPlayback, but also abandons audio focus.
     */
    public void stop() {
        // playbackThread is never assigned, so this branch is not reached
        if (this.playbackThread != null) {
            this.playbackThread.cancel();
            throw null;
        }
        if (this.decodeThread != null) {
            this.decodeThread.cancel();
            this.decodeThread = null;
        }
        abandonFocus();
    }

    /**
     * Only a paused, initialized track is restarted; the decode loop resumes reading on its next
     * check. IllegalStateException from the track is logged and swallowed.
     */
    public synchronized void resume() {
        try {
            Log.i("AudioPlayer", "resume__________" + getPlayState());
            if (getPlayState() != AudioTrack.PLAYSTATE_PAUSED || this.audioTrack.getState() != AudioTrack.STATE_INITIALIZED) {
                return;
            }
            Log.i("AudioPlayer", "resume__________PLAYSTATE_PAUSED");
            this.audioTrack.play();
            Message msg = this.handler.obtainMessage(1);
            msg.arg1 = AudioTrack.PLAYSTATE_PLAYING;
            this.handler.sendMessage(msg);
        } catch (IllegalStateException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Every method is called on the main thread through handleMessage.
     */
    public interface PlayerListener {
        void onStateChanged(int state);

        void onProgress(int currentMs, int totalMs);

        void onPrepared(int arg);

        void onPlaybackComplete();

        void onError(String message);

        void onFocusChanged(boolean hasFocus);
    }

    /**
     * One playback session: the constructor prepares the decoded copy, run() plays it once, and
     * cancel() ends it; each play call creates a new instance.
     */
    private class DecodeThread extends Thread {
        private File sourceFile;
        private File decodedFile;
        private long startPos;
        private long fileLength;
        private int totalDurationMs;
        private boolean cancelled;
        private int startTimeMs;
        private int pauseTimeMs;
        private int playedTimeMs;
        private int sampleRate;
        private long bitrate;
        private int channels;

        /**
         * Byte-offset constructor used by playFromPosition. fileLength falls back to the passed
         * value only if reading the file length throws.
         */
        DecodeThread(File sourceFile, long startPos, long fileLength) {
            this.sourceFile = sourceFile;
            this.decodedFile = prepareDecodedFile(sourceFile);
            this.startPos = startPos;
            try {
                this.fileLength = sourceFile.length();
            } catch (Exception ex) {
                ex.printStackTrace();
                this.fileLength = fileLength;
            }
        }

        /**
         * Time-based constructor used by playFile. startPos stays 0, so run() converts startTimeMs
         * into a byte offset when it is non-zero; currentPosition is the fallback length.
         */
        DecodeThread(File file, long currentPosition, int startTimeMs, int pauseTimeMs) {
            super("AudioThread");
            this.decodedFile = prepareDecodedFile(file);
            try {
                this.fileLength = file.length();
            } catch (Exception ex) {
                ex.printStackTrace();
                this.fileLength = currentPosition;
            }
            this.startTimeMs = startTimeMs;
            this.pauseTimeMs = pauseTimeMs;
        }

        /**
         * Cached copies live in cacheDir/audio_d_temp under the source's name, so a non-empty copy
         * from an earlier play is reused without decoding again and an empty one is deleted and
         * rebuilt. Sources with the same name in different directories share one entry. Any
         * exception returns the source file itself, which run() then validates.
         */
        File prepareDecodedFile(File file) {
            try {
                String tempDir = AudioPlayer.this.context.getCacheDir() + File.separator + "audio_d_temp";
                File dir = new File(tempDir);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File tempFile = new File(tempDir, file.getName());
                // Pruning runs before the lookup, and it keeps the entry for this file.
                cleanCache(dir, tempFile);
                if (tempFile.exists()) {
                    if (tempFile.length() > 0) {
                        return tempFile;
                    }
                    tempFile.delete();
                }
                FileInputStream inputStream = new FileInputStream(file);
                DecodeInputStream decodeInputStream = new DecodeInputStream(inputStream);
                CommonUtils.copyStreamToFile(decodeInputStream, tempFile);
                Log.i("AudioPlayer", "file size is" + tempFile.length());
                return tempFile;
            } catch (Exception ex) {
                ex.printStackTrace();
                return file;
            }
        }

        /**
         * Also drops progress messages already queued, so the listener gets no stale progress;
         * run() additionally stops posting progress once the flag is set.
         */
        void cancel() {
            this.cancelled = true;
            AudioPlayer.this.handler.removeMessages(2);
        }

        /**
         * Only acts when the directory holds more than 10 entries; it then deletes every entry
         * whose name differs, ignoring case, from the current file's, so at most that one
         * survives.
         */
        void cleanCache(File cacheDir, File file) {
            if (cacheDir.listFiles() == null || cacheDir.listFiles().length <= 10) {
                return;
            }
            for (File cacheFile : cacheDir.listFiles()) {
                if (!cacheFile.getName().equalsIgnoreCase(file.getName())) {
                    cacheFile.delete();
                }
            }
        }

        /**
         * Holds LOCK for the whole session: validate the cached copy, open it with NativeLib at
         * startPos, read sample rate, channels and bitrate, resolve start position and time,
         * create the track and Sonic, schedule the optional pause, then decode and write until
         * data runs out or cancel() is called, and finally release the track and report the end.
         * Each failure path posts a what 0 error message and returns.
         */
        @Override
        public void run() {
            int init;
            int available;
            synchronized (AudioPlayer.LOCK) {
                Log.i("AudioPlayer", "***audio thread start****");
                NativeLib audioFile = new NativeLib();
                boolean startFromBeginning = true;
                Log.i("AudioPlayer", "startPos=" + this.startPos + ", startTimeMs=" + this.startTimeMs);
                try {
                    // An invalid copy is deleted along with the source file before the error is
                    // posted.
                    if (!AudioPlayer.isValidMp3(this.decodedFile)) {
                        this.decodedFile.delete();
                        this.sourceFile.delete();
                        Log.e("AudioPlayer", "invalid file");
                        Message msg = AudioPlayer.this.handler.obtainMessage(0);
                        msg.obj = "无效的音频文件";
                        AudioPlayer.this.handler.sendMessage(msg);
                        return;
                    }
                    Log.i("AudioPlayer", "file length=" + this.decodedFile.length());
                    // init returns -1 when the decoder cannot open the file at that offset; an
                    // exception is treated the same way.
                    init = audioFile.init(this.decodedFile.getAbsolutePath(), this.startPos);
                } catch (Exception ex) {
                    Log.e("AudioPlayer", "can't init NativeMP3Decoder");
                    init = -1;
                }
                if (init == -1) {
                    Log.e("AudioPlayer", "can't open file '" + this.decodedFile + "'");
                    Message msg2 = AudioPlayer.this.handler.obtainMessage(0);
                    msg2.obj = "无法播放文件";
                    AudioPlayer.this.handler.sendMessage(msg2);
                    if (this.decodedFile.exists() && this.decodedFile.delete()) {
                        Log.e("AudioPlayer", "delete file");
                        return;
                    }
                    return;
                }
                this.sampleRate = audioFile.getAudioSamplerate();
                this.channels = AudioPlayer.toChannelCount(audioFile.getMode(), audioFile.getExtMode());
                this.bitrate = audioFile.getAudioBitrate();
                Log.i("AudioPlayer", "sampleRate=" + this.sampleRate + ", bitrate=" + this.bitrate + ", channels=" + this.channels);
                // A zero bitrate would make bytesToMillis and millisToBytes divide by zero, so
                // playback stops here and the cached copy is deleted.
                if (this.bitrate == 0) {
                    audioFile.closeAudioFile();
                    Message msg3 = AudioPlayer.this.handler.obtainMessage(0);
                    msg3.obj = "播放失败请重试";
                    AudioPlayer.this.handler.sendMessage(msg3);
                    if (this.decodedFile.exists() && this.decodedFile.delete()) {
                        Log.e("AudioPlayer", "bitrate = 0, delete file");
                        return;
                    }
                    return;
                }
                // Estimated from the file length at the reported bitrate: 3840000 bytes at 128000
                // gives 240000 ms.
                this.totalDurationMs = AudioPlayer.bytesToMillis(this.fileLength, this.bitrate);
                // A given byte offset, or no start time, defines the start time (0 bytes gives 0
                // ms). Otherwise the start time defines the offset: 5000 ms at 128000 gives 80000
                // bytes, and the decoder opened at 0 above is reopened there. An offset at or past
                // the decoded file's end is an error and the cached copy is deleted.
                if (this.startPos != 0 || this.startTimeMs == 0) {
                    this.startTimeMs = AudioPlayer.bytesToMillis(this.startPos, this.bitrate);
                    Log.i("AudioPlayer", "startTimeMs=" + this.startTimeMs);
                } else {
                    this.startPos = AudioPlayer.millisToBytes(this.startTimeMs, this.bitrate);
                    Log.i("AudioPlayer", "startPos=" + this.startPos);
                    if (this.startPos < this.decodedFile.length()) {
                        audioFile.closeAudioFile();
                        if (audioFile.init(this.decodedFile.getAbsolutePath(), this.startPos) == -1) {
                            Log.e("AudioPlayer", "can't open file '" + this.decodedFile + "'");
                            Message msg4 = AudioPlayer.this.handler.obtainMessage(0);
                            msg4.obj = "无法播放文件";
                            AudioPlayer.this.handler.sendMessage(msg4);
                            return;
                        }
                    } else {
                        audioFile.closeAudioFile();
                        Message msg5 = AudioPlayer.this.handler.obtainMessage(0);
                        msg5.obj = "文件出错，请重试";
                        AudioPlayer.this.handler.sendMessage(msg5);
                        if (this.decodedFile.exists() && this.decodedFile.delete()) {
                            Log.e("AudioPlayer", "file error, delete file");
                            return;
                        }
                        return;
                    }
                }
                Sonic sonic;
                try {
                    // The track is created on this thread and stored in the shared field read by
                    // pause, resume and getPlayState.
                    AudioPlayer.this.initAudioTrack(this.sampleRate, this.channels);
                    Log.i("AudioPlayer", "init sonic");
                    // Sonic takes the current AppConfig.playSpeed, with pitch and rate at 1.0 and
                    // volume at 1.5.
                    sonic = new Sonic(this.sampleRate, this.channels);
                    sonic.setSpeed(AppConfig.playSpeed);
                    sonic.setPitch(1.0f);
                    sonic.setRate(1.0f);
                    sonic.setVolume(1.5f);
                } catch (Exception ex) {
                    ex.printStackTrace();
                    Message msg11 = AudioPlayer.this.handler.obtainMessage(0);
                    msg11.obj = "初始化播放失败";
                    AudioPlayer.this.handler.sendMessage(msg11);
                    audioFile.closeAudioFile();
                    // Released under the player's monitor, the same one pause() and resume() hold.
                    synchronized (AudioPlayer.this) {
                        if (AudioPlayer.this.audioTrack != null) {
                            AudioPlayer.this.audioTrack.release();
                            AudioPlayer.this.audioTrack = null;
                        }
                    }
                    return;
                }
                // minBufferSize is in bytes and each 16-bit sample is one short, hence the
                // halving, with a floor of 1024 samples; the byte buffer holds two bytes per
                // sample. A minimum of 7104 bytes gives 3552 shorts and 7104 bytes.
                int bufferSize = AudioPlayer.this.minBufferSize / 2;
                if (bufferSize < 1024) {
                    bufferSize = 1024;
                }
                short[] audioBuffer = new short[bufferSize];
                byte[] audioBufferByte = new byte[bufferSize * 2];
                Log.i("AudioPlayer", "start play..., size=" + bufferSize);
                Message msg6 = AudioPlayer.this.handler.obtainMessage(1);
                msg6.arg1 = AudioTrack.PLAYSTATE_PLAYING;
                AudioPlayer.this.handler.sendMessage(msg6);
                // A pause still pending from an earlier session is dropped before this session
                // schedules its own.
                AudioPlayer.this.handler.removeMessages(5);
                // The flag stays true only when the pause point lies after the start; play()
                // leaves both at 0, so no pause is scheduled.
                if (this.pauseTimeMs <= this.startTimeMs) {
                    startFromBeginning = false;
                }
                if (startFromBeginning) {
                    Message msg7 = AudioPlayer.this.handler.obtainMessage(5);
                    // The delay is wall-clock time, so the media span is divided by the speed:
                    // start 2000, pause 8000, speed 1.5 gives 6000 / 1.5 = 4000 ms.
                    long sendPauseTime = (long) ((this.pauseTimeMs - this.startTimeMs) / AppConfig.playSpeed);
                    Log.i("AudioPlayer", "will pause after " + sendPauseTime);
                    AudioPlayer.this.handler.sendMessageDelayed(msg7, sendPauseTime);
                }
                available = 0;
                // While paused the loop sleeps instead of decoding; available keeps its last
                // value, so a pause after the first chunk does not end the loop.
                do {
                    if (AudioPlayer.this.getPlayState() == AudioTrack.PLAYSTATE_PAUSED) {
                        try {
                            Log.i("AudioPlayer", "paused, sleep 100");
                            Thread.sleep(100L);
                        } catch (InterruptedException ex2) {
                            ex2.printStackTrace();
                        }
                    } else {
                        available = audioFile.getAudioBuf(audioBuffer, bufferSize);
                        int currentTime = audioFile.getTime();
                        // Read for every chunk, so a change to AppConfig.playSpeed takes effect
                        // during playback.
                        sonic.setSpeed(AppConfig.playSpeed);
                        if (available > 0) {
                            sonic.putShorts(audioBuffer, bufferSize);
                        } else {
                            // Once the decoder returns nothing, flush pushes out what Sonic still
                            // holds; that output is written and the loop then ends.
                            sonic.flush();
                        }
                        int availableBytes = sonic.availableBytes();
                        if (availableBytes > 0) {
                            // Sonic can return more bytes than one input chunk, for example at
                            // speeds below 1, so the buffer grows to fit.
                            if (audioBufferByte.length < availableBytes) {
                                audioBufferByte = new byte[availableBytes];
                            }
                            sonic.receiveBytes(audioBufferByte, availableBytes);
                            // In streaming mode this write blocks until the data is queued, which
                            // paces the loop to the playback rate.
                            AudioPlayer.this.audioTrack.write(audioBufferByte, 0, availableBytes);
                        }
                        // Progress adds the start time to the decoder's getTime value and sends
                        // the estimated total alongside it.
                        this.playedTimeMs = this.startTimeMs + currentTime;
                        if (!this.cancelled) {
                            Message msg8 = AudioPlayer.this.handler.obtainMessage(2);
                            msg8.arg1 = this.playedTimeMs;
                            msg8.arg2 = this.totalDurationMs;
                            AudioPlayer.this.handler.sendMessage(msg8);
                        }
                    }
                } while (!this.cancelled && available > 0);
                // Teardown runs under the player's monitor so pause() and resume() never act on a
                // track being released; afterwards getPlayState reports STOPPED.
                synchronized (AudioPlayer.this) {
                    AudioPlayer.this.audioTrack.flush();
                    AudioPlayer.this.audioTrack.stop();
                    AudioPlayer.this.audioTrack.release();
                    AudioPlayer.this.audioTrack = null;
                }
                audioFile.closeAudioFile();
                Log.i("AudioPlayer", "stop play..., canceled=" + this.cancelled);
                Message msg9 = AudioPlayer.this.handler.obtainMessage(1);
                msg9.arg1 = AudioTrack.PLAYSTATE_STOPPED;
                AudioPlayer.this.handler.sendMessage(msg9);
                // Completion is reported only when the data ran out, not after a cancel; STOPPED
                // is sent in both cases.
                if (!this.cancelled) {
                    Message msg10 = AudioPlayer.this.handler.obtainMessage(4);
                    AudioPlayer.this.handler.sendMessage(msg10);
                }
                Log.i("AudioPlayer", "***audio thread end****");
            }
        }
    }

    private class PlaybackThread extends Thread {
        public void cancel() {
            throw null;
        }
    }
}
