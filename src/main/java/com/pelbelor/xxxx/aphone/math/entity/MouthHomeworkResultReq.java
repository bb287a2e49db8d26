/*
 * Serializable request with the ids that pick one homework module's result. student_id is a long
 * and the rest are ints.
 */
package com.pelbelor.xxxx.aphone.math.entity;

import java.io.Serializable;

public class MouthHomeworkResultReq implements Serializable {

    public int homework_id; //作业id
    public int catalog_id;  //模块id
    public long student_id; //学生id
    public int subject_id;  //学科id
    public int homework_item_type; //作业模块类型
}
