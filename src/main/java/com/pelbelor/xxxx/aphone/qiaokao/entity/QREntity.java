/*
 * Pairs scanned QR text with a flag saying whether the current activity should close; the no-arg
 * constructor leaves null and false.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

public class QREntity {
    public String qrData;
    public boolean needFinishActivity;
    public QREntity(String data, boolean needFinishActivity){
        this.qrData = data;
        this.needFinishActivity = needFinishActivity;
    }

    public QREntity() {
    }
}
