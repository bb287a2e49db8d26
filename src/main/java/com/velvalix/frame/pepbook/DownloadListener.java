/*
 * Callback contract for a book's download and unzip lifecycle, with each call keyed by bookId.
 * PepDownloadManager hands an implementation to every SingleTask it creates. canInterceptZip is
 * the only method that returns a value.
 */
package com.velvalix.frame.pepbook;

/**
 * Every method takes the book id first, so one listener instance can serve several books at once.
 * onError reports a text message rather than an exception.
 */
public interface DownloadListener {

    /**
     * 下载开始回调
     */
    void onStart(String bookId);
    /**
     * 下载进度回调
     */
    void onProgress(String bookId, long progress, long total, float percent);

    /**
     * 开始解压
     */
    void onUnzip(String bookId);

    /**
     * 解压进度提示
     */
    void onUnzipProgress(String bookId, float progress, String localPath);

    /**
     * 解压开始
     */
    void onUnzipStart(String bookId);

    /**
     * 是否拦截解压操作
     */
   boolean canInterceptZip(String bookId, String filePath, String targetPath);

    /**
     * 错误提示信息
     *
     * @param info  错误信息
     */
    void onError(String bookId, String info);

    /**
     * 下载完毕
     */
    void onFinish(String bookId);

}
