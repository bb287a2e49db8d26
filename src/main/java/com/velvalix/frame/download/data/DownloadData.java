package com.velvalix.frame.download.data;

/**
 * One file to download: id, address, the folder (path) and file name it is saved as, the number
 * of parallel parts it may use and its type (0 direct, 3 address resolved first).
 */
public class DownloadData {
    private String id;
    private String url;
    private String path;
    private String name;
    private int childTaskCount = 1;
    private int type;

    public DownloadData() {
    }

    /** A file from url saved as name in the folder path; the address is its id. */
    public DownloadData(String url, String path, String name) {
        this.id = url;
        this.url = url;
        this.path = path;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getChildTaskCount() {
        return childTaskCount;
    }

    public void setChildTaskCount(int childTaskCount) {
        this.childTaskCount = childTaskCount;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
