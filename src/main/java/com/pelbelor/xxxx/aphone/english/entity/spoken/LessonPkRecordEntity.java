package com.pelbelor.xxxx.aphone.english.entity.spoken;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class LessonPkRecordEntity implements Serializable {

    /**
     * One PK of the pupil: pk_type 1 the pupil challenged pk_name, 2 pk_name challenged the pupil;
     * if_win 1 won, 0 lost; get_gold in hundredths.
     */
    public static class PkRecordItem implements Serializable {
        public int pk_id;
        public long pk_uid;
        public int type;
        public int pk_type;
        public String pk_name;
        public String pk_time_str;
        public int if_win;
        public int get_gold;
        public int period;
        public int grade_id;
        public int volum_id;
        public int book_type;
        public int lesson_id;
        public String lesson_name;
        public String unit_name;
    }
    public List<PkRecordItem> history_list;
    public int total_pk_count;
    public String total_win;
}
