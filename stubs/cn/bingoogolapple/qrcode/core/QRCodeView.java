// Stand-in for BGAQRCode's ZXing scanner view (cn.bingoogolapple.qrcode), the served version lacks this API: the
// camera preview with torch; pictures and, while spotting, preview frames are decoded with zxing's reader.
// Methods have the library's names; the torch flag is named for its use.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.Arrays;
import java.util.EnumMap;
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
    public boolean flashlightOpen;
    private final SurfaceView preview;
    private boolean surfaceReady;
    private volatile boolean spotting;
    private BarcodeType barcodeType = BarcodeType.ALL;
    private Map<?, ?> hints;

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
        this.hints = hints;
    }

    public Camera getmCamera() {
        return camera;
    }

    /** Opens the back camera and shows its preview. */
    public void startCamera() {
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
        camera.setPreviewCallback(this::onPreviewFrame);
        startPreview();
    }

    /** Shows the scan frame. */
    public void showScanRect() {
    }

    /** Starts looking for codes in the preview. */
    public void startSpot() {
        spotting = true;
    }

    /** Stops the camera. */
    public void stopCamera() {
        spotting = false;
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
        flashlightOpen = false;
    }

    /** Releases everything (when the screen goes). */
    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /** Turns the torch on. */
    public void openFlashlight() {
        torch(Camera.Parameters.FLASH_MODE_TORCH);
        flashlightOpen = camera != null;
    }

    /** Turns the torch off. */
    public void closeFlashlight() {
        torch(Camera.Parameters.FLASH_MODE_OFF);
        flashlightOpen = false;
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

    /** Reads a code from a picture file on a worker thread; the delegate hears its text, or null when none is found. */
    public void decodeQRCode(final String picturePath) {
        new Thread(() -> {
            String text = null;
            Bitmap bitmap = BitmapFactory.decodeFile(picturePath);
            if (bitmap != null) {
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int[] pixels = new int[w * h];
                bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
                text = decode(new RGBLuminanceSource(w, h, pixels));
            }
            deliver(text);
        }, "qrcode-decode").start();
    }

    /** The text of the code in the picture, or null. */
    @SuppressWarnings("unchecked")
    private String decode(LuminanceSource source) {
        Map<DecodeHintType, Object> h = new EnumMap<>(DecodeHintType.class);
        if (hints != null) {
            h.putAll((Map<DecodeHintType, Object>) hints);
        } else if (barcodeType == BarcodeType.ONLY_QR_CODE) {
            h.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE));
        } else if (barcodeType == BarcodeType.TWO_DIMENSION) {
            h.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.QR_CODE, BarcodeFormat.DATA_MATRIX,
                    BarcodeFormat.AZTEC, BarcodeFormat.PDF_417));
        } else if (barcodeType == BarcodeType.ONE_DIMENSION) {
            h.put(DecodeHintType.POSSIBLE_FORMATS, Arrays.asList(BarcodeFormat.CODABAR, BarcodeFormat.CODE_39,
                    BarcodeFormat.CODE_93, BarcodeFormat.CODE_128, BarcodeFormat.EAN_8, BarcodeFormat.EAN_13,
                    BarcodeFormat.ITF, BarcodeFormat.UPC_A, BarcodeFormat.UPC_E));
        }
        h.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source)), h).getText();
        } catch (ReaderException e) {
            return null;
        }
    }

    /** Tells the delegate, on the main thread, what was read. */
    private void deliver(final String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (delegate != null) {
                delegate.onScanQRCodeSuccess(text);
            }
        });
    }

    /**
     * A preview frame (NV21) while spotting: a code found ends the spotting (startSpot() starts it again) and
     * is told to the delegate; a frame without one is dropped.
     */
    private void onPreviewFrame(final byte[] data, Camera cam) {
        if (!spotting) {
            return;
        }
        spotting = false;
        final Camera.Size size = cam.getParameters().getPreviewSize();
        new Thread(() -> {
            String text = decode(new PlanarYUVLuminanceSource(data, size.width, size.height, 0, 0,
                    size.width, size.height, false));
            if (text != null) {
                deliver(text);
            } else {
                spotting = true;
            }
        }, "qrcode-frame").start();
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
