/*
 * Maps numeric grade and term codes to a school stage number or a Chinese display name, with
 * grades 1 to 12 as the named range.
 */
package com.pelbelor.xxxx.aphone.qiaokao.util;

public class GradeUtils {
    /**
     * @param gradeId
     * @return 1 小学 2 初中 3高中 其他 0
     */
    public static int getGradeStage(int gradeId) {
        // Checked in ascending order, so any value up to 6, including 0 or negatives, yields 1; 8
        // yields 2, 11 yields 3, and only values above 12 reach the final 0.
        if (gradeId <= 6) {//小学
            return 1;
        } else if (gradeId <= 9) {//初中
            return 2;
        } else if (gradeId <= 12) {//高中
            return 3;
        }
        return 0;
    }


    /**
     * Only terms 1, 2 and 0 get a name; any other value returns the initial empty string.
     */
    public static String getTermName(int term) {
        String name = "";
        if (term == 1) name = "上";
        else if (term == 2) name = "下";
        else if (term == 0) name = "全学期";
        return name;
    }

    public static String getGradeName(int grade) {
        String gradeStr = "";
        switch (grade) {
            case 1:
                gradeStr = "一年级";
                break;
            case 2:
                gradeStr = "二年级";
                break;
            case 3:
                gradeStr = "三年级";
                break;
            case 4:
                gradeStr = "四年级";
                break;
            case 5:
                gradeStr = "五年级";
                break;
            case 6:
                gradeStr = "六年级";
                break;
            case 7:
                gradeStr = "七年级";
                break;
            case 8:
                gradeStr = "八年级";
                break;
            case 9:
                gradeStr = "九年级";
                break;
            case 10:
                gradeStr = "高一";
                break;
            case 11:
                gradeStr = "高二";
                break;
            case 12:
                gradeStr = "高三";
                break;
            // Any grade outside 1 to 12, including 0 or negatives, falls here and gets the
            // all-grades label.
            default:
                gradeStr = "全年级";
                break;
        }
        return gradeStr;
    }
}
