/*
 * Lets the user place an image on a PDF page by dragging: each touch builds a rectangle centred on
 * the finger, sized from the image's pixel size times a scale and pushed back inside the page
 * view. A down event activates the tool and pins the page it landed on. Move events redraw the
 * union of the old and new rectangles, and onDraw paints a translucent box with the image fitted
 * inside it. Up or cancel converts the rectangle to PDF coordinates and hands it to
 * onSelectionEnd. The path stored by setImageInfo is reused whenever a touch arrives on a
 * different page.
 */
package com.velvalix.frame.diandu.module.screen;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.zaltero.sdk.PDFException;
import com.zaltero.sdk.PDFViewCtrl;
import com.zaltero.uiextensions.ToolHandler;
import com.zaltero.uiextensions.UIExtensionsManager;
import com.zaltero.uiextensions.annots.multimedia.screen.image.PDFImageInfo;
import com.zaltero.uiextensions.utils.AppDmUtil;

public class DiyPDFImageToolHandler implements ToolHandler {
    private boolean active;
    private Context context;
    private RectF currentRect;
    private PDFImageInfo imageInfo;
    private RectF lastRect;
    private boolean keepHandler = false;
    /**
     * -1 means no page is pinned yet; the first down event after onActivate stores its page here,
     * and later touches on other pages are ignored.
     */
    private int pageIndex = -1;
    private UIExtensionsManager uiExtensionsManager;
    private PDFViewCtrl pdfViewCtrl;

    public DiyPDFImageToolHandler(Context context, PDFViewCtrl pdfViewCtrl) {
        RectF rectF = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.currentRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.active = false;
        this.lastRect = rectF;
        PDFImageInfo info = new PDFImageInfo();
        this.imageInfo = info;
        this.pdfViewCtrl = pdfViewCtrl;
        this.context = context;
        this.uiExtensionsManager = (UIExtensionsManager) pdfViewCtrl.getUIExtensionsManager();
    }

    /**
     * Picks a scale so the image's dominant side, relative to the page view, maps to one fifth of
     * that side, rounded to two decimals. Example: a 1000x500 image on an 800x1000 page view gives
     * ratios 1.25 and 0.5, so the scale is 1/(1.25*5) = 0.16.
     */
    private float computeScale(int imageWidth, int imageHeight, int pageIndex) {
        int pageViewWidth = this.pdfViewCtrl.getPageViewWidth(pageIndex);
        int pageViewHeight = this.pdfViewCtrl.getPageViewHeight(pageIndex);
        float widthRatio = (float) imageWidth / pageViewWidth;
        float heightRatio = (float) imageHeight / pageViewHeight;
        return Math.round((widthRatio > heightRatio ? 1.0f / (widthRatio * 5.0f) : 1.0f / (heightRatio * 5.0f)) * 100.0f) / 100.0f;
    }

    /**
     * The scaled width and height are used as half-extents, so the rectangle is twice the scaled
     * size; with scale 0.16 a 1000 px wide image gives a 320 px wide box. Each edge is then
     * shifted, not shrunk, back into the page view. Example: x=50 with half-width 160 gives left
     * -110, which is shifted by +110 to span 0..320. If the box is wider than the page, the
     * right-edge check runs last and wins, leaving left negative.
     */
    private RectF getClampedRect(PointF pointF, int pageIndex) {
        PointF center = new PointF(pointF.x, pointF.y);
        float width = this.imageInfo.getWidth() * this.imageInfo.getScale();
        float height = this.imageInfo.getHeight() * this.imageInfo.getScale();
        float centerX = center.x;
        float centerY = center.y;
        RectF rectF = new RectF(centerX - width, centerY - height, centerX + width, centerY + height);
        if (rectF.left < 0.0f) {
            rectF.offset(-rectF.left, 0.0f);
        }
        if (rectF.right > this.pdfViewCtrl.getPageViewWidth(pageIndex)) {
            rectF.offset(this.pdfViewCtrl.getPageViewWidth(pageIndex) - rectF.right, 0.0f);
        }
        if (rectF.top < 0.0f) {
            rectF.offset(0.0f, -rectF.top);
        }
        if (rectF.bottom > this.pdfViewCtrl.getPageViewHeight(pageIndex)) {
            rectF.offset(0.0f, this.pdfViewCtrl.getPageViewHeight(pageIndex) - rectF.bottom);
        }
        return rectF;
    }

    private void onSelectionEnd(RectF pdfRect, int pageIndex) {
    }

    protected PDFImageInfo getImageInfo() {
        return this.imageInfo;
    }

    @Override // com.zaltero.uiextensions.ToolHandler
    public String getType() {
        return "PDFImage Tool";
    }

    @Override // com.zaltero.uiextensions.ToolHandler
    public boolean isContinueAddAnnot() {
        return false;
    }

    @Override // com.zaltero.uiextensions.ToolHandler
    public void onActivate() {
        // Clearing the pinned page lets the next down event choose the page anew.
        this.pageIndex = -1;
        this.active = false;
    }

    @Override // com.zaltero.uiextensions.ToolHandler
    public void onDeactivate() {
    }

