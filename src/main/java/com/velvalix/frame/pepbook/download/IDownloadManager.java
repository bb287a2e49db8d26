/*
 * A generic contract for a download manager keyed by download id, with group downloads, an unzip
 * check and a hook that supplies URLs.
 */
package com.velvalix.frame.pepbook.download;

import com.velvalix.frame.pepbook.listener.UrlGetListener;

public interface IDownloadManager<T> {
    T getDownloadInfo(String downloadId);

    void setUrlGet(UrlGetListener urlGet);

    void downloadBookGroup(String groupId);

    boolean isUnzip(String id);
}
