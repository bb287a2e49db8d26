/*
 * Ends the presentation by posting finishPPT to the slide view; nothing happens when no slide view
 * is set.
 */
package com.pelbelor.courseware.helper;

public class ActionBlockTypeEndHelper extends BaseBlockHelper {

    @Override
    public void execute() {
        super.execute();
        if (slideView != null) {
            slideView.post(new Runnable() {
                @Override
                public void run() {
                    slideView.finishPPT();
                }
            });
        }
    }

}
