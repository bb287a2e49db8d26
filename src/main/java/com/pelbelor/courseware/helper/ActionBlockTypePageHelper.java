/*
 * Turns the page forwards or backwards according to the option picked in the block's first Choose
 * component. The call to slideView.nextPage or slideView.prePage is deferred through
 * slideView.post.
 */
package com.pelbelor.courseware.helper;

import android.text.TextUtils;

import com.pelbelor.courseware.entity.Presentation;

public class ActionBlockTypePageHelper extends BaseBlockHelper {
    private String chooseType;

    @Override
    public void execute() {
        super.execute();
        // Any exception in the scan, such as a ChooseIndex outside ChooseList or a null
        // ChooseList, is swallowed, and then no page turn happens.
        try {
            if (slideView != null) {
                if (componentsBeans != null && !componentsBeans.isEmpty()) {

                    for (int i = 0; i < componentsBeans.size(); i++) {
                        Presentation.Slide.BlocksGroup.BlockBean.ComponentsBean component = componentsBeans.get(i);
                        if (!TextUtils.isEmpty(component.Type) && component.Type.equalsIgnoreCase("Choose")) {
                            // The chosen option text is the entry of ChooseList at ChooseIndex, so
                            // index 1 of a three-entry list picks the second entry.
                            chooseType = component.ChooseList.get(component.ChooseIndex);
                            break;
                        }
                    }

                    if (!TextUtils.isEmpty(chooseType)) {
                        slideView.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only the two option strings below act, and any other text leaves
                                // the page unchanged. The first string leads to nextPage and the
                                // second to prePage.
                                if (chooseType.equals("下一页")) {
                                    slideView.nextPage();
                                }
                                if (chooseType.equals("上一页")) {
                                    slideView.prePage();
                                }
                            }
                        });
                    }
                }
            }

        } catch (Exception ignored) {

        }
    }
}
