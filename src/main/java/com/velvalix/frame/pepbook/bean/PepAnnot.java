/*
 * Data holder for one annotation on a page: its rectangle, page index, text, captured bitmap and
 * an int type. Two constructors cover text and image annotations, and setters change any field
 * afterwards with no checks.
 */
package com.velvalix.frame.pepbook.bean;

import android.graphics.Bitmap;

import com.zaltero.sdk.common.fxcrt.RectF;

public class PepAnnot {
    /**
     * Area of the annotation on its page, held as a Zaltero RectF.
     */
    private RectF rect;
    /**
     * 批注所在页
     */
    private int pageIndex;
    /**
     * 批注文字
     */
    private String content;
    /**
     * 照片批注，截取的图片
     */
    private Bitmap bitmap;
    /**
     * Kind of annotation as an int code; it is stored and returned unchanged, with no range check.
     */
    private int type;

    public PepAnnot(RectF rect, int pageIndex, String content, Bitmap bitmap, int type) {
        this.rect = rect;
        this.pageIndex = pageIndex;
        this.content = content;
        this.bitmap = bitmap;
        this.type = type;
    }

    /**
     * Image-only form of the constructor: content is not set here and stays null until setContent
     * is called.
     */
    public PepAnnot(RectF rect, int pageIndex, Bitmap bitmap, int type) {
        this.rect = rect;
        this.pageIndex = pageIndex;
        this.bitmap = bitmap;
        this.type = type;
    }

    /**
     * Returns the stored Bitmap object itself, so recycling it elsewhere affects this annotation.
     */
    public Bitmap getBitmap() {
        return bitmap;
    }

    public String getContent() {
        return content;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public RectF getRect() {
        return rect;
    }

    public int getType() {
        return type;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setRect(RectF rect) {
        this.rect = rect;
    }

    public void setType(int type) {
        this.type = type;
    }
}
