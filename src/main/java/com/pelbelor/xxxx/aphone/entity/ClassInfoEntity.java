/*
 * Class details for the personal centre's "my class" screen: names, counts, school, the evaluation
 * flag, and teacher entries.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Description: 个人中心 ----》我的班级
 */
public class ClassInfoEntity implements Serializable {
    public String applay_msg;
    public int class_id;
    public int grade_id;
    public String teacher_name;
    public int has_teacher; // 是否是学生的评测班级  0:非评测班级 1：评测班级
    public String class_name;
    public List<String> teacher_name_list;
    public String admin_user_name;
    public int student_count;
    public String school_name;
    public int class_no;
    public TeacherMember simple_teacher_member_entity ;
    public List<TeacherMember> simple_teacher_member_entities;

    /**
     * A non-static inner class, so each TeacherMember holds a reference to its enclosing
     * ClassInfoEntity.
     */
    public class TeacherMember implements Serializable {
        public int subject_id ;
        public String real_name ;
    }
}
