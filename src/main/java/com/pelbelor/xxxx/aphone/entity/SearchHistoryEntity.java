package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;

/**
 * One dictionary search the user opened, kept in the local database: the word (its key, so a
 * repeated search only moves it up by add_time), its short meaning, the kind (1 English, 2 Chinese)
 * and when it was searched.
 */
public class SearchHistoryEntity {
    @Id
    @NoAutoIncrement
    public String title;
    public String content;
    public int type;
    public long add_time;
}
