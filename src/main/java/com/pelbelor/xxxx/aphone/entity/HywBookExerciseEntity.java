/*
 * Carries one textbook edition with its book_type and a list of exercise entries as public fields.
 * getEditionWithType builds a label that adds a start-grade suffix only for the "冀教版" edition, and
 * each ExerciseInfo can shorten its type name at the first hyphen.
 */
package com.pelbelor.xxxx.aphone.entity;

import android.text.TextUtils;

import java.util.List;

public class HywBookExerciseEntity {
    /**
     * Compared with book_type in getEditionWithType; any other book_type value leaves the label
     * without a start-grade suffix.
     */
    public static final int BOOK_TYPE_1 = 1;     // 一年级起点
    public static final int BOOK_TYPE_3 = 3;     // 三年级起点
    public static final int IS_RJ_NO_0 = 0;
    public static final int IS_RJ_YES_1 = 1;

    public int edition_id;
    public String edition_name;
    public int book_type;
    public List<ExerciseInfo> exercise_list;

    public static class ExerciseInfo {
        public int edition_id;
        public String edition_name;
        public int exercise_type;
        public String exercise_type_name;
        public String icon_url;
        public int if_rj;
        public String select_icon_url;

        /**
         * Cuts at the first hyphen for every hyphenated name, e.g. "A-B-C" becomes "A". A name
         * starting with "-" gives an empty string, and null, empty or hyphen-free names come back
         * unchanged.
         */
        public String getSimpleExerciseName() {
            if (!TextUtils.isEmpty(exercise_type_name) && exercise_type_name.contains("-")) {
                return exercise_type_name.substring(0, exercise_type_name.indexOf("-"));
            }
            return exercise_type_name;
        }

        /**
         * Shortens only names containing "-冀教版", yet still cuts at the first hyphen, so "A-B-冀教版"
         * yields "A". Names with any other hyphenated suffix keep their full text.
         */
        @SuppressWarnings("unused")
        public String getExercise_type_name() {
            if (!TextUtils.isEmpty(exercise_type_name) && exercise_type_name.contains("-冀教版")) {
                return exercise_type_name.substring(0, exercise_type_name.indexOf("-"));
            }
            return exercise_type_name;
        }

        @Override
        public String toString() {
            return "ExerciseInfo{" +
                    "edition_id=" + edition_id +
                    ", edition_name='" + edition_name + '\'' +
                    ", exercise_type=" + exercise_type +
                    ", exercise_type_name='" + exercise_type_name + '\'' +
                    ", icon_url='" + icon_url + '\'' +
                    ", if_rj=" + if_rj +
                    ", select_icon_url='" + select_icon_url + '\'' +
                    '}';
        }
    }

    /**
     * Returns edition_name plus a suffix, e.g. "冀教版" with book_type 3 gives "冀教版（三年级起点）". A null
     * edition_name comes out as the text "null".
     */
    public String getEditionWithType() {
        String type = "";
        // isEmpty screens out null before equals is called on edition_name.
        if (!TextUtils.isEmpty(edition_name) && edition_name.equals("冀教版")) {
            if (book_type == BOOK_TYPE_1) {
                type = "（一年级起点）";
            } else if (book_type == BOOK_TYPE_3) {
                type = "（三年级起点）";
            }
        }
        return edition_name + type;
    }

    @Override
    public String toString() {
        return "HywBookExerciseEntity{" +
                "edition_id=" + edition_id +
                ", edition_name='" + edition_name + '\'' +
                ", book_type=" + book_type +
                ", exercise_list=" + exercise_list +
                '}';
    }
}
