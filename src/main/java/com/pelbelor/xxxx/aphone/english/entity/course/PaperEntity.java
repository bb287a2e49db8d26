/*
 * Serializable record of one paper: id, name, score, play count, lock flag and its list of guids.
 */
package com.pelbelor.xxxx.aphone.english.entity.course;

import java.io.Serializable;
import java.util.List;

public class PaperEntity implements Serializable {
    public int id;
    public String name;
    public int score;
    public int play_count;
    public int lock;

    public List<String> guid_list;
}
