/*
 * Describes one book type and edition, with the exercise types and grade/volume entries under it;
 * each toString prints its fields, and the outer one nests the list elements' own toString output.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.util.List;

public class BookGradeVolumeEntity {
    public int book_type;
    public int edition_id;
    public String book_type_name;
    public String edition_name;
    public List<ExerciseInfo> exercise_list;
    public List<GradeInfo> grade_list;


    public static class ExerciseInfo {
        //练习册类型 1复印书 2口算 3习题集 4作文书 5单词 6口语 7同步写字 8点读
        public int exercise_type;
        public String exercise_type_name;
        public String icon_url;
        public String select_icon_url;
        public int edition_id;
        public int if_rj; // 1=若为人教，若为其他则为2

        /**
         * Leaves out edition_id and if_rj.
         */
        @Override
        public String toString() {
            return "ExerciseInfo{" +
                    "exercise_type=" + exercise_type +
                    ", exercise_type_name='" + exercise_type_name + '\'' +
                    ", icon_url='" + icon_url + '\'' +
                    ", select_icon_url='" + select_icon_url + '\'' +
                    '}';
        }
    }

    public static class GradeInfo {
        public int grade_id;
        /**
         * Together with grade_id and volume, each entry names one grade and volume pair.
         */
        public int status;  //1为可点击，0不可点击
        public int volume;

        @Override
        public String toString() {
            return "GradeInfo{" +
                    "grade_id=" + grade_id +
                    ", status=" + status +
                    ", volume=" + volume +
                    '}';
        }
    }


    @Override
    public String toString() {
        // Lists print through each ExerciseInfo or GradeInfo toString; a null list prints "null".
        return "BookGradeVolumeEntity{" +
                "book_type=" + book_type +
                ", edition_id=" + edition_id +
                ", book_type_name='" + book_type_name + '\'' +
                ", edition_name='" + edition_name + '\'' +
                ", exercise_list=" + exercise_list +
                ", grade_list=" + grade_list +
                '}';
    }
}
