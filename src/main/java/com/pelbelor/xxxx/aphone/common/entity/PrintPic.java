package com.pelbelor.xxxx.aphone.common.entity;

/**
 * One picture queued for the bluetooth printer: its printer rows and the gap fed after it.
 */
public class PrintPic {
    private int skipLengthBetweenPics;
    private byte[][] finalPrinterDataNew;

    public int getSkipLengthBetweenPics() {
        return skipLengthBetweenPics;
    }

    public void setSkipLengthBetweenPics(int skipLengthBetweenPics) {
        this.skipLengthBetweenPics = skipLengthBetweenPics;
    }

    public byte[][] getFinalPrinterDataNew() {
        return finalPrinterDataNew;
    }

    public void setFinalPrinterDataNew(byte[][] finalPrinterDataNew) {
        this.finalPrinterDataNew = finalPrinterDataNew;
    }
}
