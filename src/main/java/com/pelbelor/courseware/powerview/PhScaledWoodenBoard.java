/*
 * Lays out a wooden track from the group's shapes and derives two numbers: the track length from
 * the "length" param, and how far a trolley may translate, a share of the board image's width.
 * Getters expose both.
 */
package com.pelbelor.courseware.powerview;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.pelbelor.courseware.PPTImageView;
import com.pelbelor.courseware.entity.Presentation;

/**
 * 刻度板，带测量功能的组合控件
 */

public class PhScaledWoodenBoard extends PhViewGroup {
    private PhTrolleyDistanceView phTrolleyDistanceView;//测量距离绘制的view
    private int scaledWoodenBoardDistance;//轨道可移动距离（适用于小车的translation）
    private int length;//轨道整体长度（轨道和最右边木板右侧的距离）

    public PhScaledWoodenBoard(Context context) {
        super(context);
    }

    @Override
    protected void handleOtherFunction() {
        //轨道的长度，单位应转为厘米
        length = getIntParam("length") * 10;
        for (Presentation.Slide.Shape shape : allShapes) {
            if (!TextUtils.isEmpty(shape.func)) {
                if (PhConstants.FUNC_SCALEDWOODENBOARD.equals(shape.func)) {
                    PPTImageView pptImageView = new PPTImageView(mContext);
                    initShapeBaseInfo(pptImageView, shape);
                    // The cast relies on initShapeBaseInfo having given the image FrameLayout
                    // params.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) pptImageView.getLayoutParams();
                    float lengthPercent = getFloatParam("lengthPercent");
                    // A param that reads as 0 falls back to this default.
                    if (lengthPercent == 0) {
                        lengthPercent = 0.959375f;
                    }
                    //按比例缩短轨道的可移动距离
                    scaledWoodenBoardDistance = (int) (layoutParams.width * lengthPercent);
                    addView(pptImageView);
                } else {
                    addShapeByType(shape);
                }
            } else {
                addShapeByType(shape);
            }
        }
        showAllShapes();
    }

    public int getScaledWoodenBoardDistance() {
        return scaledWoodenBoardDistance;
    }

    public int getLength() {
        // 小车+木轨 的整体长度
        return length;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Never intercepts, so touches go on to the child views.
        return false;
    }
}
