// Stand-in for BGAQRCode's ZXing scanner view (cn.bingoogolapple.qrcode), the served version lacks this API: the
// camera preview with torch; there is no barcode decoder on the class path here, so no code is ever read
// (decoding a picture answers null). Methods keep the one-letter names their callers use.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import java.util.Map;

/** A camera preview that looks for codes while spotting. */
public abstract class QRCodeView extends FrameLayout implements SurfaceHolder.Callback {

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }

    protected Delegate delegate;
    protected Camera camera;
    /** Whether the torch is on. */
    public boolean p;
    private final SurfaceView preview;
    private boolean surfaceReady;
    private boolean spotting;
    private BarcodeType barcodeType = BarcodeType.ALL;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new SurfaceView(context);
        preview.getHolder().addCallback(this);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    public void setType(BarcodeType type, Map<?, ?> hints) {
        barcodeType = type;
    }

    public Camera getmCamera() {
        return camera;
    }

    /** Opens the back camera and shows its preview. */
    public void z() {
        if (camera != null) {
            return;
        }
        try {
            camera = Camera.open();
        } catch (RuntimeException e) {
            camera = null;
        }
        if (camera == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        startPreview();
    }

    /** Shows the scan frame. */
    public void k() {
    }

    /** Starts looking for codes in the preview. */
    public void C() {
        spotting = true;
    }

    /** Stops the camera. */
    public void E() {
        spotting = false;
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        p = false;
    }

    /** Releases everything (when the screen goes). */
    public void o() {
        E();
        delegate = null;
    }

    /** Turns the torch on. */
    public void s() {
        torch(Camera.Parameters.FLASH_MODE_TORCH);
        p = camera != null;
    }

    /** Turns the torch off. */
    public void e() {
        torch(Camera.Parameters.FLASH_MODE_OFF);
        p = false;
    }

    private void torch(String mode) {
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters params = camera.getParameters();
            params.setFlashMode(mode);
            camera.setParameters(params);
        } catch (RuntimeException ignored) {
        }
    }

    /** Reads a code from a picture file: there is no decoder here, so the answer is null. */
    public void decodeQRCode(String picturePath) {
        if (delegate != null) {
            delegate.onScanQRCodeSuccess(null);
        }
    }

    private void startPreview() {
        if (camera == null || !surfaceReady) {
            return;
        }
        try {
            camera.setPreviewDisplay(preview.getHolder());
            camera.setDisplayOrientation(90);
            camera.startPreview();
        } catch (Exception e) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        if (camera != null) {
            camera.stopPreview();
        }
    }
}
