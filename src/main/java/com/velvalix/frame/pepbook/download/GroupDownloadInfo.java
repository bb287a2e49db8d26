/*
 * Treats a list of DownloadInfo parts as one download. Its total size is the sum of the parts'
 * sizes and is recomputed whenever the list is replaced.
 */
package com.velvalix.frame.pepbook.download;

import java.util.ArrayList;
import java.util.List;

/** Several downloads run one after another as one job (a book in parts). */
public class GroupDownloadInfo extends AbsDownloadInfo {
    private List<DownloadInfo> downloadInfos = new ArrayList<>();

    public GroupDownloadInfo(String downloadId) {
        super(downloadId);
    }

    public List<DownloadInfo> getDownloadInfos() {
        return downloadInfos;
    }

    public void setDownloadInfos(List<DownloadInfo> downloadInfos) {
        this.downloadInfos = downloadInfos;
        calcTotal();
    }

    /**
     * For example, parts of 300 and 500 bytes give 800, and an empty list gives 0. Changes made
     * through the list from getDownloadInfos count only after calcTotal runs again.
     */
    @Override
    public void calcTotal() {
        long total = 0;
        for (DownloadInfo info : downloadInfos) {
            total += info.getTotalSize();
        }
        totalSize = total;
    }
}
