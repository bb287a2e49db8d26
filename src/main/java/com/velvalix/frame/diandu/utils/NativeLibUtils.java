package com.velvalix.frame.diandu.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import config.AppConfig;

/**
 * The downloaded native library of the pdf viewer (librdk.so), kept in the app's private
 * jniLibs directory where PepBookManager loads it from.
 */
public class NativeLibUtils {
    public static final String LIB_NAME = "librdk.so";

    public static File getLibDir(Context context) {
        return context.getApplicationContext().getDir("jniLibs", Context.MODE_PRIVATE);
    }

    public static boolean hasLib(Context context) {
        return new File(getLibDir(context), LIB_NAME).exists();
    }

    /**
     * Copies every .so found under srcDir (the unzipped download; the book dir when empty) into the
     * private library dir. Returns the number copied, or -1 when none was found or copying failed.
     */
    public static int installLibs(Context context, String srcDir) {
        File src = new File(TextUtils.isEmpty(srcDir) ? AppConfig.bookDir : srcDir);
        try {
            int count = copyLibs(src, getLibDir(context));
            return count == 0 ? -1 : count;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    private static int copyLibs(File dir, File target) throws Exception {
        File[] files = dir.listFiles();
        if (files == null) {
            return 0;
        }
        int count = 0;
        for (File file : files) {
            if (file.isDirectory()) {
                count += copyLibs(file, target);
            } else if (file.getName().endsWith(".so")) {
                try (InputStream in = new FileInputStream(file);
                     OutputStream out = new FileOutputStream(new File(target, file.getName()))) {
                    PRFileUtil.inputStreamToOutputStream(in, out);
                }
                count++;
            }
        }
        return count;
    }

    /** Removes the library, so that it is downloaded again (after it failed to load). */
    public static void deleteLib(Context context) {
        File lib = new File(getLibDir(context), LIB_NAME);
        if (lib.exists()) {
            lib.delete();
        }
    }
}
