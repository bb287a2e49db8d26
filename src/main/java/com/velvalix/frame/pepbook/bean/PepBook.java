/*
 * Mutable bean describing one book: its id, source url, local PDF and FDF paths, root directory,
 * reading position, page count and optional in-memory PDF bytes. PepBookManager.openBook passes it
 * on to the view control. Getters and setters store and return values without validation.
 */
package com.velvalix.frame.pepbook.bean;

public class PepBook {

    private String id;
    private String url;
    private String pdfPath;
    private String rootDir;
    /**
     * Defaults to 0 until setLastReadPage is called, and the same applies to totalPage.
     */
    private int lastReadPage;
    private int totalPage;
    private Object securityObj;
    private int safeType;
    private String fdfPath;
    /**
     * Held by reference: getPdfDatas returns this same array, so changes made by a caller are seen
     * by the book.
     */
    private byte[] pdfDatas;
    private boolean isDownload;

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getPdfPath() {
        return pdfPath;
    }

    public String getRootDir() {
        return rootDir;
    }

    public int getLastReadPage() {
        return lastReadPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public String getFdfPath() {
        return fdfPath;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setPdfPath(String pdfPath) {
        this.pdfPath = pdfPath;
    }

    public void setRootDir(String rootDir) {
        this.rootDir = rootDir;
    }

    public void setLastReadPage(int lastReadPage) {
        this.lastReadPage = lastReadPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public void setFdfPath(String fdfPath) {
        this.fdfPath = fdfPath;
    }

    public byte[] getPdfDatas() {
        return pdfDatas;
    }

    public void setPdfDatas(byte[] pdfDatas) {
        this.pdfDatas = pdfDatas;
    }

    public void save() {
    }
}
