/*
 * Holds the latest state of one download (id, percentage, byte counts and DownEvent state) and
 * registers each instance in a static map by id, so other code can find it with findTask. The
 * constructor and setId put the instance in the map, replacing any earlier task with the same id,
 * and it stays there until removeTask or clearTasks; DownloadManager2 makes one per batch and
 * refreshes it in notifyState.
 */
package com.pelbelor.xxxx.aphone.download;

import com.pelbelor.xxxx.aphone.eventbus.DownEvent;
import com.pelbelor.xxxx.aphone.eventbus.DownEvent.EventType;

import java.util.HashMap;
import java.util.Map;

public class DownloadTask {
    private static Map<Long, DownloadTask> tasksById = new HashMap<Long, DownloadTask>();
    private long id;
    private int progress;
    private long totalSize;
    private long downloadedSize;
    private DownEvent.EventType eventType;

    public DownloadTask(long id, int progress) {
        this.id = id;
        this.progress = progress;

        tasksById.put(id, this);
    }

    public static DownloadTask findTask(long id) {
        if(tasksById != null) {
            return tasksById.get(id);
        } else {
            return null;
        }
    }

    public static void clearTasks() {
        if(tasksById != null) {
            tasksById.clear();
        }
    }

    public static void removeTask(long id) {
        if(tasksById != null) {
            tasksById.remove(id);
        }
    }


    public long getId() {
        return this.id;
    }
    public long getDownloadedSize() {
        return this.downloadedSize;
    }
    public int getProgress() {
        return this.progress;
    }
    public EventType getEventType() {
        return this.eventType;
    }
    public long getTotalSize() {
        return this.totalSize;
    }



    /**
     * The entry under the previous id is left in place, so the task can then be found under both
     * ids.
     */
    public void setId(long id) {
        this.id = id;
        tasksById.put(id, this);
    }

    /**
     * The first argument is stored as the downloaded byte count.
     */
    public void setSizes(long fileSize, long totalSize) {
        this.downloadedSize = fileSize;
        this.totalSize = totalSize;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

}
