package com.pelbelor.xxxx.aphone.ui.signature;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Pad the pupil writes on with a finger. Strokes are drawn as smooth lines and kept as points.
 * When a stroke ends, in real-time mode the recognizer listener gets all strokes so far as
 * shorts (x, y pairs; -1, 0 after each stroke; -1, -1 at the end), and in Gardanex mode the
 * written image is saved to a file whose path goes to the Gardanex listener.
 */
public class SignaturePad extends View {

    public interface SignaturePadListener {
        void onStartSigning();

        void onSigned();

        void onClear();
    }

    public interface RecognizedStrokesListener {
        void onResultChanged(short[] strokes);
    }

    public interface HanwangResultListener {
        void onResultChanged(String path);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final List<List<float[]>> strokes = new ArrayList<>();
    private List<float[]> currentStroke;
    private float lastX;
    private float lastY;
    private boolean realTime;
    private boolean gardanexRealTime;
    private SignaturePadListener signedListener;
    private RecognizedStrokesListener strokesListener;
    private HanwangResultListener gardanexListener;

    public SignaturePad(Context context) {
        this(context, null);
    }

    public SignaturePad(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(6 * context.getResources().getDisplayMetrics().density);
    }

    public void setOnSignedListener(SignaturePadListener listener) {
        this.signedListener = listener;
    }

    public void setRealTime(boolean realTime) {
        this.realTime = realTime;
    }

    public void setOnRecognizedResultChangedListener(RecognizedStrokesListener listener) {
        this.strokesListener = listener;
    }

    public void setGardanexRealTime(boolean gardanexRealTime) {
        this.gardanexRealTime = gardanexRealTime;
    }

    public void setOnGardanexResultChangedListener(HanwangResultListener listener) {
        this.gardanexListener = listener;
    }

    /** Wipes all strokes. */
    public void clear() {
        strokes.clear();
        currentStroke = null;
        path.reset();
        invalidate();
        if (signedListener != null) {
            signedListener.onClear();
        }
    }

    /** The writing on a white background, or null when nothing is written and trimBlank is set. */
    public Bitmap getSignatureBitmap(boolean trimBlank) {
        if (getWidth() <= 0 || getHeight() <= 0 || (trimBlank && strokes.isEmpty())) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        canvas.drawPath(path, paint);
        return bitmap;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                currentStroke = new ArrayList<>();
                strokes.add(currentStroke);
                currentStroke.add(new float[]{x, y});
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                if (signedListener != null) {
                    signedListener.onStartSigning();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (currentStroke == null) {
                    return false;
                }
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                currentStroke.add(new float[]{x, y});
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (currentStroke == null) {
                    return false;
                }
                path.lineTo(x, y);
                currentStroke.add(new float[]{x, y});
                currentStroke = null;
                onStrokeEnd();
                break;
            default:
                return false;
        }
        invalidate();
        return true;
    }

    private void onStrokeEnd() {
        if (signedListener != null) {
            signedListener.onSigned();
        }
        if (realTime && strokesListener != null) {
            strokesListener.onResultChanged(strokeData());
        }
        if (gardanexRealTime && gardanexListener != null) {
            String file = saveImage();
            if (file != null) {
                gardanexListener.onResultChanged(file);
            }
        }
    }

    private short[] strokeData() {
        int size = 2;
        for (List<float[]> stroke : strokes) {
            size += stroke.size() * 2 + 2;
        }
        short[] data = new short[size];
        int i = 0;
        for (List<float[]> stroke : strokes) {
            for (float[] p : stroke) {
                data[i++] = (short) p[0];
                data[i++] = (short) p[1];
            }
            data[i++] = -1;
            data[i++] = 0;
        }
        data[i++] = -1;
        data[i] = -1;
        return data;
    }

    private String saveImage() {
        Bitmap bitmap = getSignatureBitmap(true);
        if (bitmap == null) {
            return null;
        }
        File file = new File(getContext().getCacheDir(), "handwriting.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
