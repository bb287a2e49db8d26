/*
 * Three editor entry-mode constants, with no fields or behavior of their own.
 */
package com.pelbelor.xxxx.aphone.chinese.activity.note;

public enum  EditorType {
    FROM_ADD,
    FROM_COURSE_ADD,

    NEW}
