/*
 * Server reply that lists the lit star numbers and the gold count for a courseware.
 */
package com.pelbelor.courseware.entity;

import java.util.List;

/**
 * 服务器返回的课件星星与金币：已点亮的星星序号与金币数（单位为分）。
 */
public class PPTGetStarResponseEntity {
    public int gold_count;
    public List<Integer> star_nos;
}
