/*
 * Returns true only for status codes 1, 3, 4 and 5; every other int gives false.
 */
package com.pelbelor.xxxx.aphone.common.service;

public class DownloadStatusUtil {

    public static boolean isInactiveStatus(int status) {
        return status == 1 ||
                status == 3 ||
                status == 4 ||
                status == 5;
    }
}
