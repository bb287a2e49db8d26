package com.pelbelor.xxxx.aphone.data;

/** The school grades by the grade_id the server uses, with their names. */
public enum GradeEnum {
    GradeOne(1, "一年级"),
    GradeTwo(2, "二年级"),
    GradeThree(3, "三年级"),
    GradeFour(4, "四年级"),
    GradeFive(5, "五年级"),
    GradeSix(6, "六年级"),
    GradeSeven(7, "七年级"),
    GradeEight(8, "八年级"),
    GradeNine(9, "九年级"),
    GradeTen(10, "高一"),
    GradeEleven(11, "高二"),
    GradeTwelve(12, "高三");

    private final int gradeId;
    private final String text;

    GradeEnum(int gradeId, String text) {
        this.gradeId = gradeId;
        this.text = text;
    }

    public int getGradeId() {
        return gradeId;
    }

    public String getText() {
        return text;
    }

    /** The grade with this id, or null for an unknown one. */
    public static GradeEnum findGradeById(int gradeId) {
        for (GradeEnum grade : values()) {
            if (grade.gradeId == gradeId) {
                return grade;
            }
        }
        return null;
    }
}
