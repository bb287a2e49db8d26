package com.pelbelor.xxxx.aphone.util;

import java.util.HashSet;
import java.util.Set;

/**
 * One-shot flags of this run of the app, by number: a flag stays set until the page that acts on
 * it removes it, so the page acts once per time it is set.
 */
public class ShowOnceFlags {

    private static final Set<Integer> flags = new HashSet<>();

    public static synchronized boolean has(int flag) {
        return flags.contains(flag);
    }

    public static synchronized void remove(int flag) {
        flags.remove(flag);
    }
}
