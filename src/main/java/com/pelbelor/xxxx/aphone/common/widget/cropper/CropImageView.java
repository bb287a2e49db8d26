/*
 * Image view that draws a rectangle over the shown image, starting as a band across the full image
 * width, and lets the user drag its corners, sides or body. getCroppedImage returns the bitmap
 * with that band cut out and the parts above and below joined. The band's coordinates are kept in
 * the static Edge values, not in this view. onLayout measures the displayed image bounds and
 * places the band. A down event picks a target through CropWindowHelper, moves pass
 * offset-corrected points to that target's updater, and up clears it. Scrolling of the enclosing
 * NestedScrollView shifts the band by the scroll delta.
 */
package com.pelbelor.xxxx.aphone.common.widget.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;

import zhl.common.utils.DensityUtils;

public class CropImageView extends AppCompatImageView implements NestedScrollView.OnScrollChangeListener {
    private Paint mBorderPaint;
    private Paint mGuidelinePaint;
    private Paint mCornerPaint;
    private Paint mOverlayPaint;
    private Paint mTextPaint;

    //touch边缘阀值
    private float mTouchTolerance;
    private float mLineThickness;
    private float mCornerLength;
    private float mGuideLength;
    /**
     * Height (24dp) used when initCropWindow must rebuild the band at the image bottom; also
     * returned by getMinHeight.
     */
    private float mMinHeight;
    private float mDefaultCropHeight;
    /**
     * Holds the displayed image bounds from getBitmapRect and is passed to the updaters as their
     * limit; the crop window itself lives in the Edge values.
     */
    private RectF mCropWindowRect = new RectF();
    /**
     * Target being dragged. It is null when a down hit nothing or after up, and SCROLL after a
     * parent scroll.
     */
    private CropWindowEdgeSelector mSelectedEdge;
    /**
     * Gap from the touch to the grabbed edge or center. It is added to each move point so the edge
     * does not jump to the finger.
     */
    private PointF mTouchOffset = new PointF();
    /**
     * When set, getCroppedImage returns a thresholded copy of the whole bitmap instead of cutting.
     */
    private boolean mDebug = false;
    /**
     * When false, nothing is drawn over the image, and layout only pulls the band back above the
     * image bottom.
     */
    private boolean mEnableCrop = true;

    public CropImageView(Context context) {
        super(context);
        init(context);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void drawBorder(Canvas canvas) {
        canvas.drawRect(Edge.LEFT.getCoordinate(), Edge.TOP.getCoordinate(),
                Edge.RIGHT.getCoordinate(), Edge.BOTTOM.getCoordinate(), mBorderPaint);
    }

    private void drawGuidelines(Canvas canvas) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        // Centers a bar of mGuideLength on the top and bottom edges; both bars are mLineThickness
        // thick and drawn inside the window.
        float startX = left + (right - left) / 2 - mGuideLength / 2;
        float endX = startX + mGuideLength;
        canvas.drawRect(startX, top, endX, top + mLineThickness, mGuidelinePaint);
        canvas.drawRect(startX, bottom - mLineThickness, endX, bottom, mGuidelinePaint);
    }

