package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;
import java.util.List;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class TreasureBoxEntity implements Serializable {
    public int before_status;
    public int box_status;
    public List<Object> reward_name;
    public String reward_num;
    public int unfinish_module;
    public int unfinished_position = -1;
    public String unfinished_title;
}
