/*
 * Receives the pixel width measured for the span at a given position.
 */
package com.pelbelor.xxxx.aphone.ui.zhllatex;

public interface LatexSizeCallback {
    void onCallBack(int position, int width);
}
