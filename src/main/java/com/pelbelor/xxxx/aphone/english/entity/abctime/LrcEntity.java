package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;
import java.util.List;

/**
 * The lrc file of a picture book: its pages with the timed sections read on each.
 */
public class LrcEntity implements Serializable {
    public List<LrcPageEntity> pages;
}
