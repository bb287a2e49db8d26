/*
 * Defers a single slideView.getStar call through slideView.post and ignores the block's
 * components; nothing happens if slideView is null.
 */
package com.pelbelor.courseware.helper;

public class ActionBlockTypeLightUpStarHelper extends BaseBlockHelper {

    @Override
    public void execute() {
        super.execute();

        if (slideView != null) {
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    slideView.getStar();
                }
            });
        }
    }
}
