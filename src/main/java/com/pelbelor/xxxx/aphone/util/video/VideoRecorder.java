/*
 * Records video from a camera that opens when the preview surface is created and is released when
 * that surface is destroyed. setSurfaceView has to come before recording, and the output directory
 * and file name must be set before startRecording. Without them, or in picture mode,
 * startRecording returns without doing anything. To record, the camera is unlocked and handed to a
 * MediaRecorder that writes to the output file. Stopping releases the recorder and locks the
 * camera back for preview. camera, recorder and holder are shared state, and each release method
 * sets its field to null so that a second call does nothing.
 */
package com.pelbelor.xxxx.aphone.util.video;

import android.app.Activity;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.File;
import java.io.IOException;

/**
 * Records a video with sound from the back camera, previewed in a SurfaceView. Each recording
 * goes to the output directory under the file name set before it starts; getOutputFile is the
 * file of the running or last recording.
 */
public class VideoRecorder implements SurfaceHolder.Callback {
    /** Capture modes: 0 pictures, 1 video. */
    public static final int MODE_PICTURE = 0;
    public static final int MODE_VIDEO = 1;

    private final Activity activity;
    private int captureMode = MODE_VIDEO;
    private File outputDirectory;
    private String outputFileName;
    /**
     * Set when a recording starts and kept after it stops. The failure paths delete the file but
     * keep this reference. Only discardRecording sets it back to null.
     */
    private File outputFile;
    private SurfaceHolder holder;
    private Camera camera;
    private MediaRecorder recorder;

    public VideoRecorder(Activity activity) {
        this.activity = activity;
    }

    public void setCaptureMode(int captureMode) {
        this.captureMode = captureMode;
    }

    public void setOutputDirectory(File outputDirectory) {
        this.outputDirectory = outputDirectory;
    }

    public void setOutputFileName(String outputFileName) {
        this.outputFileName = outputFileName;
    }

    public File getOutputFile() {
        // Before any recording, or after a discard, this gives the file the next recording would
        // write, built from the current directory and name.
        if (outputFile == null && outputDirectory != null && outputFileName != null) {
            return new File(outputDirectory, outputFileName);
        }
        return outputFile;
    }

    public void setSurfaceView(SurfaceView surfaceView) {
        surfaceView.getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        holder = surfaceHolder;
        // openCamera needs the holder to attach the preview, so the holder is stored first.
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // The recorder is using the camera, so it is stopped before the camera is released. With
        // the holder set to null, openCamera does nothing until a new surface is created.
        stopRecording();
        releaseCamera();
        holder = null;
    }

    public void startRecording() {
        if (captureMode != MODE_VIDEO || outputDirectory == null || outputFileName == null) {
            return;
        }
        if (camera == null) {
            openCamera();
        }
        // openCamera can fail without throwing: with no holder it returns early, and errors from
        // Camera.open are caught. Either way camera stays null.
        if (camera == null) {
            return;
        }
        // Any earlier recorder is stopped and released before a new one takes the camera.
        stopRecording();
        outputFile = new File(outputDirectory, outputFileName);
        recorder = new MediaRecorder();
        // MediaRecorder.setCamera needs an unlocked camera. releaseRecorder locks it again.
        camera.unlock();
        recorder.setCamera(camera);
        // MediaRecorder needs this order: the sources come before setProfile, which sets the
        // output format and encoders, and setProfile comes before the output file. Other orders
        // throw IllegalStateException.
        recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
        recorder.setProfile(CamcorderProfile.get(CamcorderProfile.QUALITY_HIGH));
        // The file is marked to be played rotated by 90 degrees.
        recorder.setOrientationHint(90);
        recorder.setOutputFile(outputFile.getAbsolutePath());
        if (holder != null) {
            recorder.setPreviewDisplay(holder.getSurface());
        }
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // On a failed prepare or start, the recorder is released, the camera is locked back,
            // and the empty file is removed.
            releaseRecorder();
            outputFile.delete();
        }
    }

    public void stopRecording() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // Stopped right after starting: no data was written.
            e.printStackTrace();
            outputFile.delete();
        }
        // This runs whether stop succeeded or threw, so the recorder is always released and the
        // camera relocked.
        releaseRecorder();
    }

    /** Stops any recording and deletes its file. */
    public void discardRecording() {
        stopRecording();
        // The exists check covers a file that an earlier failure path has already deleted.
        if (outputFile != null && outputFile.exists()) {
            outputFile.delete();
        }
        outputFile = null;
    }

    public void release() {
        stopRecording();
        releaseCamera();
    }

    private void openCamera() {
        if (camera != null || holder == null) {
            return;
        }
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(displayOrientation());
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            releaseCamera();
        }
    }

    /**
     * Gives (90 - display degrees + 360) % 360. For example, a display at 180 degrees gives 270,
     * and a display at 0 gives 90.
     */
    private int displayOrientation() {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
            default:
                return 90;
        }
    }

    private void releaseRecorder() {
        if (recorder != null) {
            // The recorder is reset before release so that it leaves its recording state before
            // its resources are freed.
            recorder.reset();
            recorder.release();
            recorder = null;
        }
        if (camera != null) {
            // The camera is locked back for this app's preview. A failure is only logged, and the
            // camera reference is kept.
            try {
                camera.lock();
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            // The preview is stopped before release, and the field is set to null so that
            // openCamera can open the camera again.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
