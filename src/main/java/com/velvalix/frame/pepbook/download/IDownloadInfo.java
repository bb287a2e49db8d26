package com.velvalix.frame.pepbook.download;

/** What a download is: id, address, file name, folder, mode, state, size and progress. */
public interface IDownloadInfo {
    String getDirPath();

    String getDownloadId();

    int getDownloadState();

    int getMode();

    String getName();

    int getProgress();

    long getTotalSize();

    int getType();

    String getUrl();

    void setDirPath(String dirPath);

    void setDownloadId(String downloadId);

    void setDownloadState(int state);

    void setMode(int mode);

    void setName(String name);

    void setProgress(int progress);

    void setTotalSize(long totalSize);

    void setType(int type);

    void setUrl(String url);

    /** Works out the total size of what is to be downloaded. */
    void calcTotal();
}
