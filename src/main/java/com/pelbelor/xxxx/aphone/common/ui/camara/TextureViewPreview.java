/*
 * A CameraPreview backed by a TextureView that is inflated into the given parent. Each time the
 * texture becomes available or is resized, the size is stored through setPreviewSize, the rotation
 * matrix is reapplied and onPreviewReady is raised. Destroying the texture resets the size to 0×0.
 * setDisplayRotation stores the rotation, and applyTransform reuses it on every later size change.
 */
package com.pelbelor.xxxx.aphone.common.ui.camara;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import com.pelbelor.xxxx.aphone.R;

/**
 * The {@link CameraPreview} implementation based on {@link TextureView}.
 */
@TargetApi(14)
class TextureViewPreview extends CameraPreview {

    private final TextureView textureView;

    /**
     * Display rotation in degrees: applyTransform treats 90 and 270 as quarter turns and 180 as a
     * half turn, while 0 yields the identity matrix.
     */
    private int rotation;

    TextureViewPreview(Context context, ViewGroup parent) {
        final View view = View.inflate(context, R.layout.texture_view, parent);
        textureView = (TextureView) view.findViewById(R.id.texture_view);
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                setPreviewSize(width, height);
                applyTransform();
                onPreviewReady();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                setPreviewSize(width, height);
                applyTransform();
                onPreviewReady();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                // Returning true tells TextureView that the listener is done with the texture, so
                // the view releases it.
                setPreviewSize(0, 0);
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    @Override
    Class getTargetClass() {
        return SurfaceTexture.class;
    }

    /**
     * Each call wraps the current texture in a new Surface object.
     */
    @Override
    Surface createSurface() {
        return new Surface(textureView.getSurfaceTexture());
    }

    @Override
    View getView() {
        return textureView;
    }

    /**
     * Sets the texture's default buffer size. Because it dereferences the texture directly, it may
     * be called only while isReady returns true.
     */
    @Override
    @TargetApi(15)
    void setBufferSize(int width, int height) {
        textureView.getSurfaceTexture().setDefaultBufferSize(width, height);
    }

    @Override
    void setDisplayRotation(int rotation) {
        this.rotation = rotation;
        applyTransform();
    }

    /**
     * Builds a matrix that turns the view contents by the stored rotation, using the current
     * preview size, then installs it on the view. Quarter turns map the four corners, which
     * stretches the swapped axes to fill the same rectangle.
     */
    void applyTransform() {
        final Matrix matrix = new Matrix();
        // For rotation 90 on a 1080×1920 preview, source top-left (0,0) maps to (0,1920) and
        // top-right (1080,0) to (0,0), so the image's top edge lands on the view's left edge.
        // Rotation 270 uses the mirrored mapping.
        if (rotation % 180 == 90) {
            final int width = getPreviewWidth();
            final int height = getPreviewHeight();
            // Rotate 90 or 270 deg
            matrix.setPolyToPoly(
                    new float[]{
                            0.f, 0.f,        // top left
                            width, 0.f,      // top right
                            0.f, height,     // bottom left
                            width, height,   // bottom right
                    }, 0,
                    rotation == 90 ? // Clockwise
                            new float[]{
                                    0.f, height,     // top left
                                    0.f, 0.f,        // top right
                                    width, height,   // bottom left
                                    width, 0.f,      // bottom right
                            } : // Counter-clockwise
                            new float[]{
                                    width, 0.f,      // top left
                                    width, height,   // top right
                                    0.f, 0.f,        // bottom left
                                    0.f, height,     // bottom right
                            }, 0,
                    4);
        } else if (rotation == 180) {
            // Half turn about the centre; for odd sizes the int division truncates the pivot by
            // half a pixel.
            matrix.postRotate(180.f, getPreviewWidth() / 2, getPreviewHeight() / 2);
        }
        // Setting the matrix even when it is identity clears any transform left over from an
        // earlier rotation.
        textureView.setTransform(matrix);
    }

    @Override
    SurfaceTexture getSurfaceTexture() {
        return textureView.getSurfaceTexture();
    }

    /**
     * Readiness here depends on the texture existing, not on a non-zero size as in the SurfaceView
     * variant.
     */
    @Override
    boolean isReady() {
        return textureView.getSurfaceTexture() != null;
    }

}
