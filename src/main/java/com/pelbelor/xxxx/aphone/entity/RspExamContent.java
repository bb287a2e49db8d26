package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class RspExamContent implements Serializable {

    public static class ResModuleBean implements Serializable {
        public String module_name;
        public List<ResModuleQuesBean> res_module_ques;

        /** One question of the module: its order number and the guid of its explanation video. */
        public static class ResModuleQuesBean implements Serializable {
            public int ques_order;
            public String ques_guid;
        }
    }
    public String cover_img_url;
    public String grade_name;
    public String name;
    public int play_count;
    public List<RspExamContent.ResModuleBean> res_module;
    public int subject;
    public String term_name;
    public int video_count;
}
