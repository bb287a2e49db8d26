/*
 * One page's reading score, kept as an xUtils database row and nested in the read, homework and PK
 * result types.
 */
package com.pelbelor.xxxx.aphone.english.entity.abctime;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.Serializable;

/**
 * The read-along result of one book page. score is the grade times 100.
 */
public class SentenceResultEntity implements Serializable {

    /**
     * Callers set this key; xUtils won't generate it.
     */
    @Id
    @NoAutoIncrement
    public String id;
    public int book_id;
    public long user_id;
    public int page_no;
    public int score;
    public String audio_url;
    public String result_json;
    public int last_audio_span_time;
    /**
     * Read from the application when the object is built.
     */
    public int edition_id = OwnApplicationLike.getEditionId();
}
