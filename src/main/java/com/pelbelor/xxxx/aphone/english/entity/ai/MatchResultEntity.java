package com.pelbelor.xxxx.aphone.english.entity.ai;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class MatchResultEntity implements Serializable {

    public static class DataBean implements Serializable {
        public int option_id;
        public String content;
        public String ori_answer;
        public int change_status;
        public int change_correct;
        public int correct;
        public int error_feedback;
        /** The answer's box as left, top, right and bottom fractions of the image. */
        public float[] bbox_4;
    }
    public int[] boundary;
    public List<MatchResultEntity.DataBean> data;
    public int display_type;
    public String invalid_type_hint;
    public List<Object> miss_list;
    public int support_type;
}
