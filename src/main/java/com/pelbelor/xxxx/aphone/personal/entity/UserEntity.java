/*
 * Models one user: profile, location, book and class settings, membership data, plus in-memory
 * working fields such as JSON string copies of the nested objects. user_id is the database key
 * through the xUtils @Id and @NoAutoIncrement annotations, so callers must set it themselves
 * before saving. equals and hashCode compare a chosen subset of profile fields together with
 * books, class_info and memberInfo. ClassInfo and TeacherInfo are nested serializable holders for
 * the class and its teachers.
 */
package com.pelbelor.xxxx.aphone.personal.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.pelbelor.xxxx.aphone.common.entity.RspCenterEntity;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookLevelEntity;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable as a whole, so every non-static field type reached from here, including ClassInfo,
 * the book list elements and memberInfo, must be serializable at runtime.
 */
public class UserEntity implements Serializable {
    /**
     * A fixed serialVersionUID keeps previously serialized instances readable after compatible
     * edits; changing it makes those old streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = 3259151408908544658L;

    /********************************************************************************/
    // 公共信息
    /********************************************************************************/

    // 用户id
    @Id
    @NoAutoIncrement
    public long user_id;
    // 头像ID
    public long avatar_id;
    // 头像URL
    public String avatar_url;
    // 所在省
    public String province_code;
    // 所在省名称
    public String province_name;
    // 所在市
    public String city_code;
    // 所在市名称
    public String city_name;
    // 所在区县
    public String area_code;
    // 所在区县
    public String area_name;
    // 昵称
    public String nick_name;
    // 真实姓名
    public String real_name;
    // default_name	int	是否有可用昵称,0：没有 1：有
    public int default_name;
    // sex	int	性别 1：男 2：女
    public int sex;
    // birthday	int	生日
    public int birthday;
    // birthday_str	string	生日字符串
    public String birthday_str;
    // phone	string	电话号码
    public String phone;
    // 练习册类型   同步练习 还是 活页题
    public int exercise_type = 2;
    // 课本类型1:小学 2:初中 3:高中 4:英语'
    public int book_type = 3;
    // 学段 1小学 2初中 3高中 (learnPeriod of the study pages)
    public int period;
    // 课本列表
    public List<NewUserBookInfoEntity> books;
    // 班级信息
    public ClassInfo class_info;
    // 消息ID
    public int message_id;
    //申请加入的班级名称
    public String apply_class_name;
    //申请加入班主任名称
    public String apply_teacher_name;
    //申请加入的学校名称
    public String apply_school_name;

    // ************内存中用来处理的实体对象

    public int requestType = 0;
    /**
     * code, password, age and constellation play no part in equals or hashCode, so two users that
     * differ only here compare equal.
     */
    public String code;
    public String password;
    public int age;
    public String constellation;
    public int login_type = 0; //区分推送来源和拍照解题 0是默认 1是推送
    public String books_json; //用来存储books的json 字符串
    public String class_info_json; //用来存储class_info的json 字符串
    /**
     * Among the member fields only memberInfo enters equals and hashCode; the two JSON strings and
     * abcMemberInfo are ignored there.
     */
    public String memberInfo_json;
    public String abcMemberInfo_json;
    public UserMemberEntity memberInfo;
    public List<ABCTimeBookLevelEntity> abcMemberInfo;
    /**
     * rspCenterEntity is not part of equals, hashCode or toString.
     */
    public RspCenterEntity rspCenterEntity;


