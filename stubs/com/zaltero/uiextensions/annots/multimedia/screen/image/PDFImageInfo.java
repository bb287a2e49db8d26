// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions.annots.multimedia.screen.image;

/** The image a tool is about to place: file, size, scale, page, opacity (0-100) and rotation. */
public class PDFImageInfo {
    private String path;
    private int width;
    private int height;
    private float scale;
    private int pageIndex;
    private int opacity;
    private int rotation;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
}
