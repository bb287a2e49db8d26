/*
 * Reads a step-move block by fixed positions and then starts the step animation. Index 0 chooses
 * the shape, index 2 gives the time in seconds, index 4 gives a direction from a Choose list, and
 * index 6 gives the integer step count. Any index past the end of the list leaves its field
 * untouched.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

/**
 * 移动图形,依赖于type的顺序
 *
 */
public class AnimationBlockToMoveStepNumberHelper extends BaseAnimMoveStepNumberHelper {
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
            // At least three components are needed for the time; "1.2" yields 1200 ms and bad text
            // yields 800.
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
                if(componentsBean != null &&!TextUtils.isEmpty(componentsBean.Type)){
                    // The direction is the chosen list index, not its text; any other type at
                    // index 4 leaves direction as it was.
                    if(componentsBean.Type.equalsIgnoreCase("Choose")){
                        //方向
                        direction = componentsBean.ChooseIndex;
                    }
                }
            }

            if(componentsBeans.size()>=7) {
                componentsBean = componentsBeans.get(6);
                try {
                    // Integer.parseInt rejects decimals, so "2.5" throws and stepNumber keeps its
                    // prior value, unlike the x/y helpers, which truncate.
                    stepNumber = Integer.parseInt(componentsBean.Value);
                }catch (NumberFormatException e){

                }
            }

            doStepNumberAnim();
        }
    }

}