    /**
     * Two users are equal when user_id, avatar_id, sex, the compared strings, books, class_info
     * and memberInfo all match; the codes, phone, birthday, exercise and book types and every
     * working field are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means a subclass instance is never
        // equal to a plain UserEntity, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        UserEntity that = (UserEntity) o;

        // A different user_id returns false at once, before any string comparison runs.
        if (user_id != that.user_id) return false;
        if (avatar_id != that.avatar_id) return false;
        if (sex != that.sex) return false;
        // Null-safe pattern used for every reference field: two nulls match, null against a value
        // does not, otherwise the value's equals decides.
        if (avatar_url != null ? !avatar_url.equals(that.avatar_url) : that.avatar_url != null)
            return false;
        if (province_name != null ? !province_name.equals(that.province_name) : that.province_name != null)
            return false;
        if (city_name != null ? !city_name.equals(that.city_name) : that.city_name != null)
            return false;
        if (area_name != null ? !area_name.equals(that.area_name) : that.area_name != null)
            return false;
        if (nick_name != null ? !nick_name.equals(that.nick_name) : that.nick_name != null)
            return false;
        if (real_name != null ? !real_name.equals(that.real_name) : that.real_name != null)
            return false;
        if (birthday_str != null ? !birthday_str.equals(that.birthday_str) : that.birthday_str != null)
            return false;
        // List.equals compares element by element in order, so the same books in another order
        // make the users unequal.
        if (books != null ? !books.equals(that.books) : that.books != null) return false;
        // ClassInfo.equals ignores its teachers list, so class_info values that differ only in
        // teachers still match.
        if (class_info != null ? !class_info.equals(that.class_info) : that.class_info != null)
            return false;
        // The last comparison is returned directly; null against null counts as equal.
        return memberInfo != null ? memberInfo.equals(that.memberInfo) : that.memberInfo == null;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high half onto its low half, as
        // Long.hashCode does; for user_id 5 this gives 5.
        int result = (int) (user_id ^ (user_id >>> 32));
        // Each further field is mixed in with the 31 * result + h step, and a null field
        // contributes 0.
        result = 31 * result + (int) (avatar_id ^ (avatar_id >>> 32));
        result = 31 * result + (avatar_url != null ? avatar_url.hashCode() : 0);
        result = 31 * result + (province_name != null ? province_name.hashCode() : 0);
        result = 31 * result + (city_name != null ? city_name.hashCode() : 0);
        result = 31 * result + (area_name != null ? area_name.hashCode() : 0);
        result = 31 * result + (nick_name != null ? nick_name.hashCode() : 0);
        result = 31 * result + (real_name != null ? real_name.hashCode() : 0);
        // Uses exactly the fields equals compares, so equal users always produce equal hash codes.
        result = 31 * result + sex;
        result = 31 * result + (birthday_str != null ? birthday_str.hashCode() : 0);
        result = 31 * result + (books != null ? books.hashCode() : 0);
        result = 31 * result + (class_info != null ? class_info.hashCode() : 0);
        result = 31 * result + (memberInfo != null ? memberInfo.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists every field except period and rspCenterEntity, nesting the toString output of
        // books, class_info and memberInfo.
        return "UserEntity{" +
                "user_id=" + user_id +
                ", avatar_id=" + avatar_id +
                ", avatar_url='" + avatar_url + '\'' +
                ", province_code='" + province_code + '\'' +
                ", province_name='" + province_name + '\'' +
                ", city_code='" + city_code + '\'' +
                ", city_name='" + city_name + '\'' +
                ", area_code='" + area_code + '\'' +
                ", area_name='" + area_name + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", real_name='" + real_name + '\'' +
                ", default_name=" + default_name +
                ", sex=" + sex +
                ", birthday=" + birthday +
                ", birthday_str='" + birthday_str + '\'' +
                ", phone='" + phone + '\'' +
                ", exercise_type=" + exercise_type +
                ", book_type=" + book_type +
                ", books=" + books +
                ", class_info=" + class_info +
                ", message_id=" + message_id +
                ", apply_class_name='" + apply_class_name + '\'' +
                ", apply_teacher_name='" + apply_teacher_name + '\'' +
                ", apply_school_name='" + apply_school_name + '\'' +
                ", requestType=" + requestType +
                ", code='" + code + '\'' +
                ", password='" + password + '\'' +
                ", age=" + age +
                ", constellation='" + constellation + '\'' +
                ", login_type=" + login_type +
                ", books_json='" + books_json + '\'' +
                ", class_info_json='" + class_info_json + '\'' +
                ", memberInfo_json='" + memberInfo_json + '\'' +
                ", abcMemberInfo_json='" + abcMemberInfo_json + '\'' +
                ", memberInfo=" + memberInfo +
                ", abcMemberInfo=" + abcMemberInfo +
                '}';
    }

    /********************************************************************************/
    // 学生信息
    /********************************************************************************/

    public static class ClassInfo implements Serializable {

        /**
         * Has its own serialVersionUID, since each nested serializable class is versioned
         * separately from UserEntity.
         */
        private static final long serialVersionUID = 7399710779820002481L;
        // 管理员name
        public String admin_name;
        // 班级id
        public int class_id;
        // 班级名称
        public String class_name;
        // class_no	int	班级号
        public int class_no;
        // 0：非副班班主任 1：副班主任
        public int if_admin_user;
        // school_id	int	学校ID
        public int school_id;
        // 学校名称
        public String school_name;

        /**
         * teachers is left out of equals, hashCode and toString.
         */
        public List<TeacherInfo> teachers;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            ClassInfo classInfo = (ClassInfo) o;

            // Compares the int fields first, then admin_name, class_name and school_name with the
            // same null-safe pattern as UserEntity.
            if (class_id != classInfo.class_id) return false;
            if (class_no != classInfo.class_no) return false;
            if (if_admin_user != classInfo.if_admin_user) return false;
            if (school_id != classInfo.school_id) return false;
            if (admin_name != null ? !admin_name.equals(classInfo.admin_name) : classInfo.admin_name != null)
                return false;
            if (class_name != null ? !class_name.equals(classInfo.class_name) : classInfo.class_name != null)
                return false;
            return school_name != null ? school_name.equals(classInfo.school_name) : classInfo.school_name == null;
        }

        @Override
        public int hashCode() {
            // Starts from admin_name's hash, or 0 if null, then folds in the remaining fields
            // equals compares, in declaration order.
            int result = admin_name != null ? admin_name.hashCode() : 0;
            result = 31 * result + class_id;
            result = 31 * result + (class_name != null ? class_name.hashCode() : 0);
            result = 31 * result + class_no;
            result = 31 * result + if_admin_user;
            result = 31 * result + school_id;
            result = 31 * result + (school_name != null ? school_name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            // Builds a JSON-shaped string by hand, quoting string values as they are, so a null
            // name prints as "null" inside quotes.
            return "{" +
                    "\"admin_name\":" + "\"" + admin_name + "\"" +
                    ",\"class_id\":" + class_id +
                    ",\"class_name\":" + "\"" + class_name + "\"" +
                    ",\"class_no\":" + class_no +
                    ",\"if_admin_user\":" + if_admin_user +
                    ",\"school_id\":" + school_id +
                    ",\"school_name\":" + "\"" + school_name + "\"" +
                    '}';
        }
    }

    /**
     * Holds one teacher's subject, id and name; it keeps Object's identity equals and hashCode.
     */
    public static class TeacherInfo implements Serializable {
        private static final long serialVersionUID = 4765272171444265971L;

        public int subject_id;
        public int teacher_id;
        public String teacher_name;

        @Override
        public String toString() {
            return "TeacherInfo{" +
                    "subject_id=" + subject_id +
                    ", teacher_id=" + teacher_id +
                    ", teacher_name='" + teacher_name + '\'' +
                    '}';
        }
    }

}
