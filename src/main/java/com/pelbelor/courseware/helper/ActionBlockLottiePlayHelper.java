/*
 * Plays a Lottie animation once on the current slide: the last valid Choose component gives the
 * speed and the last ShapeChoose component gives the target. The target is resolved with
 * getTargetView, and playback is posted to slideView with no end listener, so execute returns
 * without waiting for the animation.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;
import android.view.View;

import com.pelbelor.courseware.PPTLottieView;
import com.pelbelor.courseware.entity.Presentation;

import java.util.List;

/**
 * 当前页面播放动画动作
 */
public class ActionBlockLottiePlayHelper extends BaseBlockHelper {
    private String speed;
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
            // The chosen speed is read only when ChooseIndex lies inside ChooseList; otherwise
            // speed keeps its previous value, which is null on a fresh instance.
            if (componentsBean.Type.equals("Choose")) {
                int chooseIndex = componentsBean.ChooseIndex;
                if (componentsBean.ChooseList != null && chooseIndex >= 0
                        && chooseIndex < componentsBean.ChooseList.size()) {
                    speed = componentsBean.ChooseList.get(chooseIndex);
                }
            } else if (componentsBean.Type.equals("ShapeChoose")) {
                targetId = componentsBean.TargetId;
                targetName = componentsBean.TargetName;
            }
        }
        View targetView = getTargetView(targetId, targetName);
        // Also returns when no ShapeChoose component was found or the target is some other kind of
        // view.
        if (!(targetView instanceof PPTLottieView)) {
            return;
        }
        final PPTLottieView lottieView = (PPTLottieView) targetView;
        slideView.post(new Runnable() {
            @Override
            public void run() {
                // Always plays with the non-looping option and no listener, so nothing here waits
                // for the animation to finish.
                lottieView.playLottie(speed,"不循环",null);
            }
        });
    }
}
