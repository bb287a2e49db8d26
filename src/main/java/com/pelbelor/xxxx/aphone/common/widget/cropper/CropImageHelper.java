package com.pelbelor.xxxx.aphone.common.widget.cropper;

/**
 * Reads the crop window from outside the cropper package.
 */
public class CropImageHelper {

    /**
     * Height of the current crop band in view pixels.
     */
    public static float getCropAreaHeight() {
        return Edge.BOTTOM.getCoordinate() - Edge.TOP.getCoordinate();
    }
}
