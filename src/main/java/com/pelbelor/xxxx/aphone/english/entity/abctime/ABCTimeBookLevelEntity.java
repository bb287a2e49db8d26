package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;

/**
 * A reading level of the ABC-time books (id, name, grade) and, in the user's member list, a
 * bought level (cat_id, expire_time in seconds; cat_id 1000 stands for every level).
 */
public class ABCTimeBookLevelEntity implements Serializable {
    public int id;
    public String cat_name;
    public String grade;
    // 1 已购买
    public int isBuy;
    public int cat_id;
    public long expire_time;
}