    @Override // com.zaltero.uiextensions.ToolHandler
    public boolean onLongPress(int pageIndex, MotionEvent motionEvent) {
        return false;
    }

    @Override // com.zaltero.uiextensions.ToolHandler
    public boolean onSingleTapConfirmed(int pageIndex, MotionEvent motionEvent) {
        return false;
    }

    @Override // com.zaltero.uiextensions.ToolHandler
    public void onDraw(int pageIndex, Canvas canvas) {
        // Draws only while a drag is active and only on the pinned page.
        if (this.active && pageIndex == this.pageIndex) {
            Paint paint = new Paint();
            // A fresh Paint is black by default, so alpha 100 gives a translucent dark backdrop
            // behind the image.
            paint.setAlpha(100);
            // A throwaway ImageView loads the drawable from the path and scales it to fit the
            // rectangle while keeping its aspect ratio; it is rebuilt on every draw.
            ImageView imageView = new ImageView(this.context);
            imageView.setImageDrawable(Drawable.createFromPath(this.imageInfo.getPath()));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            canvas.drawRect(this.currentRect, paint);
            imageView.layout(0, 0, (int) this.currentRect.width(), (int) this.currentRect.height());
            canvas.save();
            // The view draws from its own origin, so the canvas is moved to the rectangle's
            // corner, and save/restore keeps that shift from leaking into later drawing.
            canvas.translate(this.currentRect.left, this.currentRect.top);
            imageView.draw(canvas);
            canvas.restore();
        }
    }

    @Override // com.zaltero.uiextensions.ToolHandler
    public boolean onTouchEvent(int pageIndex, MotionEvent motionEvent) {
        try {
            // Page view sizes can differ between pages, so the scale is recomputed for the touched
            // page.
            if (this.imageInfo.getPageIndex() != pageIndex) {
                setImageInfo(this.imageInfo.getPath(), pageIndex);
            }
            PointF pointF = new PointF(motionEvent.getX(), motionEvent.getY());
            PointF pageViewPoint = new PointF();
            // The touch arrives in display coordinates, while the rectangle and the clamping work
            // in the page's view coordinates.
            this.pdfViewCtrl.convertDisplayViewPtToPageViewPt(pointF, pageViewPoint, pageIndex);
            this.currentRect = getClampedRect(pageViewPoint, pageIndex);
            int action = motionEvent.getAction();
            // Action codes are the MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel.
            if (action != 0) {
                if (action == 1 || action == 2 || action == 3) {
                    if (action == 2) {
                        if (!this.active || this.pageIndex != pageIndex) {
                            return true;
                        }
                        // The invalidated region covers both the old and the new box, so the old
                        // image is erased. It is grown by 10 px on each side and converted to
                        // display coordinates, which invalidate expects.
                        RectF rectF = new RectF(this.lastRect);
                        rectF.union(this.currentRect);
                        rectF.inset(-10.0f, -10.0f);
                        this.pdfViewCtrl.convertPageViewRectToDisplayViewRect(rectF, rectF, pageIndex);
                        this.pdfViewCtrl.invalidate(AppDmUtil.rectFToRect(rectF));
                        this.lastRect = new RectF(this.currentRect);
                    } else if (this.active && this.pageIndex == pageIndex) {
                        // Leaving the tool ends placement after one drag, unless keepHandler keeps
                        // it current.
                        if (!this.keepHandler) {
                            this.uiExtensionsManager.setCurrentToolHandler(null);
                        }
                        RectF pdfRect = new RectF();
                        this.pdfViewCtrl.convertPageViewRectToPdfRect(this.currentRect, pdfRect, pageIndex);
                        onSelectionEnd(pdfRect, pageIndex);
                    }
                }
                return true;
            }
            // A down event is ignored when a page is already pinned and this touch is on another
            // page.
            if ((this.active || this.pageIndex != -1) && this.pageIndex != pageIndex) {
                return true;
            }
            this.active = true;
            this.lastRect = new RectF(this.lastRect);
            if (this.pageIndex == -1) {
                this.pageIndex = pageIndex;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    protected void setImageInfo(String path, int pageIndex) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the dimensions are read and no bitmap pixels are allocated; a failed decode
            // leaves them at whatever BitmapFactory reports.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int width = options.outWidth;
            int height = options.outHeight;
            this.imageInfo.setWidth(width);
            this.imageInfo.setHeight(height);
            this.imageInfo.setPath(path);
            this.imageInfo.setScale(computeScale(width, height, pageIndex));
            this.imageInfo.setPageIndex(pageIndex);
            PDFViewCtrl viewCtrl = this.pdfViewCtrl;
            // Size, path, scale and page are already stored at this point, so returning early only
            // skips the rotation.
            if (viewCtrl == null || viewCtrl.getDoc() == null) {
                return;
            }
            this.imageInfo.setRotation(this.pdfViewCtrl.getDoc().getPage(pageIndex).getRotation());
        } catch (PDFException e) {
            e.printStackTrace();
        }
    }

    @Override // com.zaltero.uiextensions.ToolHandler
    public void setContinueAddAnnot(boolean continueAddAnnot) {
    }
}
