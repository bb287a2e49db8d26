/*
 * Paints a slide background beneath the layout's children and clips all of its drawing to shapes
 * that transition animations set frame by frame. Each animation setter turns a progress value and
 * the measured size into one of three clip shapes: a rectangle kept in rectF, a path the drawing
 * is intersected with, or a path cut out of the drawing. Each setter then posts a redraw.
 * dispatchDraw applies the shapes in that order, resets both paths, then draws the background and
 * the children inside what remains. The class also maps resource names to URLs, loads a background
 * image, and scans block groups for audio condition types.
 */
package com.pelbelor.courseware;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.pelbelor.courseware.entity.Presentation;
import com.pelbelor.courseware.entity.ResourceEntity;
import com.pelbelor.courseware.util.PPTJson;

import java.util.List;

public abstract class BaseSlideLayout extends FrameLayout {

    protected RectF rectF;
    /**
     * Shape the drawing is intersected with; dispatchDraw resets it after one use, so a path
     * setter must be called again for each frame, or the next redraw is not clipped by it.
     */
    protected Path path;
    /**
     * With a width of 600 each vertical strip is 100 pixels wide.
     */
    protected int blindsCount = 6; //百叶窗个数
    /**
     * Shape cut out of the drawing with a difference clip; it holds diamonds, rectangles and
     * sectors, and is reset after each draw like path.
     */
    protected Path diamondXorPath;
    /**
     * While true dispatchDraw skips the rectangle clip; every rectangle setter sets it false and
     * cancelAnim sets it back, so rectF stays in force across redraws until then.
     */
    protected boolean isInit = true;
    /**
     * Must be assigned before the first draw when no background bitmap is loaded, because
     * dispatchDraw then reads its BackgroundColor.
     */
    public Presentation.Slide slide;

    /**
     * Name-to-URL table searched by getResourceUrl; until it is assigned every lookup returns
     * null.
     */
    protected List<ResourceEntity> resourceEntities;
    private Paint bgBitmapPaint;
    /**
     * Set only by the image load in showBackground; once set it takes precedence over the
     * background color.
     */
    private Bitmap bgBitmap;
    private Rect bitmapRect;

    /**
     * These three flags are set by isContainAudioListen and record whether the serialized block
     * groups mention each audio type name.
     */
    public boolean isContainConditionBlockTypeAudioProgressCheck;
    public boolean isContainConditionBlockTypeAudioFinishCheck;
    public boolean isContainAudioBlockPlayFromTimeToTime;

    public BaseSlideLayout(Context context) {
        super(context);
        init();
    }

    public BaseSlideLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BaseSlideLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public BaseSlideLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Creates the drawing objects once, so the setters and dispatchDraw reuse them per frame; only
     * the sector setters allocate, building a new RectF on each call.
     */
    private void init() {
        rectF = new RectF();
        path = new Path();
        diamondXorPath = new Path();

        path.reset();
        diamondXorPath.reset();

        bgBitmapPaint = new Paint();
        bgBitmapPaint.setAntiAlias(true);

        bitmapRect = new Rect();
    }

    /**
     * Ends a transition: with isInit true the rectangle clip is skipped, and empty paths skip both
     * path clips, so the next draw shows the full view. rectF keeps its old bounds but is unused
     * until a rectangle setter runs.
     */
    public void cancelAnim() {
        isInit = true;
        path.reset();
        diamondXorPath.reset();
        postInvalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // The rectangle clip comes first and each later clip narrows it further; the background
        // and children drawn below are clipped as well.
        if (!isInit) {
            canvas.clipRect(rectF);
        }
        if (path != null && !path.isEmpty()) {
            canvas.clipPath(path);
            // Resetting here limits this clip to the current draw.
            path.reset();
        }
        if (diamondXorPath != null && !diamondXorPath.isEmpty()) {
            // Cutting the path out of the current clip shows only what lies outside the path. A path
            // covering the whole view shows nothing. An empty path skips this step and shows everything.
            canvas.clipPath(diamondXorPath, Region.Op.DIFFERENCE);
            diamondXorPath.reset();
        }
        // The bitmap is stretched to the measured size without keeping its aspect ratio; a 400x300
        // image on a 1000x600 view is scaled by 2.5 across and 2 down.
        if (bgBitmap != null) {
            bitmapRect.left = 0;
            bitmapRect.top = 0;
            bitmapRect.right = getMeasuredWidth();
            bitmapRect.bottom = getMeasuredHeight();
            canvas.drawBitmap(bgBitmap, null, bitmapRect, null);
        } else if (!TextUtils.isEmpty(slide.BackgroundColor)) {
            // Color.parseColor throws IllegalArgumentException on a string it cannot read; it is
            // caught here, so the draw goes on without a background.
            try {
                canvas.drawColor(Color.parseColor(slide.BackgroundColor));
            } catch (Exception e) {
            }
        }
        // Children are drawn last, above the background and inside the same clip.
        super.dispatchDraw(canvas);
    }

