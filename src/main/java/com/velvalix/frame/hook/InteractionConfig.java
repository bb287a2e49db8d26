package com.velvalix.frame.hook;

/** What the interaction hook collects. */
public class InteractionConfig {
    /** Logs every collected result. */
    public static boolean isDevMode = false;
    /** Collects page appear/disappear. */
    public static boolean isHandleAccess = false;
    public boolean installFocusHandler;
    public boolean handleFocusEnable;
}
