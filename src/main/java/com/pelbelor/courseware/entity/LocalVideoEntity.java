/*
 * Local downloaded video whose natural order is by modification time, from oldest to newest.
 */
package com.pelbelor.courseware.entity;

/**
 * 本地已下载的视频文件：文件名、路径、修改时间。按修改时间从早到晚排序，清理缓存时先删最早的。
 */
public class LocalVideoEntity implements Comparable<LocalVideoEntity> {
    public String name;
    public String path;
    public long timestamp;

    @Override
    public int compareTo(LocalVideoEntity o) {
        // Long.compare avoids the overflow that subtracting two long timestamps could cause.
        return Long.compare(timestamp, o.timestamp);
    }
}
