/*
 * Grade per subject plus platform and organization strings, all starting as empty strings.
 */
package com.pelbelor.xxxx.aphone.entity;

public class CommonPropertyEntity {
    public String chinese_grade = "";
    public String math_grade = "";
    public String english_grade = "";
    public String platform = "";
    public String organization = "";
}
