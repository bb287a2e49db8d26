/*
 * Computes the width and height a video view should take from the parent's measure specs, the
 * video's pixel size, rotation, sample aspect ratio and a scaling mode. Callers set the video
 * properties through the setters, call measure with the specs from onMeasure, then read both
 * results back. measure only stores its result, so the getters return whatever the last call
 * produced, and 0 before any call.
 */
package com.pelbelor.live_bd_lib;

import android.util.Log;
import android.view.View;

import java.lang.ref.WeakReference;

public final class MeasureHelper {
    private static final String TAG = "MeasureHelper";
    /**
     * Weak so the helper does not keep the view alive; getView returns null once the view has been
     * collected.
     */
    private WeakReference<View> viewRef;
    private int videoWidth;
    private int videoHeight;
    /**
     * Degrees; only 90 and 270 change measuring, by swapping the specs and the fixed 16:9 and 4:3
     * ratios.
     */
    private int videoRotation;
    /**
     * Sample aspect ratio as numerator and denominator; used only when both are positive, and only
     * for the video-ratio case when both specs are AT_MOST.
     */
    private int videoSarNum;
    private int videoSarDen;
    private int measuredWidth;
    private int measuredHeight;
    /**
     * Mode 3 stretches and 1 fills and crops. Modes 0, 4 and 5 fit inside, with 4 and 5 forcing
     * 16:9 and 4:3, and any other value fits without exceeding the video's own size. Modes other
     * than 3 matter only when both specs are AT_MOST.
     */
    private int aspectRatioMode = 0;

    public MeasureHelper(View view) {
        this.viewRef = new WeakReference<>(view);
    }

    public View getView() {
        return this.viewRef == null ? null : this.viewRef.get();
    }

    public void setVideoSize(int videoWidth, int videoHeight) {
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
    }

    public void setAspectRatioMode(int aspectRatioEnable) {
        this.aspectRatioMode = aspectRatioEnable;
    }

    public void setVideoRotation(int videoRotationDegree) {
        this.videoRotation = videoRotationDegree;
    }

    public void setVideoSampleAspectRatio(int videoSarNum, int videoSarDen) {
        this.videoSarNum = videoSarNum;
        this.videoSarDen = videoSarDen;
    }

