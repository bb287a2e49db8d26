package com.pelbelor.xxxx.aphone.english.entity.zhltime;

/**
 * Every field defaults to 0, which for if_all_period already means 不是.
 */
public class ReqBookSelfEntity {

    public int series_id;//版本id
    public int subject_id;//科目id
    public int grade;//年级id
    public int if_all_period;//历届承包用户 0:不是，1：是
    public int type;//1:英版，2，神州学人版 3，教培
}
