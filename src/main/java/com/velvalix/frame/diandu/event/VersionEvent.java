package com.velvalix.frame.diandu.event;

/** Posted when a web page switches the English edition. */
public class VersionEvent {
    private String version;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
