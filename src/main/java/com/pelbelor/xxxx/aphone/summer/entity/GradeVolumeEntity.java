/*
 * Serializable grade and period pair with a volume list; the constructor sets only grade_id and
 * period, leaving volumes null.
 */
package com.pelbelor.xxxx.aphone.summer.entity;

import java.io.Serializable;
import java.util.List;

public class GradeVolumeEntity implements Serializable{

    public int  grade_id;
    public int  period;
    public List<Integer>  volumes;

    public GradeVolumeEntity(int grade_id, int period) {
        this.grade_id = grade_id;
        this.period = period;
    }
}
