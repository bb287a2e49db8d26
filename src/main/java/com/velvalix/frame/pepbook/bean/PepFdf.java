/*
 * Holds an FDF either as raw bytes or as a file path. Each constructor sets only one of them,
 * leaving the other null until its setter is called.
 */
package com.velvalix.frame.pepbook.bean;

public class PepFdf {

    private byte[] fdfRaw;
    private String path;

    public PepFdf(byte[] raw) {
        fdfRaw = raw;
    }

    public byte[] getFdfRaw() {
        return fdfRaw;
    }

    public String getPath() {
        return path;
    }

    public void setFdfRaw(byte[] fdfRaw) {
        this.fdfRaw = fdfRaw;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public PepFdf(String path) {
        this.path = path;
    }
}
