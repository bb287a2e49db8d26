/*
 * Plain user profile with per-subject textbook settings for Chinese, English and math, plus
 * school, class, region and membership fields. Nearly every field is a String, ids included, and
 * the constructor replaces the null defaults with empty strings.
 */
package com.pelbelor.xxxx.aphone.entity;

public class UserProfileEntitiy {

    public String admin_name;
    public String area_name;
    public String avatar_id;
    public String avatar_url;
    public String birthday_str;
    public String chn_business_name;
    public String chn_edition_id;
    public String chn_edition_name;
    public String chn_grade_id;
    public String chn_volume;
    public String class_id;
    public String class_name;
    public String class_no;
    public String en_business_name;
    public String en_edition_id;
    public String en_edition_name;
    public String en_grade_id;
    public String en_volume;
    public String if_admin_user;
    /**
     * The only non-String field; it starts as false.
     */
    public boolean is_member;
    public String math_business_name;
    public String math_edition_id;
    public String math_edition_name;

    public String math_grade_id;
    public String math_volume;
    public String member_type;
    public String nick_name;
    /**
     * Not assigned in the constructor, so unlike its neighbours it starts as null.
     */
    public String city_name;
    public String province_name;
    public String real_name;
    public String school_id;
    public String school_name;
    public String sex;
    public String user_id;

    /**
     * Lets callers use String methods on these fields without null checks, except on city_name,
     * which this constructor skips.
     */
    public UserProfileEntitiy() {
        admin_name = "";
        area_name = "";
        avatar_id = "";
        avatar_url = "";
        birthday_str = "";
        chn_business_name = "";
        chn_edition_id = "";
        chn_edition_name = "";
        chn_grade_id = "";
        chn_volume = "";
        class_id = "";
        class_name = "";
        class_no = "";
        en_business_name = "";
        en_edition_id = "";
        en_edition_name = "";
        en_grade_id = "";
        en_volume = "";
        if_admin_user = "";
        math_business_name = "";
        math_edition_id = "";
        math_edition_name = "";
        math_grade_id = "";
        math_volume = "";
        member_type = "";
        nick_name = "";
        province_name = "";
        real_name = "";
        school_id = "";
        school_name = "";
        sex = "";
        user_id = "";
    }
}
