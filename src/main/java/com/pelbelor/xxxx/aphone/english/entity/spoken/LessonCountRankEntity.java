/*
 * Stores per-lesson PK statistics: a count plus parallel arrays of user avatar URLs and names. It
 * is keyed by the server's lesson_id with auto-increment off.
 */
package com.pelbelor.xxxx.aphone.english.entity.spoken;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.io.Serializable;

public class LessonCountRankEntity implements Serializable {

    @Id
    @NoAutoIncrement
    public int lesson_id;
    public int pk_count;
    public String[] user_head_url_list;
    public String[] user_name_list;
    /**
     * Defaults to 5, the same value LessonEntity's constructor assigns.
     */
    public int business_id = 5;
    public int edition_id = OwnApplicationLike.getEditionId();

}
