/*
 * Records microphone audio to a timestamped AMR file in external storage and reports amplitude
 * samples while recording. start prepares the recorder and posts a poller on the handler, which
 * reads the peak amplitude every 200 ms and hands it to the listener. stop ends recording, cancels
 * the poller and returns the file. The recorder field is shared by all three and is null when
 * idle.
 */
package com.pelbelor.livelib.utils;

import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.text.format.DateFormat;

import java.io.File;
import java.io.IOException;
import java.util.Calendar;
import java.util.Locale;

public class AudioRecorder {
    /**
     * The no-argument Handler binds to the Looper of the constructing thread, so the poller runs
     * there.
     */
    private final Handler handler = new Handler();

    private MediaRecorder recorder;
    private File outputFile;

    private AmplitudeListener listener;

    public void setListener(AmplitudeListener listener) {
        this.listener = listener;
    }

    public void start() throws IOException {
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // Returning here leaves recorder null, so a later stop returns the previous
            // outputFile, or null if none was ever set.
            return;
        }
        // 将录制音频存储至外部存储，路径：<外部存储>/1/yyyyMMdd_HHmmss.amr
        String fileName = Environment.getExternalStorageDirectory()
                + File.separator
                + "1"
                + File.separator
                + DateFormat.format("yyyyMMdd_HHmmss", Calendar.getInstance(Locale.CHINA)) + ".amr";
        outputFile = new File(fileName);
        recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // 输出格式，AMR原始音频
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            // 录制音频文件输出的路径
            recorder.setOutputFile(outputFile.getAbsolutePath());

            // 音频文件路径创建
            if (!outputFile.getParentFile().exists()) {
                outputFile.getParentFile().mkdirs();
            }
            outputFile.createNewFile();

            recorder.prepare();
            recorder.start();
            handler.post(amplitudePoller);
        } catch (IOException | RuntimeException e) {
            // On any failure the recorder is released and cleared before rethrowing, so a
            // following stop skips it.
            recorder.release();
            recorder = null;
            throw e;
        }
    }

    public File stop() {
        if (recorder != null) {
            try {
                // 停止录音
                recorder.stop();
            } catch (Throwable e) {
                e.printStackTrace();
                // A failed stop returns null even though the file was created.
                return null;
            } finally {
                // 释放对象
                recorder.release();
                // 设置null对象，为下次录音做准备
                recorder = null;
                // Removing the poller here keeps it from reading a released recorder.
                handler.removeCallbacks(amplitudePoller);
            }
        }
        return outputFile;
    }

    public interface AmplitudeListener {
        void onAmplitude(int current, int db, int level);
    }

    private Runnable amplitudePoller = new Runnable() {
        private int amplitudeDivisor = 500;
        private int levelDivisor = amplitudeDivisor / 100;
        private int pollIntervalMs = 200;

        @Override
        public void run() {
            // 周期循环采集录制振幅
            int amplitude = recorder.getMaxAmplitude() / amplitudeDivisor;
            // getMaxAmplitude gives the peak since the last call, up to 32767. For example, 32767
            // / 500 = 65, 20 * log10(65) ≈ 36 dB, and the level is 36 / 5 = 7. A zero amplitude
            // makes the log negative infinity, and the level then clamps to 0.
            int decibel = (int) (20 * Math.log10(Math.abs(amplitude)));
            int level = decibel / levelDivisor;
            level = level < 0 ? 0 : level;
            if (listener != null) {
                listener.onAmplitude(amplitude, decibel, level);
                // The poller reposts only while a listener is set, so polling stops for good once
                // the listener is cleared.
                handler.postDelayed(amplitudePoller, pollIntervalMs);
            }
        }
    };
}
