/*
 * Catalog of grade, volume, edition and type options plus a SelectBean for the current choice.
 * Editions nest their exercise types. grade_name, volume_name and selectBean start non-null, while
 * grade_list, volume_list, edition_list and type_list stay null until assigned.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GradeVolumeTypeCategoryEntity implements Serializable {

    public List<Integer> grade_list;
    public List<Integer> volume_list;
    /**
     * Created eagerly, so writing into selectBean needs no null check, unlike edition_list or
     * type_list.
     */
    public SelectBean selectBean = new SelectBean();
    public List<String>  grade_name = new ArrayList<>();
    public List<String>  volume_name = new ArrayList<>();

    public List<EditionListBean> edition_list;
    public List<TypeListBean>    type_list;


    public static class SelectBean implements Serializable {

        public int grade;
        public int volume;
        public int book_type;
        public int type;
        public int edition;
        public int exercise;
        public String exerciseName;
        /**
         * Holds a list position alongside the edition id, so both must be kept in step when the
         * selection changes.
         */
        public int editionPosition;
    }


    public static class EditionListBean implements Serializable {

        public int edition_id;
        public int book_type;
        public String edition_name;

        public List<ExerciseListBean> exercise_list;

        public static class ExerciseListBean implements Serializable {

            public String exercise_type_name;
            public int    exercise_type;

            /**
             * isMore defaults to false on each new exercise entry.
             */
            public  boolean isMore;
        }
    }

    public static class TypeListBean implements Serializable {

        public String type_name;
        public int    type;

    }

}
