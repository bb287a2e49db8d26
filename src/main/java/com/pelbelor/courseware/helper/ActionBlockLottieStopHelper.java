/*
 * Stops the Lottie animation of the first ShapeChoose target on the current slide. The stop call
 * is posted to slideView rather than run directly inside execute.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.PPTLottieView;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 当前页面停止动画动作
 */
public class ActionBlockLottieStopHelper extends BaseBlockHelper {
    private String targetId;
    private String targetName;

    @Override
    public void execute() {
        super.execute();
        if (slideView == null || componentsBeans == null || componentsBeans.isEmpty()) {
            return;
        }
        for (int i = 0; i < componentsBeans.size(); i++) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(i);
            if (componentsBean == null || TextUtils.isEmpty(componentsBean.Type)) {
                continue;
            }
            if (componentsBean.Type.equals("ShapeChoose")) {
                targetId = componentsBean.TargetId;
                targetName = componentsBean.TargetName;
                // Stops at the first ShapeChoose, unlike the play helpers, which keep the last
                // one.
                break;
            }
        }
        View targetView = getTargetView(targetId, targetName);
        if (!(targetView instanceof PPTLottieView)) {
            return;
        }
        final PPTLottieView lottieView = (PPTLottieView) targetView;
        slideView.post(new Runnable() {
            @Override
            public void run() {
                lottieView.stopLottie();
            }
        });
    }
}
