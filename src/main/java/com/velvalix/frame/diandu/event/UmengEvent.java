package com.velvalix.frame.diandu.event;

import java.util.Map;

/** An analytics event (id and values) for the app to count. */
public class UmengEvent {
    private String eventId;
    private Map<String, String> map;

    public UmengEvent(String eventId) {
        this.eventId = eventId;
    }

    public String getEventId() {
        return eventId;
    }

    public Map<String, String> getMap() {
        return map;
    }

    public void setMap(Map<String, String> map) {
        this.map = map;
    }
}
