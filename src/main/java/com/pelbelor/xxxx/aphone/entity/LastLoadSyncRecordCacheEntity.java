/*
 * Serializable record of the last loaded catalog, book, edition, grade and volume ids, all set
 * together by the only constructor.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class LastLoadSyncRecordCacheEntity implements Serializable {
    public int catalog_id;
    public int book_id;
    public int edition_id;
    public int grade_id;
    public int volume;

    /**
     * All five parameters are ints, so passing them in the wrong order compiles without error.
     */
    public LastLoadSyncRecordCacheEntity(int catalog_id, int book_id, int edition_id, int grade_id, int volume) {
        this.catalog_id = catalog_id;
        this.book_id = book_id;
        this.edition_id = edition_id;
        this.grade_id = grade_id;
        this.volume = volume;
    }
}
