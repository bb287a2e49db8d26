/*
 * Pairs a name and a content string with a RspLiveEntity.StudentInfo that stays null unless
 * assigned.
 */
package com.pelbelor.xxxx.aphone.entity;

public class NameContentEntity {

    public String name;
    public String content;

    public RspLiveEntity.StudentInfo student_avatar_info;

}
