/*
 * Lays out and drives a slide resistor drawn from two child shapes, a track ("resistance") and a
 * sliding knob ("slide"). Once both children are added through addView, a posted pass computes the
 * knob's pixel range over the track and places it at the stored slideProgress percentage. Dragging
 * through moveSlider moves the knob inside that range, writes the new percentage back into the
 * shape, splits the total resistance between the first two inner shapes and reruns the circuit
 * calculation. setStatus collects one current value for each side, then fades the track bitmap on
 * either side of the knob to show which half carries more current.
 */
package com.pelbelor.courseware.circuit.view;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.pelbelor.courseware.CoursewareSlideView;
import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.WaitBlockEntity;

import java.util.List;

/**
 * 滑动变阻器
 */
public class PhSlideResistor extends BaseElectricalGroup {

    private View resistanceView;
    private Presentation.Slide.Shape resistanceShape;

    private Presentation.Slide.Shape slideShape;
    private View sliderView;
    private float lastX;
    /**
     * Left margins of the knob at 0 % and 100 %; -1 marks them as not yet computed, and once valid
     * they stay cached.
     */
    private double sliderMinLeft = -1;
    private double sliderMaxLeft = -1;
    private final float slideRatio;
    /**
     * Counts matched knob and track children; the layout pass runs whenever the count reaches an
     * even number with both views present, then the count restarts at zero.
     */
    private int times;

    /**
     * Finds the knob and track among the inner shapes by their func tag; either stays null when
     * absent, which disables the matching branch in addView.
     */
    public PhSlideResistor(Presentation.Slide.Shape shape, FrameLayout.LayoutParams params, List<View> views, CoursewareSlideView coursewareSlideView) {
        super(shape, params, views, coursewareSlideView);
        slideRatio = coursewareSlideView.getScaleRatio();
        for (Presentation.Slide.Shape inShape : shape.shapeList) {
            if ("slide".equals(inShape.func)) {
                slideShape = inShape;
            } else if ("resistance".equals(inShape.func)) {
                resistanceShape = inShape;
            }
        }
    }

    /**
     * Double.MAX_VALUE means that side has not reported since the last completed update; setStatus
     * acts only when both sides are set.
     */
    private double leftValue = Double.MAX_VALUE, rightValue = Double.MAX_VALUE;

    /**
     * 设置图片
     *
     * @param value      当前电流值
     * @param isLeftView 是否为左边的滑动变阻器
     */
    public void setStatus(double value, boolean isLeftView) {
        // Does nothing until the track view has been added. Each call records one side, and the
        // second call of a pair applies the effect and resets both sides, so calls must come in
        // left/right pairs.
        if (resistanceView == null) {
            return;
        }
        // The first call swaps a mutable copy into the image view, so the bitmap fetched below is
        // the one modifyBitmap writes to.
        if (pixles == null || originalPixles == null) {
            initResistor();
        }

        if (isLeftView) {
            leftValue = value;
        } else {
            rightValue = value;
        }

        if (leftValue != Double.MAX_VALUE && rightValue != Double.MAX_VALUE) {
            // Both currents near zero hides the track entirely.
            if (Math.abs(leftValue) < 0.00001 && Math.abs(rightValue) < 0.00001) {
                resistanceView.setAlpha(0);
                leftValue = Double.MAX_VALUE;
                rightValue = Double.MAX_VALUE;
                return;
            }

            if (resistanceView instanceof PPTImageView) {
                PPTImageView imageView = (PPTImageView) resistanceView;
                if (imageView.ivContent != null) {
                    Drawable drawable = imageView.ivContent.getDrawable();
                    if (drawable instanceof BitmapDrawable) {
                        BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                        Bitmap bitmap = bitmapDrawable.getBitmap();
                        if (bitmap != null && !bitmap.isRecycled()) {
                            // Column where the two halves meet; a 200 px wide bitmap at
                            // slideProgress 30 gives 60, so columns 0 to 59 take the left alpha.
                            int forkPoint = (int) (bitmap.getWidth() * shape.extensionStyle.electricalExp.slideProgress / 100d);
                            double leftDouble = Math.abs(leftValue), rightDouble = Math.abs(rightValue);
                            // Equal currents keep both halves opaque; otherwise the larger side
                            // stays opaque and the smaller side is drawn at half alpha, or hidden
                            // when it is effectively zero.
                            if (Math.abs(leftDouble - rightDouble) < 5.0e-10) {
                                modifyBitmap(bitmap, forkPoint, 1f, 1f);
                                resistanceView.setAlpha(1);
                            } else if (leftDouble > rightDouble) {
                                modifyBitmap(bitmap, forkPoint, 1f, rightDouble > 5.0e-10 ? 0.5f : 0f);
                                resistanceView.setAlpha(1);
                            } else if (leftDouble < rightDouble) {
                                modifyBitmap(bitmap, forkPoint, leftDouble > 5.0e-10 ? 0.5f : 0f, 1f);
                                resistanceView.setAlpha(1);
                            }
                        }
                    }
                }
            }

            // Resets both sides so the next pair of calls starts fresh, even when the image could
            // not be updated.
            leftValue = Double.MAX_VALUE;
            rightValue = Double.MAX_VALUE;
        }
    }

