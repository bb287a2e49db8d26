/*
 * Reads a move-to-position block by fixed list positions, not by type. Index 0 picks the shape,
 * index 2 gives seconds, index 4 gives x and index 6 gives y, then the move starts. The odd
 * indexes are never read, and any field whose index is past the end of the list keeps its prior
 * value.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 移动图形至指定像素位置, 依赖于type的顺序
 *
 */
public class AnimationBlockMoveToXAndYHelper extends BaseAnimMoveToXAndYHelper {

    @Override
    public void execute() {
        super.execute();
        if (componentsBeans != null && !componentsBeans.isEmpty()) {
            Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBean = componentsBeans.get(0);
            if(componentsBean != null &&!TextUtils.isEmpty(componentsBean.Type)){
                if(componentsBean.Type.equalsIgnoreCase("ShapeChoose")){
                    //目标shape
                    targetView = getTargetView(componentsBean.TargetId,componentsBean.TargetName);
                }
            }
            // The duration needs at least three components; "2" becomes 2000 ms and bad text
            // becomes 800 ms.
            if(componentsBeans.size()>=3) {
                componentsBean = componentsBeans.get(2);
                try {
                    animTime = (long) (Double.parseDouble(componentsBean.Value) * 1000);
                }catch (NumberFormatException e){
                    animTime = 800;
                }
            }

            if(componentsBeans.size()>=5) {
                componentsBean = componentsBeans.get(4);
                try {
                    // The int cast truncates toward zero; a parse failure leaves xValue unchanged.
                    xValue = (int) Double.parseDouble(componentsBean.Value);
                }catch (NumberFormatException e){

                }
            }

            if(componentsBeans.size()>=7) {
                componentsBean = componentsBeans.get(6);
                try {
                    yValue = (int) Double.parseDouble(componentsBean.Value);
                }catch (NumberFormatException e){

                }
            }

            // Called even when index 0 was not a ShapeChoose, so targetView keeps whatever it held
            // before.
            doMoveToXAndYAnim();
        }
    }

}
