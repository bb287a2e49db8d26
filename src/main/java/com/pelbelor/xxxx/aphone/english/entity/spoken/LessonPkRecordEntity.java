package com.pelbelor.xxxx.aphone.english.entity.spoken;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LessonPkRecordEntity implements Serializable {

    public static class PkRecordItem implements Serializable {
    }
    public List<PkRecordItem> history_list;
    public int total_pk_count;
    public String total_win;
}
