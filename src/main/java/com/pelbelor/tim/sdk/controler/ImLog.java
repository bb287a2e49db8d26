/*
 * Sends all logging through one fixed tag at error level. Logging stays off until setEnabled(true)
 * is called.
 */
package com.pelbelor.tim.sdk.controler;

import android.util.Log;

public class ImLog {

    private static String tag = "IM-LOG";
    private static boolean enabled = false;

    public static void log(String msg){
        if(enabled){
            Log.e(tag, msg);
        }
    }

    public static void logError(String msg, Throwable tr){
        if(enabled){
            Log.e(tag, msg);
            tr.printStackTrace();
        }
    }

    public static void setEnabled(boolean isEnable) {
        enabled = isEnable;
    }
}
