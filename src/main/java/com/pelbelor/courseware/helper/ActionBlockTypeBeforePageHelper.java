/*
 * Turns to the previous page by posting prePage to the slide view; nothing happens when no slide
 * view is set.
 */
package com.pelbelor.courseware.helper;

public class ActionBlockTypeBeforePageHelper extends BaseBlockHelper {

    @Override
    public void execute() {
        super.execute();
        if (slideView != null) {
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    slideView.prePage();
                }
            });
        }
    }

}
