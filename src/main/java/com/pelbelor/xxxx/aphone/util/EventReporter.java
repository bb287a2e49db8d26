/*
 * Event reporting with no effect: every reporting method has an empty body, and track only
 * forwards to onEvent, so nothing is recorded.
 */
package com.pelbelor.xxxx.aphone.util;

import org.json.JSONObject;

public class EventReporter {
    public static EventReporter instance;

    /**
     * Returns the object in the public instance field, creating one when it is null.
     */
    public static EventReporter instance() {
        if (instance == null) {
            instance = new EventReporter();
        }
        return instance;
    }

    public void onSessionEnd(String pageName) {

    }

    public void onEvent(String eventId) {

    }

    public void track(String eventId) {
        onEvent(eventId);
    }

    public void onCustomEventWithParams(String eventId, JSONObject params) {

    }

    public void onPageStart(String pageName) {

    }

    public void onPageEnd(String pageName) {

    }

    public void onEventWithParams(String eventId, JSONObject params) {

    }
}
