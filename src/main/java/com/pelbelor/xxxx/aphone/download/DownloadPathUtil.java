package com.pelbelor.xxxx.aphone.download;

/**
 * Where a downloaded resource is kept: the same path DownloadManager2 writes it to.
 */
public class DownloadPathUtil {

    public static String getResourcePath(int type, long id, String url) {
        return DownloadManager2.buildFilePath(type, id, url);
    }
}
