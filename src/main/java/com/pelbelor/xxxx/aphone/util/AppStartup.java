/*
 * Three static no-op hooks: init and prepare take a Context, reportError takes a Throwable.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;

public class AppStartup {

    public static void init(final Context context) {
    }

    public static void prepare(Context context) {
    }

    public static void reportError(final Throwable error) {
    }
}
