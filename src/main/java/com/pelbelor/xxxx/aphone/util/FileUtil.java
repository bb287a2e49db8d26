package com.pelbelor.xxxx.aphone.util;

/** File helpers of {@link FileUtils2}, under the name the picture book screens use. */
public class FileUtil extends FileUtils2 {

    /** Deletes a file or a folder with everything in it. */
    public static boolean delete(String path) {
        return deletePath(path);
    }
}
