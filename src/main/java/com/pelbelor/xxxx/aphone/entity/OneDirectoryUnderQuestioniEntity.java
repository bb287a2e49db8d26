/*
 * Models one question on a page image together with its sub-questions and their answer areas, as
 * public fields filled from outside. The nesting runs from the question to a list of
 * SubQuestionsBean, and from each of those to a list of QuestionAreasBean. Each level's toString
 * writes JSON-shaped text, so printing the question prints the whole tree. PointLocation and
 * RectLoction are separate holders for coordinate data, and no question field refers to them. No
 * field is checked or derived here; values stay as given.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

public class OneDirectoryUnderQuestioniEntity implements Serializable {
    /**
     * 一页的 上一个节点+当前节点的数据 组合成一个坐标
     *
     */
    public static class PointLocation {
        /**
         * PointLocation pairs a page_id with integer corners and a double left and top; its
         * toString is a labelled debug form, not the JSON-shaped text the other levels produce.
         */
        public int page_id;
        //映射后的坐标
        public int x1, y1, x2, y2;
        public double left, top;

        @Override
        public String toString() {
            return "PointLocation{" +
                    "page_id=" + page_id +
                    ", x1=" + x1 +
                    ", y1=" + y1 +
                    ", x2=" + x2 +
                    ", y2=" + y2 +
                    ", left=" + left +
                    ", top=" + top +
                    '}';
        }
    }

    /**
     * 每个题的details下的所有坐标
     */
    public static class RectLoction {
        /**
         * The scale and crop sizes are doubles kept beside integer corners; nothing in this class
         * converts between them.
         */
        public double scale;
        public double cropW;
        public double cropH;
        public int x1, y1, x2, y2;
        public Bean p;//left和top,跟题目信息在一起

        public static class Bean {
            public double x, y;
        }
    }

    //child
    public int id;
    public int page_id;
    public String code; // 一道试题识别码
    public int type;
    public String absolute_location;//绝对位置
    public String user_result_sign;
    public String user_audio_url;  //用户讲解位置中的录音
    public int sort; //题目的顺序
    public int sub_question_count;
    public int user_result_id;
    public int user_audio_duration; //用户讲解位置中的录音时长，（秒为单位）

    public int height;
    public int width;
    public int subject_id;
    public String audio_url;//大题录音
    public int audio_id, image_id, image_thumb_id;
    public int business_id;
    //res
    public int if_more_page;
    public int page_no;
    public int page_size;
    public String image_thumb_url;//缩略图
    public String image_url;//原图
    public int commented;//0已评价,1未评价
    //子问题列表
    public List<SubQuestionsBean> sub_questions; // 子题列表
    //小题录音校正位置
    public int if_split_audio;
    public static final int IS_SPLIT_AUDIO_YES_0 = 0;
    public static final int IS_SPLIT_AUDIO_NO_1 = 1;
    public static final String ZERO_0 = "0";
    public static final String ONE_1 = "1";

    @Override
    public String toString() {
        // Strings go inside double quotes and numbers stay bare. sub_questions goes through
        // List.toString, which calls each SubQuestionsBean.toString and joins the results with a
        // comma and a space inside brackets, giving nested JSON-shaped text; a null list prints as
        // null. user_result_sign, user_audio_url, user_result_id, user_audio_duration, height,
        // width, commented and if_split_audio are left out.
        return
                "{" + "\"absolute_location\":\"" + absolute_location +
                        '\"' + ",\"audio_id\":" + audio_id +
                        ",\"audio_url\":\"" + audio_url +
                        '\"' + ",\"business_id\":" + business_id +
                        ",\"code\":\"" + code +
                        '\"' + ",\"id\":" + id +
                        ",\"if_more_page\":" + if_more_page +
                        ",\"image_id\":" + image_id +
                        ",\"image_thumb_id\":" + image_thumb_id +
                        ",\"image_thumb_url\":\"" + image_thumb_url +
                        '\"' + ",\"image_url\":\"" + image_url +
                        '\"' + ",\"page_id\":" + page_id +
                        ",\"page_no\":" + page_no +
                        ",\"page_size\":" + page_size +
                        ",\"sort\":" + sort +
                        ",\"sub_question_count\":" + sub_question_count +
                        ",\"subject_id\":" + subject_id +
                        ",\"type\":" + type +
                        ",\"sub_questions\":" + sub_questions +
                        '}';
    }

    public static class SubQuestionsBean {
        public int audio_begin; //音频开始时间(秒)
        public int audio_end; //音频结束时间(秒)
        public int id;// id
        public int img_question_id;
        public int sort;
        public List<QuestionAreasBean> question_areas; // 提问区域

        @Override
        public String toString() {
            // question_areas is printed the same way as sub_questions in the outer class, so each
            // area renders through QuestionAreasBean.toString.
            return "{"
                    + "\"audio_begin\":" + audio_begin +
                    ",\"audio_end\":" + audio_end +
                    ",\"id\":" + id +
                    ",\"img_question_id\":" + img_question_id +
                    ",\"sort\":" + sort +
                    ",\"question_areas\":" + question_areas +
                    '}';
        }

        public static class QuestionAreasBean {
            public String absolute_location; //绝对位置
            public int ai_type;
            public String answer;
            public String connection_point_location; // 映射后的坐标
            public int id;
            public int if_ai;
            public int img_question_id;
            public String relative_location;
            public int sort;  //小题内某一颗粒的顺序
            public int sub_question_id;
            public int type;

            @Override
            public String toString() {
                // String fields, answer included, are quoted and inserted unchanged, so a null
                // string prints as null inside quotes and reads as the text null rather than as a
                // missing value.
                return
                        "{" +
                                "\"absolute_location\":\"" + absolute_location + '\"' +
                                ",\"ai_type\":" + ai_type +
                                ",\"answer\":\"" + answer + '\"' +
                                ",\"connection_point_location\":\"" + connection_point_location + '\"' +
                                ",\"id\":" + id +
                                ",\"if_ai\":" + if_ai +
                                ",\"img_question_id\":" + img_question_id +
                                ",\"relative_location\":\"" + relative_location + '\"' +
                                ",\"sort\":" + sort +
                                ",\"sub_question_id\":" + sub_question_id +
                                ",\"type\":" + type +
                                '}';
            }
        }
    }
}
