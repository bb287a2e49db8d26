/*
 * Pairs a version string with a list of PCLine entries.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.util.List;

public class PCResult {
    public String version;
    public List<PCLine> lines;

    public static void process(PCResult result, String s) {
    }
}
