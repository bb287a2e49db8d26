package com.pelbelor.xxxx.aphone.entity;

/** The school class picked in the class selector (province, city, area, school, grade, class), handed to a web page as JSON. */
public class SelectClassInfoEntity {
    public String provinceName;
    public String provinceCode;
    public String cityName;
    public String cityCode;
    public String areaName;
    public String areaCode;
    public String schoolName;
    public String schoolId;
    public String gradeName;
    public String gradeId;
    public String className;
    public String classId;
    public String classNo;
}
