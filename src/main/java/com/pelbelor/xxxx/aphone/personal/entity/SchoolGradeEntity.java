/*
 * Pairs a grade code with its name as a small serializable value.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import java.io.Serializable;

/**
 * 功能 ${学校所教年级实体}
 */
public class SchoolGradeEntity implements Serializable {

    public int code;
    public String name;

}
