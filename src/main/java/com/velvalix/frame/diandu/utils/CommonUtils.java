package com.velvalix.frame.diandu.utils;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Helpers of the frame's web pages and audio player. */
public class CommonUtils {

    public static boolean isNetworkAvailable(Context context) {
        return NetworkUtils2.isNetworkAvailable(context);
    }

    /** Writes the whole stream into the file (replacing it) and closes the stream. */
    public static void copyStreamToFile(InputStream in, File file) throws IOException {
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            PRFileUtil.inputStreamToOutputStream(input, out);
        }
    }
}
