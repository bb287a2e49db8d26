package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class AbcHomeworkResultEntity implements Serializable {
    public int book_id;
    public int homework_id;
    public int homework_item_type;
    public int record_id;
    public int score;
    public ArrayList<SentenceResultEntity> sentence_result;
    public int spend_time;
    public int type;
}
