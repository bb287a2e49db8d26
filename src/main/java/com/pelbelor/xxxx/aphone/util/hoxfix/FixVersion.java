/*
 * Holds mutable public statics: version name and code, an enabled flag, a scope string.
 */
package com.pelbelor.xxxx.aphone.util.hoxfix;

public class FixVersion {
    public static String VERSION_NAME = "5.0.9.7";
    public static int VERSION_CODE = 5097;

    public static boolean enabled;

    public static String patchScope = "all";
}
