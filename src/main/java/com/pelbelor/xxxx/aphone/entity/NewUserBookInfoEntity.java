/*
 * Holds one book selection, a textbook or a dedicated word book or question bank, as public
 * fields, and turns its grade, volume and edition into display labels. equals and hashCode use
 * only edition_id, edition_name, grade_id and volume. So lists, sets and maps treat entries that
 * match on those four as the same book, even when book_type, book_id or subject_id differ.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class NewUserBookInfoEntity implements Serializable {
    private static final long serialVersionUID = -6003753960049972314L;
    /**
     * 教材类型
     */
    public int book_type;
    /**
     * 专属词书、题库 用户编号
     * 教材：无
     */
    public int book_id;
    /**
     * 默认词书、题库 0 非默认 1 默认
     * 教材：无
     */
    public int default_book;
    /**
     * 版本id
     */
    public int edition_id;
    /**
     * 版本名称
     */
    public String edition_name;
    /**
     * 默认的练习类型名称
     * 教材：无
     */
    public String exercise_name;
    /**
     * 练习默认类型
     * 教材：无
     */
    public int exercise_type;
    /**
     * 年级id
     */
    public int grade_id;
    /**
     * 科目id
     */
    public int subject_id;
    /**
     * 上下册
     */
    public int volume;
    /**
     * 是否是人教版 0 不是 1 是
     */
    public int if_rj;
    /**
     * 是否默认练习类型 0 不是 1 是
     * 教材：无
     */
    public int if_exercise_type_default;
    /**
     * 专属题库图书的 封面url
     * 教材：无
     */
    public String cover_img_url;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NewUserBookInfoEntity that = (NewUserBookInfoEntity) o;

        if (edition_id != that.edition_id) return false;
        if (grade_id != that.grade_id) return false;
        if (volume != that.volume) return false;
        // Compares the raw edition_name field, not getEdition_name, so two entries with if_rj 1
        // but different edition_name values stay unequal even though both display the same label.
        return edition_name != null ? edition_name.equals(that.edition_name) : that.edition_name == null;

    }

    public String getEdition_name() {
        // Only an if_rj of exactly 1 swaps in the fixed edition label; any other value returns the
        // field unchanged, which may be null.
        if (1 == this.if_rj) {
            return "人教版";
        }
        return edition_name;
    }

    /**
     * A volume of 1 appends 上册 and every other value, 0 included, appends 下册. Example: grade_id 3
     * with volume 2 gives 三年级下册. grade_id 7 has no case here, so its result is just the suffix.
     */
    public String getGradeName() {
        String grade_str = "";
        switch (grade_id) {
            case 1:
                grade_str = "一年级";
                break;
            case 2:
                grade_str = "二年级";
                break;
            case 3:
                grade_str = "三年级";
                break;
            case 4:
                grade_str = "四年级";
                break;
            case 5:
                grade_str = "五年级";
                break;
            case 6:
                grade_str = "六年级";
                break;
        }
        grade_str += volume == 1 ? "上册" : "下册";
        return grade_str;
    }

    /**
     * Unlike getGradeName, this covers grade_id 1 to 12 and adds no volume; an unmatched id
     * returns an empty string, never null.
     */
    public String getGradeNameWithoutVolume() {
        String grade_str = "";
        switch (grade_id) {
            case 1:
                grade_str = "一年级";
                break;
            case 2:
                grade_str = "二年级";
                break;
            case 3:
                grade_str = "三年级";
                break;
            case 4:
                grade_str = "四年级";
                break;
            case 5:
                grade_str = "五年级";
                break;
            case 6:
                grade_str = "六年级";
                break;
            case 7:
                grade_str = "七年级";
                break;
            case 8:
                grade_str = "八年级";
                break;
            case 9:
                grade_str = "九年级";
                break;
            case 10:
                grade_str = "高一";
                break;
            case 11:
                grade_str = "高二";
                break;
            case 12:
                grade_str = "高三";
                break;
        }
        return grade_str;
    }


    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal objects get equal codes.
        // Example: edition_id 2, null edition_name, grade_id 3 and volume 1 give
        // ((2*31+0)*31+3)*31+1 = 59676.
        int result = edition_id;
        result = 31 * result + (edition_name != null ? edition_name.hashCode() : 0);
        result = 31 * result + grade_id;
        result = 31 * result + volume;
        return result;
    }

    /**
     * Reads edition_name directly, so the raw value prints even when if_rj is 1.
     */
    @Override
    public String toString() {
        return "NewUserBookInfoEntity{" +
                "book_type=" + book_type +
                ", book_id=" + book_id +
                ", default_book=" + default_book +
                ", edition_id=" + edition_id +
                ", edition_name='" + edition_name + '\'' +
                ", if_exercise_type_default=" + if_exercise_type_default +
                ", exercise_name='" + exercise_name + '\'' +
                ", exercise_type=" + exercise_type +
                ", grade_id=" + grade_id +
                ", subject_id=" + subject_id +
                ", volume=" + volume +
                ", if_rj=" + if_rj +
                ", cover_img_url='" + cover_img_url + '\'' +
                '}';
    }
}
