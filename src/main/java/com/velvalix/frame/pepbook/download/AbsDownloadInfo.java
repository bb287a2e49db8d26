/*
 * Holds the fields of one download (id, URL, file name, target directory, state, total size,
 * progress, type and mode) and implements the IDownloadInfo getters and setters over them.
 * Subclasses read the protected fields directly; type is private and reachable only through its
 * accessors.
 */
package com.velvalix.frame.pepbook.download;

public abstract class AbsDownloadInfo implements IDownloadInfo {

    protected String downloadId;
    protected String url;
    protected String name;
    protected String dirPath;
    /**
     * A plain int code; the tasks in this package set values such as 1 when starting, 2 when data
     * begins, 5 on error and 7 after extraction.
     */
    protected int state;
    protected long totalSize;
    protected int progress;
    private int type;
    /**
     * Defaults to D_DIRECT; DownloadInfo.createData turns D_DIRECT into DownloadData type 0 and
     * any other mode into type 3.
     */
    protected int mode = D_DIRECT;

    /**
     * These constants are static but not final, so the default above and the mode comparison read
     * whatever value they hold at that moment.
     */
    public static int D_302 = 2;

    public static int D_DIRECT = 1;
    /**
     * Leaves mode at its D_DIRECT default.
     */
    public AbsDownloadInfo(String downloadId ,String url , String name , String dirPath ) {
        this.downloadId = downloadId;
        this.url = url;
        this.name = name;
        this.dirPath = dirPath;
    }

    public AbsDownloadInfo(String downloadId , String url , String name , String dirPath , int mode) {
        this.downloadId = downloadId;
        this.url = url;
        this.name = name;
        this.dirPath = dirPath;
        this.mode = mode;
    }

    /**
     * Sets only the id; url, name and dirPath stay null until their setters run.
     */
    public AbsDownloadInfo(String downloadId) {
        this.downloadId = downloadId;
    }



    @Override
    public String getDirPath() {
        return dirPath;
    }


    @Override
    public String getDownloadId() {
        return downloadId;
    }


    @Override
    public int getDownloadState() {
        return state;
    }

    @Override
    public int getMode() {
        return mode;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getProgress() {
        return progress;
    }

    @Override
    public long getTotalSize() {
        return totalSize;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getUrl() {
        return url;
    }



    @Override
    public void setDirPath(String dirPath) {
        this.dirPath = dirPath;
    }


    @Override
    public void setDownloadId(String downloadId) {
        this.downloadId = downloadId;
    }

    @Override
    public void setDownloadState(int state) {
        this.state = state;
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public void setName(String name) {
        this.name = name;
    }


    @Override
    public void setProgress(int progress) {
        this.progress = progress;
    }

    @Override
    public void setTotalSize(long totalSize) {
        this.totalSize = totalSize;
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void setUrl(String url) {
        this.url = url;
    }
}
