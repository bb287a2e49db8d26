/*
 * Serializable holder of a list of undone subject ids and a list of students, each student with an
 * id, avatar, nickname, study status, sign total and pat flag.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;
import java.util.List;

public class ClassTopStudentEntity implements Serializable {


    public List<Integer> undone_subject;
    public List<StudentListBean> student_list;

    /**
     * Implements Serializable too, because serializing the outer object also writes each student
     * element in student_list.
     */
    public static class StudentListBean implements Serializable {
        /**
         * study_status : 1
         * total_study_sign : 338
         * is_pat : 1
         */

        public int uid;
        public String avatar_img;
        public String nick_name;
        public int study_status;
        public int total_study_sign;
        public int is_pat;
    }
}
