/*
 * Describes one mental-arithmetic practice result: catalog and record ids, score and timing
 * counters, and a list of questions. Each QuestionsBean carries the stem, the result, a ParamsBean
 * of named string parameters and content pieces. For column layouts it also carries LinesBean rows
 * made of GridsBean cells, each with a row, column, content, user answer and status. The constants
 * name line kinds (column question, column answer, horizontal), operation kinds (add/subtract,
 * multiply, divide, compare) and the text that marks an unusable grid cell. All classes are plain
 * Serializable holders whose field names follow the keys in the sample data.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import java.io.Serializable;
import java.util.List;

/**
 * @Describe 口算题详情数据结构
 */

public class MouthCalculateDetailEntity implements Serializable {
    public static final String INVALID_GRID_SIGN = "#"; //无效文字符号格式
    public static final int LINE_TYPE_QUES_TRUNK_1 = 1;//竖式试题
    public static final int LINE_TYPE_QUES_ANSWER_2 = 2;//竖式答案
    public static final int LINE_TYPE_QUES_LINE_3 = 3;//横式
    public static final int SHU_TYPE_JIAJIAN_1 = 1;//加减
    public static final int SHU_TYPE_CHENG_2 = 2;//乘
    public static final int SHU_TYPE_CHU_3 = 3;//除
    public static final int SHU_TYPE_DAXIAO_4 = 4;//比大小

    /**
     * catalog_id : 11
     * rule_type : 1
     * catalog_name : 加减法
     * record_id : 58
     * questions : [{"id":"0","content":"","result":"100","type":4,"length":0,"paramCount":3,"params":{"fenzi":"40","fenmu":"","z1":"","z2":"","z3":"","z4":"","z5":"","x":"","x1":"","x2":"","u1":"","u2":"","u3":"","u4":""},"fenziScript":"","fenmuScript":"","status":600000,"imgPath":"","imgFenziPath":"","imgFenmuPath":"","questionIcon":"","doneAudioUrl":"","submitUrl":"","splitContentsArray":[],"contents":["40","_","单位"]},{"id":"0","content":"","result":"250","type":4,"length":0,"paramCount":3,"params":{"fenzi":"50","fenmu":"","z1":"","z2":"","z3":"","z4":"","z5":"","x":"","x1":"","x2":"","u1":"","u2":"","u3":"","u4":""},"fenziScript":"","fenmuScript":"","status":110000,"imgPath":"","imgFenziPath":"","imgFenmuPath":"","questionIcon":"","doneAudioUrl":"","submitUrl":"","splitContentsArray":[],"contents":["50","_","生"]},{"id":"0","content":"","result":"70","type":4,"length":0,"paramCount":3,"params":{"fenzi":"4","fenmu":"","z1":"","z2":"","z3":"","z4":"","z5":"","x":"","x1":"","x2":"","u1":"","u2":"","u3":"","u4":""},"fenziScript":"","fenmuScript":"","status":200000,"imgPath":"","imgFenziPath":"","imgFenmuPath":"","questionIcon":"","doneAudioUrl":"","submitUrl":"","splitContentsArray":[],"contents":["4","_","天"]},{"id":"0","content":"","result":"50","type":4,"length":0,"paramCount":3,"params":{"fenzi":"5","fenmu":"","z1":"","z2":"","z3":"","z4":"","z5":"","x":"","x1":"","x2":"","u1":"","u2":"","u3":"","u4":""},"fenziScript":"","fenmuScript":"","status":300000,"imgPath":"","imgFenziPath":"","imgFenmuPath":"","questionIcon":"","doneAudioUrl":"","submitUrl":"","splitContentsArray":[],"contents":["5","_","分"]},{"id":"0","content":"","result":"210","type":4,"length":0,"paramCount":3,"params":{"fenzi":"80","fenmu":"","z1":"","z2":"","z3":"","z4":"","z5":"","x":"","x1":"","x2":"","u1":"","u2":"","u3":"","u4":""},"fenziScript":"","fenmuScript":"","status":500000,"imgPath":"","imgFenziPath":"","imgFenmuPath":"","questionIcon":"","doneAudioUrl":"","submitUrl":"","splitContentsArray":[],"contents":["8","_","分"]}]
     */
    public int catalog_id;
    public int rule_type;
    public String catalog_name;
    public int record_id;
    /**
     * These counters and times are plain ints. Nothing here checks how they relate, for example
     * that correct_cnt does not exceed question_cnt.
     */
    public int score;
    public int practice_cnt;
    public int correct_cnt;
    public int cost_time;
    public int question_cnt;
    public int spend_time;
    public int right_num;
    /**
     * Has no initializer, so it stays null until the data supplies questions.
     */
    public List<QuestionsBean> questions;

    /**
     * One question. The same type is sent back by MouthHomeworkSubmitEntity and by
     * MouthCalculateSubmitEntity, whose toString writes it with Gson. So adding or renaming a
     * field changes what is submitted as well as what is read.
     */
    public static class QuestionsBean implements Serializable {
        /**
         * id : 0
         * content :
         * result : 100
         * type : 4
         * length : 0
         * paramCount : 3
         * params : {"fenzi":"40","fenmu":"","z1":"","z2":"","z3":"","z4":"","z5":"","x":"","x1":"","x2":"","u1":"","u2":"","u3":"","u4":""}
         * fenziScript :
         * fenmuScript :
         * status : 600000
         * imgPath :
         * imgFenziPath :
         * imgFenmuPath :
         * splitContentsArray : []
         * contents : ["40","_","单位"]
         */

        public String content; // 题干
        public String result;
        public int type;
        public int length;
        public int divisor_length;
        public int paramCount;
        public ParamsBean params;
        public String fenziScript;
        public String fenmuScript;
        public int status;
        public int id;
        /**
         * Kept as an array next to the contents list. The sample data gives it as an empty array,
         * separate from contents.
         */
        public String[] splitContentsArray;
        public String imgPath;
        public String imgFenziPath;
        public String imgFenmuPath;
        public List<String> contents; //竖式分的声和位；横式是有没有括号
        public String script;
        public int error_state; //错误类型：0正确，1乘法错，2进位错，3加减法错，4进位，退位错,5答案错，6空白
        /**
         * Has no initializer, so it is null unless the data supplies rows.
         */
        public List<LinesBean> lines;


        /**
         * Every parameter is kept as a string, even numeric ones such as fenzi (40 in the sample).
         * Callers must parse a value before doing arithmetic with it.
         */
        public static class ParamsBean implements Serializable {
            /**
             * fenzi : 40
             * fenmu :
             * z1 :
             * z2 :
             * z3 :
             * z4 :
             * z5 :
             * x :
             * x1 :
             * x2 :
             * u1 :
             * u2 :
             * u3 :
             * u4 :
             */

            public String fenzi;
            public String fenmu;
            public String z1;
            public String z2;
            public String z3;
            public String z4;
            public String z5;
            public String x;
            public String x1;
            public String x2;
            public String u1;
            public String u2;
            public String u3;
            public String u4;

        }

        /**
         * One row of cells. Each cell in grids carries its own row and column indexes.
         */
        public static class LinesBean implements Serializable {
            public int type;
            public List<GridsBean> grids;

            /**
             * content is the cell's given text and user_answer is what was entered. row and column
             * place the cell, so its position does not come only from its order inside grids.
             */
            public static class GridsBean implements Serializable {
                public String user_answer;
                public int row;
                public int column;
                public String content;
                public int status;// 无效格状态：-1：无效。小数点分色保留空格：1，2，
            }
        }
    }
}
