package com.pelbelor.xxxx.aphone.common.ui.camara;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

/**
 * The surface a camera draws its preview into (a SurfaceView or a TextureView). It records the
 * preview size and tells its callback when the surface is ready or has changed.
 */
abstract class CameraPreview {

    interface Callback {
        void onSurfaceChanged();
    }

    private Callback callback;
    private int width;
    private int height;

    void setCallback(Callback callback) {
        this.callback = callback;
    }

    abstract Surface createSurface();

    abstract View getView();

    abstract Class getTargetClass();

    abstract void setDisplayRotation(int rotation);

    abstract boolean isReady();

    protected void onPreviewReady() {
        if (callback != null) {
            callback.onSurfaceChanged();
        }
    }

    SurfaceHolder getSurfaceHolder() {
        return null;
    }

    SurfaceTexture getSurfaceTexture() {
        return null;
    }

    void setBufferSize(int width, int height) {
    }

    void setPreviewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    int getPreviewWidth() {
        return width;
    }

    int getPreviewHeight() {
        return height;
    }
}
