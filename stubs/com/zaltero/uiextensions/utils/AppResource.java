// Stand-in for the Zaltero PDF SDK's UI extensions (com.zaltero.uiextensions), which cannot be had here: the
// plain parts the app calls (tool, annotation handler and module registries, current annotation, helpers);
// no document ever opens under the stand-in engine. Only the members the app calls.
package com.zaltero.uiextensions.utils;

import android.content.Context;

public class AppResource {
    public static String getString(Context context, int id) {
        return context.getString(id);
    }
}