    /**
     * resistanceBbitmap is the mutable copy shown in the track view; pixles is the working buffer
     * written into it and originalPixles the untouched snapshot every alpha change starts from, so
     * repeated updates never compound.
     */
    private Bitmap resistanceBbitmap;
    private int[] pixles, originalPixles;

    private void initResistor() {
        if (resistanceView instanceof PPTImageView) {
            PPTImageView imageView = (PPTImageView) resistanceView;
            if (imageView.ivContent == null) {
                return;
            }
            Drawable drawable = imageView.ivContent.getDrawable();
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                Bitmap bitmap = bitmapDrawable.getBitmap();
                if (bitmap != null && !bitmap.isRecycled()) {
                    // The decoded bitmap may be immutable, so a mutable ARGB_8888 copy replaces it
                    // in the view before any pixels are written.
                    resistanceBbitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
                    imageView.ivContent.setImageDrawable(new BitmapDrawable(getResources(), resistanceBbitmap));
                }
                // An existing snapshot is kept when a new copy is made.
                if (pixles != null && originalPixles != null) {
                    return;
                }
                // Pixel arrays are row-major with w * h entries, index = row * w + column.
                int w = bitmap.getWidth(), h = bitmap.getHeight(), npixels = w * h;
                pixles = new int[npixels];
                originalPixles = new int[npixels];
                bitmap.getPixels(pixles, 0, w, 0, 0, w, h);
                System.arraycopy(pixles, 0, originalPixles, 0, originalPixles.length);
            }
        }
    }

    /**
     * Rewrites each pixel's alpha from the snapshot, multiplying by leftAlpha left of forkLimit
     * and by rightAlpha from forkLimit on, then pushes the buffer into the bitmap; does nothing
     * before initResistor has filled the arrays. An original alpha of 255 with factor 0.5 becomes
     * 127 after truncation.
     */
    private void modifyBitmap(Bitmap bitmap, final int forkLimit, float leftAlpha, float rightAlpha) {
        final int w = bitmap.getWidth(), h = bitmap.getHeight();
        bitmap.setHasAlpha(true);
        if (pixles == null || originalPixles == null) {
            return;
        }
        for (int i = 0; i < h; i++) {
            for (int j = 0; j < w; j++) {
                int index = i * w + j;
                int original = originalPixles[index];
                // Pixels that are entirely zero stay transparent and unchanged.
                if (original == 0) {
                    continue;
                }
                if (j % w < forkLimit) {
                    pixles[index] = Color.argb((int) (Color.alpha(original) * leftAlpha), Color.red(original), Color.green(original), Color.blue(original));
                } else {
                    pixles[index] = Color.argb((int) (Color.alpha(original) * rightAlpha), Color.red(original), Color.green(original), Color.blue(original));
                }
            }
        }
        bitmap.setPixels(pixles, 0, w, 0, 0, w, h);
    }


    /**
     * Sorts incoming children by matching the target name and id of their WaitBlockEntity tag
     * against the knob and track shapes; the track starts hidden until setStatus shows it.
     */
    @Override
    public void addView(View child) {
        super.addView(child);
        WaitBlockEntity entity = (WaitBlockEntity) child.getTag();
        if (slideShape != null && entity != null && slideShape.name.equals(entity.TargetName) &&
                String.valueOf(slideShape.id).equals(entity.TargetId)) {
            sliderView = child;
            times++;
        } else if (resistanceShape != null && entity != null && resistanceShape.name.equals(entity.TargetName) &&
                String.valueOf(resistanceShape.id).equals(entity.TargetId)) {
            resistanceView = child;
            times++;
            resistanceView.setAlpha(0);
        }
        if (times > 0 &&  times % 2 == 0 && resistanceView != null && sliderView != null) {
            times = 0;
            // Posting runs the layout pass later on the view's message queue, after this addView
            // call has returned.
            resistanceView.post(new Runnable() {
                @Override
                public void run() {
                    // The range is recomputed only when missing or invalid.
                    if (sliderMinLeft < 0 || sliderMaxLeft < 0 || sliderMinLeft >= sliderMaxLeft) {
                        double resistanceWidth = resistanceShape.shapeStyle.Width * slideRatio;
                        double left = resistanceShape.shapeStyle.X * slideRatio;
                        double ratioWidth = resistanceShape.shapeStyle.ScaleRatio * resistanceWidth;
                        double slideWidth = slideShape.shapeStyle.Width * slideRatio;
                        // Track X 100, Width 200, ScaleRatio 0.8, knob Width 20 and slideRatio 1
                        // give resistanceWidth 200, ratioWidth 160, min 100 + 20 - 10 = 110 and
                        // max 270: the usable track is centred and the knob's centre lands on its
                        // ends.
                        sliderMinLeft = left + (resistanceWidth - ratioWidth) / 2 - slideWidth / 2;
                        sliderMaxLeft = ratioWidth + sliderMinLeft;
                    }

                    FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) sliderView.getLayoutParams();
                    // slideProgress is a percentage, so 50 with that range gives 110 + 1.6 * 50 =
                    // 190.
                    lp.leftMargin = (int) (sliderMinLeft + (sliderMaxLeft - sliderMinLeft) / 100 * shape.extensionStyle.electricalExp.slideProgress);
                    sliderView.requestLayout();
                }
            });
        }
    }

    /**
     * 滑动
     */
    public void moveSlider(View slider, MotionEvent event) {
        // Looks up the track through electrical4Slide rather than the field; without it, or when
        // the touch X is not positive, the event is ignored.
        View resistanceView = electrical4Slide.getViewByShape(resistanceShape);
        // Raw screen X divided by the slide view's horizontal scale, so it can be compared with
        // layout margins.
        float pointX = event.getRawX() / coursewareSlideView.getScaleX();

        if (resistanceView == null || pointX <= 0) {
            return;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = pointX;
                break;
            case MotionEvent.ACTION_MOVE:
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) slider.getLayoutParams();
                // Delta since the last accepted position, truncated to whole pixels; a zero delta
                // falls to the else branch.
                int dis = (int) (pointX - lastX);
                int left = layoutParams.leftMargin + dis;
                // Left moves apply only while above the minimum and clamp to it; right moves apply
                // up to 1.01 times the maximum and clamp there, so the knob may overshoot slightly
                // while progress is capped at 1 below.
                if ((dis < 0 && layoutParams.leftMargin > sliderMinLeft)) {
                    left = left < sliderMinLeft ? (int) sliderMinLeft : left;
                    layoutParams.leftMargin = left;
                } else if (dis > 0 && layoutParams.leftMargin < sliderMaxLeft * 1.01f) {
                    left = left > sliderMaxLeft * 1.01f ? (int) (sliderMaxLeft * 1.01f) : left;
                    layoutParams.leftMargin = left;
                } else {
                    // Rejected moves leave lastX unchanged, so the next delta is measured from the
                    // last accepted point.
                    break;
                }

                slider.requestLayout();
                lastX = pointX;
                // A margin of 190 with range 110 to 270 gives (190 - 110) / 160 = 0.5.
                double progress = (layoutParams.leftMargin - sliderMinLeft) * 1d / (sliderMaxLeft - sliderMinLeft);
                if (progress < 0d) {
                    progress = 0d;
                } else if (progress > 1d) {
                    progress = 1d;
                }
                shape.extensionStyle.electricalExp.slideProgress = progress * 100d;
                // The first inner shape gets progress times the total and the second the rest, so
                // the two always sum to the total; a total of 20 at progress 0.5 gives 10 and 10.
                shape.innerShapeList.get(0).extensionStyle.electricalExp.resistance = shape.extensionStyle.electricalExp.resistance * progress;
                shape.innerShapeList.get(1).extensionStyle.electricalExp.resistance = shape.extensionStyle.electricalExp.resistance - shape.innerShapeList.get(0).extensionStyle.electricalExp.resistance;
                // The circuit is recalculated only if the resistor or either part is in use.
                if (shape.extensionStyle.electricalExp.inUse
                        || shape.innerShapeList.get(0).extensionStyle.electricalExp.inUse
                        || shape.innerShapeList.get(1).extensionStyle.electricalExp.inUse) {
                    electrical4Slide.calculateElectrical(false);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Puts the copy's original pixels back on detach so the image loses any fading.
        if (resistanceBbitmap == null || resistanceBbitmap.isRecycled() || originalPixles == null) {
            return;
        }
        resistanceBbitmap.setPixels(originalPixles, 0, resistanceBbitmap.getWidth(), 0, 0, resistanceBbitmap.getWidth(), resistanceBbitmap.getHeight());
    }
}
