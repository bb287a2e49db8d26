/*
 * Groups a period number and name with its list of grades.
 */
package com.pelbelor.xxxx.aphone.common.entity;

import java.util.List;

public class GradePeriodEntity {
    public int period;
    public String period_name;
    public List<GradeInfoEntity> grade_info_list;
}
