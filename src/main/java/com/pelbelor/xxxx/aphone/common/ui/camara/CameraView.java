/*
 * Opens the first back-facing camera into a TextureView preview and takes JPEG pictures through
 * the old Camera API. start() opens the camera and applies the largest picture and preview sizes,
 * focus, flash and rotation. It starts the preview at once if the surface is ready; otherwise the
 * preview's callback starts it when the surface appears. stop() releases the camera and resets the
 * preview and picture flags. takePicture() focuses first when the focus mode needs it, hands the
 * JPEG to every callback and restarts the preview.
 */
package com.pelbelor.xxxx.aphone.common.ui.camara;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Shows the back camera's preview and takes pictures (android.hardware.Camera). start() opens the
 * camera, stop() releases it; callbacks hear when it opened, closed and when a picture (JPEG
 * bytes) was taken. Flash: 0 off, 1 on, 2 torch, 3 auto.
 */
public class CameraView extends FrameLayout {

    private static final String TAG = "CameraView";

    public static final int FLASH_OFF = 0;
    public static final int FLASH_ON = 1;
    public static final int FLASH_TORCH = 2;
    public static final int FLASH_AUTO = 3;

    /**
     * What a CameraView reports; each method does nothing unless overridden.
     */
    public abstract static class Callback {
        public void onCameraOpened(CameraView cameraView) {
        }

        public void onCameraClosed(CameraView cameraView) {
        }

        public void onPictureTaken(CameraView cameraView, byte[] data) {
        }
    }

    /**
     * Callbacks hear events in the order they were added; a callback added twice hears each event
     * twice.
     */
    private final List<Callback> callbacks = new ArrayList<>();
    private final CameraPreview preview;
    private Camera camera;
    /**
     * -1 until start() finds a back camera; the rotation helpers read it, so they can only run
     * after that.
     */
    private int cameraId = -1;
    private int flash = FLASH_OFF;
    /**
     * Keeps startPreview from being called twice, since both start() and the surface callback may
     * try.
     */
    private boolean showingPreview;
    /**
     * Set from takePicture() until the JPEG arrives, so a second tap in between is dropped.
     */
    private boolean takingPicture;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new TextureViewPreview(context, this);
        // The surface can become ready before or after start(); this handles the after case, and
        // the null check skips it while the camera is closed.
        preview.setCallback(() -> {
            if (camera != null) {
                setUpPreview();
                startPreview();
            }
        });
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public boolean isCameraOpened() {
        return camera != null;
    }

    /**
     * Opens the back camera and starts its preview once the surface is ready. Does nothing when
     * the device has no back camera or it cannot be opened.
     */
    public void start() {
        // A second start() keeps the camera already open.
        if (camera != null) {
            return;
        }
        cameraId = findBackCamera();
        if (cameraId < 0) {
            return;
        }
        try {
            // Camera.open throws a RuntimeException when the camera is busy or cannot connect; the
            // error is logged and the view stays closed with no callback.
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            Log.e(TAG, "open camera failed", e);
            camera = null;
            return;
        }
        if (camera == null) {
            return;
        }
        // Parameters and orientation are set before the preview starts, so the first frames
        // already use them.
        applyParameters();
        camera.setDisplayOrientation(displayOrientation());
        if (preview.isReady()) {
            setUpPreview();
            startPreview();
        }
        for (Callback callback : callbacks) {
            callback.onCameraOpened(this);
        }
    }

    public void stop() {
        if (camera == null) {
            return;
        }
        // Both flags are reset so that a later start() can start the preview and take pictures
        // again.
        camera.stopPreview();
        showingPreview = false;
        takingPicture = false;
        camera.release();
        camera = null;
        for (Callback callback : callbacks) {
            callback.onCameraClosed(this);
        }
    }

    public int getFlash() {
        return flash;
    }

    /**
     * Stored even while closed, and applied by start() when the camera opens. A mode the device
     * lacks leaves the previous flash mode in place.
     */
    public void setFlash(int flash) {
        this.flash = flash;
        if (camera != null) {
            applyParameters();
        }
    }

