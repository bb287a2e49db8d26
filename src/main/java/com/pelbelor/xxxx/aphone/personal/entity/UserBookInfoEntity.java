/*
 * Describes one user book setting: grade, volume, business and exercise type, their names, book
 * type, subject and edition.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

public class UserBookInfoEntity {
    // 年级（1-12）
    public int grade;
    // 册数（1上 2下）
    public int volume;
    // 业务id
    public int businessId;
    // 业务code
    public int exerciseType;
    public String businessName;
    // 练习册类型   同步练习 还是 活页题
    public String exerciseName;
    // 书籍类型
    public int bookType;
    // 科目id
    public int subjectId;
    // 版本id
    public int editionId;
    /**
     * Neither constructor sets this field, so it stays 0 unless a caller assigns it.
     */
    public int if_exercise_type_default; //添加业务类型为默认设置
 
    /**
     * Copies each argument into the field of the same name; keep the order in mind, since several
     * adjacent parameters are ints and a swap still compiles.
     */
    public UserBookInfoEntity(int grade, int volume,
                              int businessId, int exerciseType, String businessName,
                              String exerciseName, int bookType, int subjectId, int editionId) {
        this.grade = grade;
        this.volume = volume;
        this.businessId = businessId;
        this.exerciseType = exerciseType;
        this.businessName = businessName;
        this.exerciseName = exerciseName;
        this.bookType = bookType;
        this.subjectId = subjectId;
        this.editionId = editionId;
    }

    /**
     * Leaves every field at its default 0 or null.
     */
    public UserBookInfoEntity() {
      
    }

}