    public void measure(int widthMeasureSpec, int heightMeasureSpec) {
        // For a quarter-turned video the specs are swapped, so the rest of the method measures in
        // the video's unrotated frame.
        if (this.videoRotation == 90 || this.videoRotation == 270) {
            int tempSpec = widthMeasureSpec;
            widthMeasureSpec = heightMeasureSpec;
            heightMeasureSpec = tempSpec;
        }

        // getDefaultSize gives the spec size for AT_MOST or EXACTLY and the video size for
        // UNSPECIFIED; these values stand when the video size is not yet known.
        int width = View.getDefaultSize(this.videoWidth, widthMeasureSpec);
        int height = View.getDefaultSize(this.videoHeight, heightMeasureSpec);
        if (this.aspectRatioMode != 3) {
            if (this.videoWidth > 0 && this.videoHeight > 0) {
                int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
                int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
                int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
                int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
                float specAspectRatio;
                float displayAspectRatio;
                if (widthSpecMode == View.MeasureSpec.AT_MOST && heightSpecMode == View.MeasureSpec.AT_MOST) {
                    specAspectRatio = (float)widthSpecSize / (float)heightSpecSize;
                    switch(this.aspectRatioMode) {
                        case 4:
                            // 16:9
                            displayAspectRatio = this.videoRotation != 90 && this.videoRotation != 270 ? 1.7777778F : 0.5625F;
                            break;
                        case 5:
                            // 4:3
                            displayAspectRatio = this.videoRotation == 90 || this.videoRotation == 270 ? 0.75F : 1.3333334F;
                            break;
                        default:
                            // auto
                            displayAspectRatio = (float)this.videoWidth / (float)this.videoHeight;
                            if (this.videoSarNum > 0 && this.videoSarDen > 0) {
                                displayAspectRatio = displayAspectRatio * (float)this.videoSarNum / (float)this.videoSarDen;
                            }
                    }

                    // True when the video is relatively wider than the space. With a 1080x1920
                    // space and a 1920x1080 video, 1.778 > 0.5625, so mode 0 gives 1080x607, mode
                    // 1 gives 3413x1920 and the default mode gives 1080x607.
                    boolean shouldBeWider = displayAspectRatio > specAspectRatio;
                    switch(this.aspectRatioMode) {
                        case 1:
                            // 填充，裁剪超出部分
                            if (shouldBeWider) {
                                height = heightSpecSize;
                                width = (int)((float)heightSpecSize * displayAspectRatio);
                            } else {
                                width = widthSpecSize;
                                height = (int)((float)widthSpecSize / displayAspectRatio);
                            }
                            break;
                        case 0:
                        case 4:
                        case 5:
                            // 居中适应
                            if (shouldBeWider) {
                                width = widthSpecSize;
                                height = (int)((float)widthSpecSize / displayAspectRatio);
                            } else {
                                height = heightSpecSize;
                                width = (int)((float)heightSpecSize * displayAspectRatio);
                            }
                            break;
                        default:
                            // 适应，不超过视频原始尺寸
                            if (shouldBeWider) {
                                // Capped at the video's own width, so a 640x360 video in a
                                // 1080x1920 space stays 640x360.
                                width = Math.min(this.videoWidth, widthSpecSize);
                                height = (int)((float)width / displayAspectRatio);
                            } else {
                                height = Math.min(this.videoHeight, heightSpecSize);
                                width = (int)((float)height * displayAspectRatio);
                            }
                            break;
                    }
                } else if (widthSpecMode == View.MeasureSpec.EXACTLY && heightSpecMode == View.MeasureSpec.EXACTLY) {
                    // Cross-multiplying compares the video and spec ratios in integers. For
                    // example, 1920x1080 in exactly 1000x1000 gives 1920000 > 1080000, so the
                    // width fills and the height becomes 1000 * 1080 / 1920 = 562.
                    if (this.videoWidth * heightSpecSize < widthSpecSize * this.videoHeight) {
                        width = heightSpecSize * this.videoWidth / this.videoHeight;
                        height = heightSpecSize;
                    } else if (this.videoWidth * heightSpecSize > widthSpecSize * this.videoHeight) {
                        width = widthSpecSize;
                        height = widthSpecSize * this.videoHeight / this.videoWidth;
                    } else {
                        width = widthSpecSize;
                        height = heightSpecSize;
                    }
                } else if (widthSpecMode == View.MeasureSpec.EXACTLY) {
                    // Width is fixed and height follows the video ratio, cut to the limit when the
                    // height is AT_MOST, which can leave the result out of ratio.
                    width = widthSpecSize;
                    height = widthSpecSize * this.videoHeight / this.videoWidth;
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize;
                    }
                } else if (heightSpecMode == View.MeasureSpec.EXACTLY) {
                    // Mirror of the previous case: height is fixed and width follows the ratio,
                    // cut to an AT_MOST limit.
                    width = heightSpecSize * this.videoWidth / this.videoHeight;
                    height = heightSpecSize;
                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize;
                    }
                } else {
                    // Neither spec is EXACTLY, and at most one is AT_MOST. The result starts from
                    // the video size and shrinks by ratio to each AT_MOST limit in turn, height
                    // first.
                    width = this.videoWidth;
                    height = this.videoHeight;
                    if (heightSpecMode == View.MeasureSpec.AT_MOST && height > heightSpecSize) {
                        height = heightSpecSize;
                        width = heightSpecSize * this.videoWidth / this.videoHeight;
                    }

                    if (widthSpecMode == View.MeasureSpec.AT_MOST && width > widthSpecSize) {
                        width = widthSpecSize;
                        height = widthSpecSize * this.videoHeight / this.videoWidth;
                    }
                }
            } else {
                // Without a video size the getDefaultSize values are kept.
                Log.d("MeasureHelper", "no size yet");
            }
        } else {
            // 拉伸：直接使用传入的测量规格
            width = widthMeasureSpec;
            height = heightMeasureSpec;
        }

        this.measuredWidth = width;
        this.measuredHeight = height;
    }

    public int getMeasuredWidth() {
        return this.measuredWidth;
    }

    public int getMeasuredHeight() {
        return this.measuredHeight;
    }
}
