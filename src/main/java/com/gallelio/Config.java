/*
 * Holds three reader settings with defaults: the read-aloud control is shown, paging is vertical
 * only and night mode is off. A Config is built empty or from saved JSON and then adjusted with
 * chainable setters.
 */
package com.gallelio;

import org.json.JSONObject;

/** Reader settings: whether the read-aloud (TTS) control shows, which page directions are allowed, and night mode. */
public class Config {

    /**
     * The "allowedDirection" JSON string must match one of these constant names exactly.
     */
    public enum AllowedDirection {
        ONLY_VERTICAL, ONLY_HORIZONTAL, VERTICAL_AND_HORIZONTAL
    }

    private boolean showTts = true;
    private AllowedDirection allowedDirection = AllowedDirection.ONLY_VERTICAL;
    private boolean nightMode;

    public Config() {
    }

    /**
     * Keys missing from the JSON keep the field defaults; an allowedDirection string that names no
     * constant makes valueOf throw IllegalArgumentException.
     */
    public Config(JSONObject json) {
        showTts = json.optBoolean("showTts", showTts);
        nightMode = json.optBoolean("nightMode", nightMode);
        String direction = json.optString("allowedDirection", null);
        if (direction != null) {
            allowedDirection = AllowedDirection.valueOf(direction);
        }
    }

    public boolean isNightMode() {
        return nightMode;
    }

    /**
     * Returns this so calls can chain, e.g. new
     * Config().setShowTts(false).setAllowedDirection(...).
     */
    public Config setShowTts(boolean showTts) {
        this.showTts = showTts;
        return this;
    }

    public Config setAllowedDirection(AllowedDirection allowedDirection) {
        this.allowedDirection = allowedDirection;
        return this;
    }
}