    /**
     * Takes a picture (after an auto focus where the camera supports it) and hands its JPEG bytes
     * to the callbacks; the preview then goes on.
     */
    public void takePicture() {
        if (camera == null || takingPicture) {
            return;
        }
        takingPicture = true;
        String focusMode = camera.getParameters().getFocusMode();
        if (Camera.Parameters.FOCUS_MODE_AUTO.equals(focusMode)
                || Camera.Parameters.FOCUS_MODE_MACRO.equals(focusMode)) {
            // The success flag is ignored, so the picture is taken even if focusing failed.
            camera.autoFocus((success, cam) -> takePictureNow());
        } else {
            takePictureNow();
        }
    }

    private void takePictureNow() {
        if (camera == null) {
            takingPicture = false;
            return;
        }
        // Only the JPEG callback is requested; the shutter and raw callbacks are null.
        camera.takePicture(null, null, (data, cam) -> {
            takingPicture = false;
            for (Callback callback : callbacks) {
                callback.onPictureTaken(CameraView.this, data);
            }
            // The camera stops its preview after a picture, so the preview restarts here if the
            // camera is still open.
            if (camera != null) {
                camera.startPreview();
            }
        });
    }

    private static int findBackCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0, count = Camera.getNumberOfCameras(); i < count; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }

    private void applyParameters() {
        Camera.Parameters parameters = camera.getParameters();
        Camera.Size pictureSize = largest(parameters.getSupportedPictureSizes());
        if (pictureSize != null) {
            parameters.setPictureSize(pictureSize.width, pictureSize.height);
        }
        Camera.Size previewSize = largest(parameters.getSupportedPreviewSizes());
        if (previewSize != null) {
            parameters.setPreviewSize(previewSize.width, previewSize.height);
        }
        List<String> focusModes = parameters.getSupportedFocusModes();
        if (focusModes != null) {
            if (focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (focusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        String flashMode;
        switch (flash) {
            case FLASH_ON:
                flashMode = Camera.Parameters.FLASH_MODE_ON;
                break;
            case FLASH_TORCH:
                flashMode = Camera.Parameters.FLASH_MODE_TORCH;
                break;
            case FLASH_AUTO:
                flashMode = Camera.Parameters.FLASH_MODE_AUTO;
                break;
            default:
                flashMode = Camera.Parameters.FLASH_MODE_OFF;
                break;
        }
        List<String> flashModes = parameters.getSupportedFlashModes();
        if (flashModes != null && flashModes.contains(flashMode)) {
            parameters.setFlashMode(flashMode);
        }
        parameters.setRotation(pictureRotation());
        try {
            camera.setParameters(parameters);
        } catch (RuntimeException e) {
            Log.e(TAG, "camera parameters refused", e);
        }
    }

    /**
     * Picks the size with the largest area, and on a tie the earlier one stays. For example,
     * 1920x1080 (2073600) beats 1280x960 (1228800). A null or empty list gives null, and that size
     * is left unchanged.
     */
    private static Camera.Size largest(List<Camera.Size> sizes) {
        Camera.Size best = null;
        if (sizes != null) {
            for (Camera.Size size : sizes) {
                if (best == null || size.width * size.height > best.width * best.height) {
                    best = size;
                }
            }
        }
        return best;
    }

    private int displayRotationDegrees() {
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int rotation = windowManager == null ? Surface.ROTATION_0 : windowManager.getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_90:
                return 90;
            case Surface.ROTATION_180:
                return 180;
            case Surface.ROTATION_270:
                return 270;
            default:
                return 0;
        }
    }

    private int displayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Sensor orientation minus display rotation, with 360 added to stay non-negative. Sensor
        // 90 with ROTATION_0 gives 90; sensor 90 with ROTATION_270 gives (90-270+360)%360 = 180.
        return (info.orientation - displayRotationDegrees() + 360) % 360;
    }

    private int pictureRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Same formula as the preview, set as the rotation the camera applies to the JPEG.
        return (info.orientation - displayRotationDegrees() + 360) % 360;
    }

    private void setUpPreview() {
        try {
            // Attaches the camera to whichever kind of surface the preview exposes. An IOException
            // is logged and leaves the preview unattached.
            if (preview.getTargetClass() == android.view.SurfaceHolder.class) {
                camera.setPreviewDisplay(preview.getSurfaceHolder());
            } else {
                camera.setPreviewTexture(preview.getSurfaceTexture());
            }
        } catch (IOException e) {
            Log.e(TAG, "preview surface refused", e);
        }
    }

    private void startPreview() {
        if (!showingPreview) {
            camera.startPreview();
            showingPreview = true;
        }
    }
}