    private void drawCorners(Canvas canvas) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        // Each corner gets one vertical and one horizontal bar, forming an L of mCornerLength
        // drawn inside the window.
        canvas.drawRect(left, top, left + mLineThickness, top + mCornerLength, mCornerPaint);
        canvas.drawRect(left, top, left + mCornerLength, top + mLineThickness, mCornerPaint);
        canvas.drawRect(right - mLineThickness, top, right, top + mCornerLength, mCornerPaint);
        canvas.drawRect(right - mCornerLength, top, right, top + mLineThickness, mCornerPaint);
        canvas.drawRect(left, bottom - mCornerLength, left + mLineThickness, bottom, mCornerPaint);
        canvas.drawRect(left, bottom - mLineThickness, left + mCornerLength, bottom, mCornerPaint);
        canvas.drawRect(right - mLineThickness, bottom - mCornerLength, right, bottom, mCornerPaint);
        canvas.drawRect(right - mCornerLength, bottom - mLineThickness, right, bottom, mCornerPaint);
    }

    //画裁剪框外部阴影
    private void drawOverlay(Canvas canvas) {
        // Fills the crop window rectangle itself with the translucent black overlay paint.
        canvas.drawRect(Edge.LEFT.getCoordinate(), Edge.TOP.getCoordinate(),
                Edge.RIGHT.getCoordinate(), Edge.BOTTOM.getCoordinate(), mOverlayPaint);
    }

    //画裁剪框文字
    private void drawHintText(Canvas canvas) {
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float top = fontMetrics.top;//为基线到字体上边框的距离
        float bottom = fontMetrics.bottom;//为基线到字体下边框的距离
        // The baseline is the window's vertical center minus (top + bottom) / 2 of the font
        // metrics, which centers the glyph box. For example, a window from 400 to 500 with top -30
        // and bottom 8 gives 461, and 461 + (-30 + 8) / 2 = 450.
        int baseLineY = (int) (Edge.BOTTOM.getCoordinate()
                - top / 2 - bottom / 2 - (Edge.BOTTOM.getCoordinate()
                - Edge.TOP.getCoordinate()) / 2);//基线中间点的y轴计算公式
        // Text align is CENTER, so x is the horizontal middle of the window.
        canvas.drawText("框中内容将被删掉", (int) (Edge.LEFT.getCoordinate() + (Edge.RIGHT.getCoordinate()
                - Edge.LEFT.getCoordinate()) / 2), baseLineY, mTextPaint);
    }

    private void init(Context context) {
        // 画外部阴影
        mOverlayPaint = new Paint();
        mOverlayPaint.setStyle(Paint.Style.FILL);
        mOverlayPaint.setColor(Color.parseColor("#AA000000"));

        // 画边框
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setAntiAlias(true);
        mBorderPaint.setStrokeWidth(DensityUtils.dpToPx(context, 1));
        mBorderPaint.setColor(Color.parseColor("#AAFFFFFF"));
        // Dashed stroke: 10px drawn, then 10px gap.
        mBorderPaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        //画文字
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStrokeWidth(2);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(Color.parseColor("#FFFFFF"));
        mTextPaint.setTextSize(DensityUtils.dpToPx(context, 14));

        //画四个角
        mCornerPaint = new Paint();
        mCornerPaint.setStyle(Paint.Style.FILL);
        mCornerPaint.setColor(Color.WHITE);

        //画上下边中间的短线
        mGuidelinePaint = new Paint();
        mGuidelinePaint.setStyle(Paint.Style.FILL);
        mGuidelinePaint.setColor(Color.WHITE);

        // Sizes are converted from dp to pixels once here; all later code uses them as pixels.
        mTouchTolerance = DensityUtils.dpToPx(context, 6);
        mLineThickness = DensityUtils.dpToPx(context, 2);
        mCornerLength = DensityUtils.dpToPx(context, 12);
        mGuideLength = DensityUtils.dpToPx(context, 12);
        mMinHeight = DensityUtils.dpToPx(context, 24);
        mDefaultCropHeight = DensityUtils.dpToPx(context, 50);
    }

    //获取图片位置
    private RectF getBitmapRect() {
        Drawable drawable = getDrawable();
        // With no drawable, the bounds are an empty rect at 0,0.
        if (drawable == null) {
            return new RectF();
        }
        // Android matrix values are a row-major 3x3; the MTRANS and MSCALE entries give the
        // image's offset and scale inside the view.
        float[] matrixValues = new float[9];
        getImageMatrix().getValues(matrixValues);
        float left = matrixValues[Matrix.MTRANS_X];
        float top = matrixValues[Matrix.MTRANS_Y];
        int bWidth = drawable.getIntrinsicWidth();
        int bHeight = drawable.getIntrinsicHeight();
        int width = Math.round(bWidth * matrixValues[Matrix.MSCALE_X]);
        int height = Math.round(bHeight * matrixValues[Matrix.MSCALE_Y]);

        // Uses the matrix translation and the intrinsic size scaled by the matrix, clamped to the view bounds.
        float x = Math.max(left, 0);
        float y = Math.max(top, 0);
        // Right and bottom are measured from the clamped corner, then capped at the view size. For
        // example, width 500 at x 20 in a 480-wide view gives right 480.
        float right = Math.min((float) width + x, getWidth());
        float bottom = Math.min((float) height + y, getHeight());
        return new RectF(x, y, right, bottom);
    }

    private void initCropWindow(RectF bitmapRect) {
        float bitmapHeight = bitmapRect.bottom - bitmapRect.top;
        // The grandparent must be a NestedScrollView, otherwise the cast throws
        // ClassCastException; its measured height is taken as the viewport height.
        NestedScrollView scrollView = (NestedScrollView) getParent().getParent();
        float viewHeight = scrollView.getMeasuredHeight();

        if (mEnableCrop) {
            float top;
            // The band of mDefaultCropHeight is centered on the smaller of image height and scroll
            // view height, measured from the image top, and spans the full image width. For
            // example, top 0, image 3000, view 1000 and band 150 give 425..575.
            if (bitmapHeight > viewHeight) {
                top = bitmapRect.top + viewHeight / 2 - mDefaultCropHeight / 2;
            } else {
                top = bitmapRect.top + bitmapHeight / 2 - mDefaultCropHeight / 2;
            }
            float bottom = top + mDefaultCropHeight;
            Edge.LEFT.initCoordinate(bitmapRect.left + 0f);
            Edge.TOP.initCoordinate(top);
            Edge.RIGHT.initCoordinate(bitmapRect.right - 0f);
            Edge.BOTTOM.initCoordinate(bottom);
        } else {
            // Without cropping, the band is only pulled up when its bottom lies below the image
            // bottom. offsetY is then negative and the top moves by the same amount, keeping the
            // height. If the image bottom is not greater than the shift, the band is instead
            // rebuilt mMinHeight tall. For example, bottoms 900 and 800 with top 850 give
            // 750..800.
            float bottom = bitmapRect.bottom;
            if (Edge.BOTTOM.getCoordinate() > bottom) {
                float offsetY = bottom - Edge.BOTTOM.getCoordinate();
                Edge.BOTTOM.initCoordinate(bottom);
                if (bottom <= Math.abs(offsetY)) {
                    Edge.TOP.initCoordinate(Edge.BOTTOM.getCoordinate() - mMinHeight);
                } else {
                    Edge.TOP.initCoordinate(Edge.TOP.getCoordinate() + offsetY);
                }
            }
        }
    }

    //画之前更新位置属性
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs on every layout pass, so with cropping enabled the band is placed afresh each time
        // and earlier drags are replaced.
        super.onLayout(changed, left, top, right, bottom);
        mCropWindowRect = getBitmapRect();
        initCropWindow(mCropWindowRect);
    }

    //按下时选中被拖动的边、角或整个裁剪框
    private void onActionDown(float x, float y) {
        float left = Edge.LEFT.getCoordinate();
        float top = Edge.TOP.getCoordinate();
        float right = Edge.RIGHT.getCoordinate();
        float bottom = Edge.BOTTOM.getCoordinate();
        // findSelector returns null when the touch is outside the window and its tolerance; later
        // moves are then ignored.
        mSelectedEdge = CropWindowHelper.findSelector(x, y, left, top, right, bottom,
                mTouchTolerance);
        if (mSelectedEdge != null) {
            CropWindowHelper.calculateOffset(mSelectedEdge, x, y, left, top, right, bottom,
                    mTouchOffset);
            invalidate();
        }
    }

    private void onActionMove(float x, float y) {
        if (mSelectedEdge == null) {
            return;
        }
        // Applies the offset recorded in onActionDown so the grabbed part keeps its distance to
        // the finger.
        x = x + mTouchOffset.x;
        y = y + mTouchOffset.y;
        mSelectedEdge.updateCropWindow(x, y, mCropWindowRect);
        invalidate();
    }

    private void onActionUp() {
        if (mSelectedEdge != null) {
            mSelectedEdge = null;
            invalidate();
        }
    }


    public int getCropRectHeight() {
        // Height in pixels, truncated toward zero.
        return (int) (Edge.BOTTOM.getCoordinate() - Edge.TOP.getCoordinate());
    }

    public Bitmap getCroppedImage() {
        Drawable drawable = getDrawable();
        // Only a BitmapDrawable can be cut; any other drawable, or none, gives null.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            float[] matrixValues = new float[9];
            getImageMatrix().getValues(matrixValues);
            // Indexes 0, 4, 2 and 5 are scale X, scale Y, translate X and translate Y of the image
            // matrix.
            float scaleX = matrixValues[0];
            float scaleY = matrixValues[4];
            float transX = matrixValues[2];
            float transY = matrixValues[5];

            // A negative translation means the image starts left of or above the view; it is kept
            // as a positive shift when mapping view positions to bitmap pixels.
            float newTransX = 0;
            if (transX < 0) {
                newTransX = Math.abs(transX);
            }

            float newTransY = 0;
            if (transY < 0) {
                newTransY = Math.abs(transY);
            }

            Bitmap croppedBitmap;
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            // View coordinates become bitmap pixels by dividing by the scale, and the kept width
            // runs from cropX to the bitmap's right end. For example, with no translation, scaleY
            // 0.5 and edges at 100 and 150 in a 2000-row bitmap keep rows 0..200 and 300..2000,
            // 1900 rows in total.
            float cropX = (Edge.LEFT.getCoordinate() + newTransX) / scaleX;
            float cropWidth = bitmap.getWidth() - cropX;
            float topPartHeight = Edge.TOP.getCoordinate() / scaleY;
            float bottomPartY = Edge.BOTTOM.getCoordinate() / scaleY;
            float bottomPartHeight = bitmap.getHeight() - bottomPartY;

            // Debug mode skips cutting and returns the thresholdBitmap result for the whole
            // bitmap.
            if (mDebug) {
                croppedBitmap = BitmapThresholdKt.thresholdBitmap(bitmap, 130);
            } else if (topPartHeight == 0) {
                croppedBitmap = Bitmap.createBitmap(bitmap, (int) cropX, (int) bottomPartY,
                        (int) cropWidth, (int) bottomPartHeight);
            } else if (bottomPartHeight == 0) {
                croppedBitmap = Bitmap.createBitmap(bitmap, (int) cropX, (int) newTransY,
                        (int) cropWidth, (int) topPartHeight);
            } else {
                Bitmap top = Bitmap.createBitmap(bitmap, (int) cropX, (int) newTransY,
                        (int) cropWidth, (int) topPartHeight);
                Bitmap bottom = Bitmap.createBitmap(bitmap, (int) cropX, (int) bottomPartY,
                        (int) cropWidth, (int) bottomPartHeight);
                croppedBitmap = combineBitmaps(top, bottom);
            }
            return croppedBitmap;
        } else {
            return null;
        }
    }

    public int getMinHeight() {
        return (int) mMinHeight;
    }

    public int getPicHeight() {
        // Returns the pixel height of the bitmap itself, not its scaled height on screen, or 0
        // without a BitmapDrawable.
        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap().getHeight();
        } else {
            return 0;
        }
    }

    //合并图片
    public Bitmap combineBitmaps(Bitmap topBitmap, Bitmap bottomBitmap) {
        // Stacks topBitmap above bottomBitmap in a new ARGB_8888 bitmap as wide as the wider one
        // and as tall as both. It returns null if either is null or the view has no
        // BitmapDrawable.
        Bitmap newBitmap;

        Drawable drawable = getDrawable();
        if (drawable != null && drawable instanceof BitmapDrawable) {
            float[] matrixValues = new float[9];
            getImageMatrix().getValues(matrixValues);

            if (topBitmap != null && bottomBitmap != null) {
                int w = Math.max(topBitmap.getWidth(), bottomBitmap.getWidth());
                int h = topBitmap.getHeight() + bottomBitmap.getHeight();
                newBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(newBitmap);
                // The canvas takes the top bitmap's density, so that bitmap is drawn without
                // density scaling.
                canvas.setDensity(topBitmap.getDensity());
                canvas.drawBitmap(topBitmap, 0, 0, null);
                Paint paint = null;
                // The bottom part goes directly under the top part, at y equal to the top part's
                // height.
                canvas.drawBitmap(bottomBitmap, 0, topBitmap.getHeight(), paint);
            } else {
                newBitmap = null;
            }
            return newBitmap;
        } else {
            return null;
        }
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The band and its decorations are drawn after the image so they sit on top; with cropping
        // disabled only the image shows.
        super.onDraw(canvas);
        if (mEnableCrop) {
            drawOverlay(canvas);
            drawBorder(canvas);
            drawHintText(canvas);
            drawCorners(canvas);
            drawGuidelines(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down is consumed even when nothing is hit, so the rest of this gesture still
                // arrives here.
                onActionDown(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lets the scroll view intercept touches again once the gesture ends.
                getParent().requestDisallowInterceptTouchEvent(false);
                onActionUp();
                return true;
            case MotionEvent.ACTION_MOVE:
                // With no target, the parent may intercept and scroll. While dragging, it is told
                // not to, so scrolling does not take over the drag.
                if (mSelectedEdge == null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    onActionMove(event.getX(), event.getY());
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            default:
                // Other actions, including a second finger's pointer actions, are not handled.
                return false;
        }
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Any scroll switches the target to SCROLL, which stays until the next down or up replaces
        // it.
        if (mSelectedEdge != CropWindowEdgeSelector.SCROLL) {
            mSelectedEdge = CropWindowHelper.getScrollSelector();
        }
        float x = scrollX;
        // y is the current center moved by the scroll delta, so the band follows the content. For
        // example, center 500 and a scroll from 200 to 260 give 560.
        float y = scrollY - oldScrollY + (Edge.TOP.getCoordinate() + Edge.BOTTOM.getCoordinate()) / 2;
        mSelectedEdge.updateCropWindow(x, y, mCropWindowRect);
        invalidate();
    }

    public void setDebug(boolean debug) {
        mDebug = debug;
    }

    public void setEnableCrop(boolean enableCrop) {
        this.mEnableCrop = enableCrop;
        // Redraws so the overlay appears or disappears; the band itself is not repositioned here.
        invalidate();
    }
}