    /**
     * Shows the band from top down to the bottom edge; with a height of 1000, top 1000 shows
     * nothing and top 0 shows all. Like every rectangle setter it reads the measured size, so
     * before layout the rectangle is empty and nothing shows.
     */
    public void setBottomInNeedReduceTop(float top) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = top;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Shows a horizontal band trimmed equally from top and bottom; with height 800, top 200 shows
     * rows 200 to 600 and top 400 shows nothing.
     */
    public void setTopBottomSplitClose(float top) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = top;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight() - top;
            postInvalidate();
        }
    }

    /**
     * Shows from the top edge down to bottom, so the visible part grows downward as bottom rises
     * toward the height.
     */
    public void setUpInNeedAddBottom(float bottom) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = getMeasuredWidth();
            rectF.bottom = bottom;
            postInvalidate();
        }
    }

    /**
     * Shows from the left edge to right, widening as right grows toward the width.
     */
    public void setLeftInNeedAddRight(float right) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = right;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Shows from left to the right edge, so raising left hides the view from the left side.
     */
    public void setLeftOutNeedAddLeft(float left) {
        if (rectF != null) {
            isInit = false;
            rectF.left = left;
            rectF.top = 0;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Same rectangle as setBottomInNeedReduceTop: from top down to the bottom edge.
     */
    public void setUpOutNeedAddTop(float top) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = top;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Horizontal counterpart of setTopBottomSplitClose; with width 1000, left 300 shows columns
     * 300 to 700 and left 500 shows nothing.
     */
    public void setLeftRightSplitClose(float left) {
        if (rectF != null) {
            isInit = false;
            rectF.left = left;
            rectF.top = 0;
            rectF.right = getMeasuredWidth() - left;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Shows a band centered across the width whose half-width is progress in pixels; with width
     * 1000, progress 250 shows 250 to 750 and progress 500 shows all.
     */
    public void setLeftRightSplitOpen(float progress) {
        if (rectF != null) {
            isInit = false;
            rectF.left = getMeasuredWidth() / 2f - progress;
            rectF.top = 0;
            rectF.right = getMeasuredWidth() / 2f + progress;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Same rectangle as setLeftOutNeedAddLeft: from left to the right edge.
     */
    public void setRightInNeedReduceLeft(float left) {
        if (rectF != null) {
            isInit = false;
            rectF.left = left;
            rectF.top = 0;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Same rectangle as setLeftInNeedAddRight: from the left edge to right.
     */
    public void setRightOutNeedReduceRight(float right) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = right;
            rectF.bottom = getMeasuredHeight();
            postInvalidate();
        }
    }

    /**
     * Same rectangle as setUpInNeedAddBottom: from the top edge down to bottom.
     */
    public void setBottomOutNeedReduceBottom(float bottom) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = 0;
            rectF.right = getMeasuredWidth();
            rectF.bottom = bottom;
            postInvalidate();
        }
    }

    /**
     * Vertical counterpart of setLeftRightSplitOpen; with height 800, progress 100 shows rows 300
     * to 500.
     */
    public void setTopBottomSplitOpen(float progress) {
        if (rectF != null) {
            isInit = false;
            rectF.left = 0;
            rectF.top = getMeasuredHeight() / 2f - progress;
            rectF.right = getMeasuredWidth();
            rectF.bottom = getMeasuredHeight() / 2f + progress;
            postInvalidate();
        }
    }

    /**
     * Intersects with a centered diamond whose half-diagonals are (1 - progress) times the height
     * and width. At progress 0 the view corners lie on its edges, so everything shows. At 0.5 on a
     * 1000x600 view the vertices sit 300 above and below and 500 to each side of center. At 1 it
     * collapses to the center and nothing shows.
     */
    public void setDiamondInnerClose(float progress) {
        if (path != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            path.reset();
            path.moveTo(width / 2f, -height / 2f + progress * height);
            path.lineTo(-width / 2f + progress * width, height / 2f);
            path.lineTo(width / 2f, height + height / 2f - progress * height);
            path.lineTo(width + width / 2f - progress * width, height / 2f);
            path.close();
            postInvalidate();
        }
    }

    /**
     * Intersects with a centered diamond whose half-diagonals are progress times the height and
     * width: a point at 0, growing until it covers the view at 1, so the reveal spreads out from
     * the center.
     */
    public void setDiamondOuterOpen(float progress) {
        if (path != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            path.reset();
            path.moveTo(width / 2f, height / 2f - progress * height);
            path.lineTo(width / 2f - progress * width, height / 2f);
            path.lineTo(width / 2f, height / 2f + progress * height);
            path.lineTo(width / 2f + progress * width, height / 2f);
            path.close();
            postInvalidate();
        }
    }

    /**
     * Cuts the growing diamond of setDiamondOuterOpen out of the drawing, so a hole opens from the
     * center and nothing shows at progress 1.
     */
    public void setDiamondOuterClose(float progress) {
        if (diamondXorPath != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            diamondXorPath.reset();
            diamondXorPath.moveTo(width / 2f, height / 2f - progress * height);
            diamondXorPath.lineTo(width / 2f - progress * width, height / 2f);
            diamondXorPath.lineTo(width / 2f, height / 2f + progress * height);
            diamondXorPath.lineTo(width / 2f + progress * width, height / 2f);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    /**
     * Cuts out the shrinking diamond of setDiamondInnerClose: at progress 0 it covers the view and
     * nothing shows, then the view returns from the corners inward until nothing is cut at 1.
     */
    public void setDiamondInnerOpen(float progress) {
        if (diamondXorPath != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            diamondXorPath.reset();
            diamondXorPath.moveTo(width / 2f, -height / 2f + progress * height);
            diamondXorPath.lineTo(-width / 2f + progress * width, height / 2f);
            diamondXorPath.lineTo(width / 2f, height + height / 2f - progress * height);
            diamondXorPath.lineTo(width + width / 2f - progress * width, height / 2f);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    /**
     * Cuts out a full-height rectangle from progress*width/2 to width - progress*width/2; with
     * width 1000 and progress 0.4 it hides 200 to 800, so the view shows from both side edges
     * toward the center.
     */
    public void setLeftRightSplitCenterOpen(float progress) {
        if (diamondXorPath != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            diamondXorPath.reset();
            diamondXorPath.moveTo(0 + progress * (width / 2f), 0);
            diamondXorPath.lineTo(0 + progress * (width / 2f), height);
            diamondXorPath.lineTo(width - progress * (width / 2f), height);
            diamondXorPath.lineTo(width - progress * (width / 2f), 0);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    /**
     * Vertical counterpart: the cut band spans progress*height/2 to height - progress*height/2, so
     * the view shows from top and bottom toward the middle.
     */
    public void setTopBottomSplitCenterOpen(float progress) {
        if (diamondXorPath != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            diamondXorPath.reset();
            diamondXorPath.moveTo(0, 0 + progress * (height / 2f));
            diamondXorPath.lineTo(0, height - progress * (height / 2f));
            diamondXorPath.lineTo(width, height - progress * (height / 2f));
            diamondXorPath.lineTo(width, 0 + progress * (height / 2f));
            diamondXorPath.close();
            postInvalidate();
        }
    }

    /**
     * Intersects with a pie slice centered on the view. The arc starts at 270 degrees, straight up
     * on screen, and positive sweeps run clockwise. At progress 0.25 the slice spans 12 to 3
     * o'clock and reveals the top-right quarter.
     */
    public void setSectorClockwiseOpen(float progress) {
        if (path != null) {
            path.reset();
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // Radius is the full diagonal; on a 300x400 view it is 500, beyond the corners, which
            // lie 250 from the center, so the arc stays outside the view.
            float radius = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            // Square bounds of the circle around the center; width + radius - width/2 equals
            // width/2 + radius.
            RectF rectFTemp = new RectF(width / 2f - radius, height / 2f - radius, width + radius - width / 2f, height + radius - height / 2f);
            path.addArc(rectFTemp, 270, 360 * progress);
            // Closing through the center turns the arc into a pie slice rather than a chord
            // segment.
            path.lineTo(width / 2f, height / 2f);
            path.close();
            postInvalidate();
        }
    }

    /**
     * Cuts the clockwise slice of setSectorClockwiseOpen out of the drawing, so the view
     * disappears clockwise from 12 o'clock.
     */
    public void setSectorClockwiseClose(float progress) {
        if (diamondXorPath != null) {
            diamondXorPath.reset();
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            float radius = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            RectF rectFTemp = new RectF(width / 2f - radius, height / 2f - radius, width + radius - width / 2f, height + radius - height / 2f);
            diamondXorPath.addArc(rectFTemp, 270, 360 * progress);
            diamondXorPath.lineTo(width / 2f, height / 2f);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    /**
     * Cuts out a slice sweeping 360 - 360*progress degrees clockwise from 12 o'clock; at progress
     * 0.25 it runs round to 9 o'clock and only the quarter from 9 to 12 shows, so the view appears
     * counterclockwise.
     */
    public void setSectorCounterClockwiseOpen(float progress) {
        if (diamondXorPath != null) {
            diamondXorPath.reset();
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            float radius = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            RectF rectFTemp = new RectF(width / 2f - radius, height / 2f - radius, width + radius - width / 2f, height + radius - height / 2f);
            diamondXorPath.addArc(rectFTemp, 270, 360 - 360 * progress);
            diamondXorPath.lineTo(width / 2f, height / 2f);
            diamondXorPath.close();
            postInvalidate();
        }
    }

    /**
     * Intersects with that same shrinking slice, so the hidden wedge grows counterclockwise from
     * 12 o'clock.
     */
    public void setSectorCounterClockwiseClose(float progress) {
        if (path != null) {
            path.reset();
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            float radius = (float) Math.sqrt(Math.pow(width, 2) + Math.pow(height, 2));
            RectF rectFTemp = new RectF(width / 2f - radius, height / 2f - radius, width + radius - width / 2f, height + radius - height / 2f);
            path.addArc(rectFTemp, 270, 360 - 360 * progress);
            path.lineTo(width / 2f, height / 2f);
            path.close();
            postInvalidate();
        }
    }

    /**
     * Intersects with blindsCount vertical strips, each shown for progress pixels leftward from
     * its right edge. With width 600 and six 100-pixel strips, progress 40 shows 60 to 100, 160 to
     * 200 and so on. Progress equal to the strip width shows all. Progress here is in pixels,
     * unlike the fractions of the comb, diamond and sector setters.
     */
    public void setBlindsLeftOpen(float progress) {
        if (path != null) {
            path.reset();
            // Every rectangle goes into one path, so the clip is their union.
            for (int i = 0; i < blindsCount; i++) {
                path.addRect(getMeasuredWidth() / (1f * blindsCount) * (i + 1) - progress, 0, getMeasuredWidth() / (1f * blindsCount) * (i + 1), getMeasuredHeight(), Path.Direction.CW);
            }
            postInvalidate();
        }
    }

    /**
     * Each strip shows from its left edge rightward by progress pixels; with width 600, progress
     * 40 shows 0 to 40, 100 to 140, and so on.
     */
    public void setBlindsLeftClose(float progress) {
        if (path != null) {
            path.reset();
            for (int i = 0; i < blindsCount; i++) {
                path.addRect(getMeasuredWidth() / (1f * blindsCount) * i, 0, getMeasuredWidth() / (1f * blindsCount) * i + progress, getMeasuredHeight(), Path.Direction.CW);
            }
            postInvalidate();
        }
    }

    /**
     * Horizontal strips of height/blindsCount, each shown upward from its bottom edge by progress
     * pixels.
     */
    public void setBlindsUpOpen(float progress) {
        if (path != null) {
            path.reset();
            for (int i = 0; i < blindsCount; i++) {
                path.addRect(0, getMeasuredHeight() / (1f * blindsCount) * (i + 1) - progress, getMeasuredWidth(), getMeasuredHeight() / (1f * blindsCount) * (i + 1), Path.Direction.CW);
            }
            postInvalidate();
        }
    }

    /**
     * Horizontal strips, each shown downward from its top edge by progress pixels.
     */
    public void setBlindsUpClose(float progress) {
        if (path != null) {
            path.reset();
            for (int i = 0; i < blindsCount; i++) {
                path.addRect(0, getMeasuredHeight() / (1f * blindsCount) * i, getMeasuredWidth(), getMeasuredHeight() / (1f * blindsCount) * i + progress, Path.Direction.CW);
            }
            postInvalidate();
        }
    }

    /**
     * Splits the height into seven rows: rows 0, 2, 4 and 6 fill from the left and rows 1, 3 and 5
     * from the right, each to width*progress. With width 1000 and progress 0.3, even rows show 0
     * to 300 and odd rows 700 to 1000.
     */
    public void setCombHorizontalOpen(float progress) {
        if (path != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            path.reset();
            for (int i = 0; i < 7; i++) {
                if (i % 2 == 0) {
                    path.addRect(0, height / (1f * 7) * i, width * progress, height / (1f * 7) * (i + 1), Path.Direction.CW);
                } else {
                    path.addRect(width - width * progress, height / (1f * 7) * i, width, height / (1f * 7) * (i + 1), Path.Direction.CW);
                }
            }
            postInvalidate();
        }
    }

    /**
     * Ten columns: even-indexed ones fill up from the bottom and odd ones down from the top, each
     * to height*progress.
     */
    public void setCombVerticalOpen(float progress) {
        if (path != null) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            path.reset();
            for (int i = 0; i < 10; i++) {
                if (i % 2 == 0) {
                    path.addRect(width / (1f * 10) * i, height - height * progress, width / (1f * 10) * (i + 1), height, Path.Direction.CW);
                } else {
                    path.addRect(width / (1f * 10) * i, 0, width / (1f * 10) * (i + 1), height * progress, Path.Direction.CW);
                }
            }
            postInvalidate();
        }
    }

    /**
     * Linear search returning the URL of the first entry whose name matches exactly. It returns
     * null for a null or empty name, a null or empty list, no match, or any exception in the loop,
     * so callers must handle null.
     */
    public String getResourceUrl(String name) {
        try {
            if (resourceEntities != null && !resourceEntities.isEmpty() && !TextUtils.isEmpty(name)) {
                for (int i = 0; i < resourceEntities.size(); i++) {
                    ResourceEntity resourceEntity = resourceEntities.get(i);
                    if (!TextUtils.isEmpty(resourceEntity.name)
                            && resourceEntity.name.equals(name)) {
                        return resourceEntity.url;
                    }
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Serializes the block groups to JSON and sets each flag by plain substring search, so a type
     * name anywhere in the text, in any field, counts. If serialization throws, the flags keep
     * their previous values.
     */
    protected void isContainAudioListen(List<Presentation.Slide.BlocksGroup> blocksGroups) {
        try {
            String json = PPTJson.getGsonConverter().toJson(blocksGroups);
            isContainConditionBlockTypeAudioProgressCheck = json.contains("ConditionBlockTypeAudioProgressCheck");
            isContainConditionBlockTypeAudioFinishCheck = json.contains("ConditionBlockTypeAudioFinishCheck");
            isContainAudioBlockPlayFromTimeToTime = json.contains("AudioBlockPlayFromTimeToTime");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the image named by slide.BackgroundImage asynchronously; until the load succeeds
     * dispatchDraw paints the background color, if one is set. Only BitmapDrawable results are
     * kept; any other drawable fails the cast, is ignored, and leaves bgBitmap unchanged.
     */
    protected void showBackground() {
        if (slide != null) {
            if (!TextUtils.isEmpty(slide.BackgroundImage)) {
                String backgroundUrl = getResourceUrl(slide.BackgroundImage);
                if (!TextUtils.isEmpty(backgroundUrl)) {
                    Glide.with(getContext()).load(backgroundUrl).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            try {
                                BitmapDrawable bd = (BitmapDrawable) resource;
                                bgBitmap = bd.getBitmap();
                                // Schedules a redraw so dispatchDraw paints the new bitmap;
                                // postInvalidate may be called from any thread.
                                postInvalidate();
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            } else if (!TextUtils.isEmpty(slide.BackgroundColor)) {
            }
        }
    }

    public void setDelPath(Path path) {

    }
}
