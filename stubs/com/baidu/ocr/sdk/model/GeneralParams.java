// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk), which cannot be had here: no recognition service is
// reachable, so each recognition ends in onError and gives no text. Only the members the app calls.
package com.baidu.ocr.sdk.model;

import java.io.File;

/** What to recognize (an image file) and how. */
public class GeneralParams {
    private boolean detectDirection;
    private boolean vertexesLocation;
    private String recognizeGranularity;
    private File imageFile;

    public void setDetectDirection(boolean detectDirection) {
        this.detectDirection = detectDirection;
    }

    public void setVertexesLocation(boolean vertexesLocation) {
        this.vertexesLocation = vertexesLocation;
    }

    public void setRecognizeGranularity(String recognizeGranularity) {
        this.recognizeGranularity = recognizeGranularity;
    }

    public void setImageFile(File imageFile) {
        this.imageFile = imageFile;
    }
}
