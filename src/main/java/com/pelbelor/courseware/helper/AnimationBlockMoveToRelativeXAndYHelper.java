/*
 * Reads a block's components in list order to pick a moving shape, a reference shape, a duration
 * and an x/y offset, then starts the move animation. ShapeChoose components and components whose
 * Type contains "nput" are told apart only by how many of the same kind came before. The first
 * ShapeChoose becomes targetView and any later one overwrites relativeView. The first input is the
 * time in seconds, the second is x, and every later one is y. The three boolean flags record this
 * progress and are not reset inside execute.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class AnimationBlockMoveToRelativeXAndYHelper extends BaseAnimMoveToXAndYHelper {

    @Override
    public void execute() {
        super.execute();
        // A null or empty list skips the animation entirely and leaves every value as it was
        // before this check.
        if (componentsBeans != null && !componentsBeans.isEmpty()) {
            for(int i = 0 ; i< componentsBeans.size(); i++){
                Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean componentsBeanTemp = componentsBeans.get(i);
                if(!TextUtils.isEmpty(componentsBeanTemp.Type)) {
                    if(componentsBeanTemp.Type.equalsIgnoreCase("ShapeChoose")){
                        //目标shape
                        if(isGetTargetAnimShape){
                            // The second and any later ShapeChoose land here, so the last one in
                            // the list wins as relativeView.
                            relativeView = getTargetView(componentsBeanTemp.TargetId,componentsBeanTemp.TargetName);
                        }else {
                            isGetTargetAnimShape = true;
                            targetView = getTargetView(componentsBeanTemp.TargetId,componentsBeanTemp.TargetName);
                        }
                    }else if(componentsBeanTemp.Type.contains("nput")){
                        if(isGetTime){
                            if(isGetX){
                                try {
                                    // The third and later inputs each overwrite yValue, and the
                                    // cast drops the fraction, e.g. "12.7" gives 12; a bad number
                                    // keeps the previous y.
                                    yValue = (int) Double.parseDouble(componentsBeanTemp.Value);
                                }catch (NumberFormatException e){

                                }
                            }else {
                                isGetX = true;
                                try {
                                    xValue = (int) Double.parseDouble(componentsBeanTemp.Value);
                                }catch (NumberFormatException e){

                                }
                            }
                        }else {
                            isGetTime = true;
                            try {
                                // Seconds are turned into milliseconds, e.g. "1.5" gives 1500;
                                // unparsable text falls back to 800 ms.
                                animTime = (long) (Double.parseDouble(componentsBeanTemp.Value) * 1000);
                            }catch (NumberFormatException e){
                                animTime = 800;
                            }
                        }
                    }
                }
            }
            // Runs once after all components are read, with whatever values were found.
            doMoveToXAndYAnim();
        }
    }

    private boolean isGetTime;
    private boolean isGetX;
    private boolean isGetTargetAnimShape;
}
