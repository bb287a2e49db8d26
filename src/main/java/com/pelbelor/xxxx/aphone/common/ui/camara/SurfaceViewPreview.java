/*
 * A CameraPreview backed by a SurfaceView that is inflated into the given parent. Surface
 * callbacks push the current size into the base class through setPreviewSize, and readiness is
 * derived from that size. A destroyed surface therefore reads as not ready until surfaceChanged
 * reports a new size.
 */
package com.pelbelor.xxxx.aphone.common.ui.camara;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.pelbelor.xxxx.aphone.R;

/**
 * The {@link CameraPreview} implementation based on {@link SurfaceView}.
 */

class SurfaceViewPreview extends CameraPreview {

    final SurfaceView surfaceView;

    SurfaceViewPreview(Context context, ViewGroup parent) {
        final View view = View.inflate(context, R.layout.surface_view, parent);
        surfaceView = (SurfaceView) view.findViewById(R.id.surface_view);
        final SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // noinspection deprecation
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        surfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                setPreviewSize(width, height);
                // onPreviewReady is skipped while the view is inside a layout pass, so the ready
                // signal is raised only for size changes that arrive outside layout.
                if (!ViewCompat.isInLayout(surfaceView)) {
                    onPreviewReady();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Resetting to 0×0 makes isReady return false once the surface is gone.
                setPreviewSize(0, 0);
            }
        });
    }

    @Override
    Class getTargetClass() {
        return SurfaceHolder.class;
    }

    /**
     * The Surface comes from the view's holder, so it is usable only between surfaceCreated and
     * surfaceDestroyed.
     */
    @Override
    Surface createSurface() {
        return getSurfaceHolder().getSurface();
    }

    @Override
    SurfaceHolder getSurfaceHolder() {
        return surfaceView.getHolder();
    }

    @Override
    View getView() {
        return surfaceView;
    }

    @Override
    void setDisplayRotation(int rotation) {
        // Not needed.
    }

    @Override
    boolean isReady() {
        return getPreviewWidth() != 0 && getPreviewHeight() != 0;
    }

}
