/*
 * Carries the status of one book download: its key, address, file path, state code, progress, byte
 * counts, speed and the textbook it belongs to. Each constructor fills a different subset of
 * fields, and anything not passed stays at its default of null or 0. The constructor that takes an
 * AbsDownloadInfo copies the id, total size and progress from the download library's record and
 * turns its state code into this class's state numbering. Most fields are public and are also read
 * and written directly by their getters and setters, while msg and item are private and reachable
 * only through the constructors and accessors.
 */
package com.velvalix.frame.diandu.bean;

import com.velvalix.frame.pepbook.download.AbsDownloadInfo;

public class PRDownloadInfo {
    private String msg;
    /**
     * 下载任务的键
     */
    public String key;
    /**
     * 下载地址
     */
    public String url;
    public String name;
    /**
     * 文件所在路径
     */
    public String filePath;
    /**
     * 下载状态
     */
    public int state;
    /**
     * 下载速度byte数
     */
    public float speed;
    /**
     * 下载进度
     */
    public int progress;
    /**
     * 当前下载的byte数
     */
    public long current;
    /**
     * 文件总大小
     */
    public long total;
    public long startTime;
    /**
     * Textbook this download belongs to; filled only by the constructors that take a TextbooksBean
     * or by setItem, otherwise null.
     */
    private BookList.TextbooksBean item;
    public String downloadSpeed;

    public long getCurrent() {
        return current;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public String getFilePath() {
        return filePath;
    }

    public BookList.TextbooksBean getItem() {
        return item;
    }

    public String getKey() {
        return key;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public int getProgress() {
        return progress;
    }

    public float getSpeed() {
        return speed;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getState() {
        return state;
    }

    public long getTotal() {
        return total;
    }

    public String getUrl() {
        return url;
    }

    public void setCurrent(long current) {
        this.current = current;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setItem(BookList.TextbooksBean item) {
        this.item = item;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTotal(long total) {
        this.total = total;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public PRDownloadInfo(String key) {
        this.key = key;
    }

    public PRDownloadInfo(String key, int progress, int state, String msg, BookList.TextbooksBean item) {
        this.key = key;
        this.progress = progress;
        this.state = state;
        this.item = item;
        this.msg = msg;
    }

    /**
     * The key is taken from item.book_id, so item must not be null or this throws
     * NullPointerException; progress and byte counts stay 0.
     */
    public PRDownloadInfo(BookList.TextbooksBean item, int status) {
        this.key = item.book_id;
        this.item = item;
        this.state = status;
    }

    public PRDownloadInfo(String key, int status, String msg) {
        this.key = key;
        this.state = status;
        this.msg = msg;
    }

    /**
     * Copies only id, total size, progress and state; current, speed, filePath, url, name and item
     * keep their defaults.
     */
    public PRDownloadInfo(AbsDownloadInfo info) {
        this.key = info.getDownloadId();
        this.total = info.getTotalSize();
        this.progress = info.getProgress();
        // maps the download library's states onto this class's states
        switch (info.getDownloadState()) {
            // Codes with no case here, such as 3, match nothing and leave state at 0 from field
            // initialisation.
            case 0:
                this.state = 0;
                break;
            // Library codes 1 and 4 both become state 1, so the two can no longer be told apart
            // afterwards.
            case 1:
            case 4:
                this.state = 1;
                break;
            case 2:
                this.state = 2;
                break;
            case 5:
                this.state = 5;
                break;
            // From here the numbering shifts: library code 6 becomes state 3 and code 7 becomes
            // state 4.
            case 6:
                this.state = 3;
                break;
            case 7:
                this.state = 4;
                break;
        }
    }
}
