package com.gallelio;

import org.json.JSONObject;

/** Reader settings: whether the read-aloud (TTS) control shows, and which page directions are allowed. */
public class Config {

    public enum AllowedDirection {
        ONLY_VERTICAL, ONLY_HORIZONTAL, VERTICAL_AND_HORIZONTAL
    }

    private boolean showTts = true;
    private AllowedDirection allowedDirection = AllowedDirection.ONLY_VERTICAL;

    public Config() {
    }

    public Config(JSONObject json) {
        showTts = json.optBoolean("showTts", showTts);
        String direction = json.optString("allowedDirection", null);
        if (direction != null) {
            allowedDirection = AllowedDirection.valueOf(direction);
        }
    }

    public Config setShowTts(boolean showTts) {
        this.showTts = showTts;
        return this;
    }

    public Config setAllowedDirection(AllowedDirection allowedDirection) {
        this.allowedDirection = allowedDirection;
        return this;
    }
}
