package com.pelbelor.xxxx.aphone.util;

/**
 * Keys of a book's resource download: one download task a book (grade, volume and book type, or
 * unit for text books), apart from the lesson and resource ids the other downloads use.
 */
public class ResourcePathUtil {

    private static final long BOOK_TASK_BASE = 1_000_000_000L;

    /** For example grade 3, volume 1, type 0 gives 1000030100; it fits the int DownloadManager2 keys by. */
    public static long resourceId(int gradeId, int volumeId, int typeId) {
        return BOOK_TASK_BASE + gradeId * 10000L + volumeId * 100L + typeId;
    }
}
