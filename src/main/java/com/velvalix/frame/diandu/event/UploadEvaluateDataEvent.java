package com.velvalix.frame.diandu.event;

/** Carries the tracks JSON of an evaluated group for the app to upload. */
public class UploadEvaluateDataEvent {
    private String evaluateData;

    public String getEvaluateData() {
        return evaluateData;
    }

    public void setEvaluateData(String evaluateData) {
        this.evaluateData = evaluateData;
    }
}
