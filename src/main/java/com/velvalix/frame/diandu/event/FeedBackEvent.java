package com.velvalix.frame.diandu.event;

/** Asks the app to open its feedback page, naming where the pupil came from. */
public class FeedBackEvent {
    public String source;

    public FeedBackEvent(String source) {
        this.source = source;
    }

    public String getSource() {
        return source;
    }
}
