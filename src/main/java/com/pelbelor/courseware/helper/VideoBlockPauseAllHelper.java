/*
 * Pauses every video on the slide, deferring the call by posting it to the slide view so it runs
 * after execute returns.
 */
package com.pelbelor.courseware.helper;

public class VideoBlockPauseAllHelper extends BaseBlockHelper {
    @Override
    public void execute() {
        super.execute();

        if (this.slideView != null) {
            this.slideView.post(new Runnable() {
                @Override
                public void run() {
                    slideView.pauseAllVideo();
                }
            });
        }
    }
}
