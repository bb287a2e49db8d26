/*
 * Shows a live camera preview in a SurfaceView, with an optional thirds grid drawn on top.
 * Registering as the holder's callback ties the camera to the surface. surfaceCreated opens the
 * camera, picks preview and picture sizes that fit the view's shape, starts the preview and
 * triggers autofocus, and surfaceDestroyed stops and releases it. focusCamera uses the camera
 * without a null check, so it needs the surface to exist; toggleFlash does nothing without a
 * camera.
 */
package com.pelbelor.xxxx.aphone.ui.ai;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.CameraInfo;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.pelbelor.xxxx.aphone.util.Logger2;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import zhl.common.utils.DensityUtils;

@SuppressWarnings("deprecation")
public class CameraSurfaceView extends SurfaceView implements
        SurfaceHolder.Callback {
    private SurfaceHolder holder;

    private Camera camera;

    // 网格辅助画笔
    private Paint gridPaint;

    private boolean drawGrid = true;

    /**
     * Holds the flash state this view last set; only toggleFlash changes it.
     */
    private boolean flashOn;

    /**
     * Orders sizes by width alone, ascending; sizes of equal width compare as equal whatever their
     * height.
     */
    private class SizeComparator implements Comparator<Size> {

        @Override
        public int compare(Size lhs, Size rhs) {
            int lw = lhs.width, rw = rhs.width;
            if (lw == rw) {
                return 0;
            } else if (lw > rw) {
                return 1;
            }
            return -1;
        }

    }

    public interface FocusCallback {
        void onStart();

        void onFinish();
    }

    public CameraSurfaceView(final Context context) {
        super(context);
        setupView();
    }

    public CameraSurfaceView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupView();
    }

    public CameraSurfaceView(final Context context, final AttributeSet attrs,
                             final int defStyle) {
        super(context, attrs, defStyle);
        setupView();
    }

    /**
     * Returns the rotation for setDisplayOrientation so the preview looks upright at the current
     * screen rotation. For a back camera, sensor 90 at ROTATION_90 gives (90 - 90 + 360) % 360 =
     * 0. For a front camera the sum is negated to undo mirroring, so sensor 270 at ROTATION_0
     * gives (360 - 270) % 360 = 90.
     */
    public static int getDisplayOrientation(Activity activity, int cameraId) {
        CameraInfo info = new CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        int rotation = activity.getWindowManager().getDefaultDisplay()
                .getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        int semiPerimeter = info.orientation + degrees;
        if (info.facing == CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (semiPerimeter) % 360) % 360; // compensate mirroring
        } else { // back-facing
            return (info.orientation - degrees + 360) % 360;
        }
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format,
                               final int width, final int height) {
        Logger2.printObject("执行：surfaceChanged");
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        Logger2.printObject("执行：surfaceCreated");
        setStartPreview(holder);
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        Logger2.printObject("执行：surfaceDestroyed");

        releaseCamera();

    }

    private void releaseCamera() {
        Logger2.printObject("");
        if (camera != null) {
            Logger2.printObject("");
            // The preview is stopped and the callback cleared before release, and the field is
            // nulled so toggleFlash sees no camera afterwards.
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;
        }
    }

    public void onFocusStart() {

    }

    private void setStartPreview(final SurfaceHolder holder) {
        try {
            camera = Camera.open(CameraInfo.CAMERA_FACING_BACK);
            Parameters parameters = camera.getParameters();
            List<Size> sizes = parameters.getSupportedPreviewSizes();
            List<Size> pictureSizes = parameters.getSupportedPictureSizes();
            // The ratio is the view's height over its width and the target width is its height, so
            // a 1080x1920 view asks for a size near 1.78 that is at least 1920 wide.
            Size previewSize = chooseSize(sizes, (float) getHeight()
                    / getWidth(), getHeight());
            // The picture size is matched to the chosen preview's ratio, with the preview width as
            // its target.
            Size targetSize = chooseSize(pictureSizes, (float) previewSize.width
                    / previewSize.height, previewSize.width);
            parameters.setPreviewSize(previewSize.width, previewSize.height);
            parameters.setPictureSize(targetSize.width, targetSize.height);
            camera.setPreviewDisplay(holder);
            camera.setParameters(parameters);
            camera.cancelAutoFocus();
            // The context must be an Activity for this cast.
            camera.setDisplayOrientation(getDisplayOrientation((Activity) getContext(), CameraInfo.CAMERA_FACING_BACK));
            camera.startPreview();
            // 设置拍题过程自动聚焦
            focusCamera(null);
        } catch (Exception e) {
            // Any failure above, such as an empty size list or a non-Activity context, is only
            // printed and not rethrown.
            e.printStackTrace();
        }
    }

    public void focusCamera(final FocusCallback callback) {
        // Switches to one-shot auto focus and starts a focus pass. The callback's onStart runs
        // before the pass and onFinish when it reports, whether or not it succeeded.
        Parameters parameters = camera.getParameters();
        parameters.setFocusMode(Parameters.FOCUS_MODE_AUTO);

        camera.setParameters(parameters);
        if (callback != null) {
            callback.onStart();
        }
        camera.autoFocus(new AutoFocusCallback() {

            @Override
            public void onAutoFocus(boolean success, Camera camera) {
                if (callback != null) {
                    callback.onFinish();
                }
                if (success) {
                    // After a successful pass the camera moves to continuous picture focus so it
                    // keeps refocusing, except on the one model named in the check, which stays in
                    // auto mode.
                    camera.cancelAutoFocus();
                    if (!Build.MODEL.equals("KORIDY H30")) {
                        Parameters parameters = camera.getParameters();
                        parameters
                                .setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);

                        camera.setParameters(parameters);
                    }
                }
            }
        });
    }

    public void onPreviewStop() {

    }

    public Camera getCamera() {
        return camera;
    }

    public void toggleFlash() {
        if (camera == null) {
            return;
        }
        Parameters parameters = camera.getParameters();
        if (flashOn) {
            flashOn = false;
            parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
        } else {
            flashOn = true;
            // Torch mode keeps the light on during preview rather than firing only for shots.
            parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
        }
        camera.setParameters(parameters);
    }

    public boolean isFlashOn() {
        return flashOn;
    }

    public boolean isRatioMatch(Size size, float desiredPreviewSize) {
        // Accepts a size whose width-to-height ratio is within 0.2 of the target; e.g. 1280x720
        // (1.78) matches a target of 1.6.
        return Math.abs((float) size.width / size.height - desiredPreviewSize) <= 0.2;
    }

    public Size chooseSize(List<Size> sizes, float desiredPreviewSize,
                              int desiredWidth) {
        Size result = null;
        // Sorts the caller's list in place by width. The first ratio match at least desiredWidth
        // wide is therefore the smallest such size. If no match is wide enough, the closest
        // narrower one, which is the widest, is kept. From 1280x720, 1920x1080 and 2560x1440 with
        // 1.78 and 1920, this picks 1920x1080.
        Collections.sort(sizes, new SizeComparator());
        for (int i = 0; i < sizes.size(); i++) {
            Size size = sizes.get(i);
            if (isRatioMatch(size, desiredPreviewSize)) {
                if (size.width >= desiredWidth) {
                    result = size;
                    break;
                } else if (result == null) {
                    result = size;
                } else if (Math.abs(size.width - desiredWidth) < Math
                        .abs(result.width - desiredWidth)) {
                    result = size;
                }
            }
        }
        if (result == null) {
            // With no ratio match, the middle of the sorted list is used; an empty list throws
            // here.
            result = sizes.get(sizes.size() / 2);
        }
        Logger2.info("size", "" + result.width + "" + result.height + "rate=");
        return result;
    }

    public void setupView() {

        setWillNotDraw(false);
        // Drawing is enabled so onDraw runs for the grid, and the holder callback links the
        // camera's lifetime to the surface.
        holder = getHolder();
        holder.addCallback(this);

        gridPaint = new Paint();
        gridPaint.setStrokeWidth(DensityUtils.dip2px(getContext(), 0.5f));
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(Color.WHITE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawGrid) {
            // 绘制辅助线
            int xStep = getWidth() / 3;
            int yStep = getHeight() / 3;
            // 绘制x分割辅助线
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(0, i * yStep, getWidth(), i * yStep, gridPaint);
            }
            // 绘制y分割辅助线
            for (int i = 1; i < 3; i++) {
                canvas.drawLine(i * xStep, 0, i * xStep, getHeight(), gridPaint);
            }
        }
    }

    public void setDrawLine(boolean drawGrid) {
        // Only sets the flag; the grid changes on the next draw.
        this.drawGrid = drawGrid;
    }

}
