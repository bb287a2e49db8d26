package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.entity.NewUserBookInfoEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;

import java.util.Calendar;

/**
 * The signed-in user's school period (1 primary, grades 1-6; 2 junior, 7-9; 3 senior, 10-12),
 * grade and volume, read from the user's default book. The period is also the business type,
 * the school type and the membership type the server and MembershipUtil take; its member_type is
 * 3, 20 or 30.
 */
public class UserPeriodHelper {

    private static final String[] CONSTELLATIONS = {"摩羯座", "水瓶座", "双鱼座", "白羊座", "金牛座", "双子座",
            "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "摩羯座"};
    /** First day of the sign that begins in each month (January to December). */
    private static final int[] CONSTELLATION_DAYS = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};

    /** The user's default book, else the first; an empty book when the user has none. */
    private static NewUserBookInfoEntity book() {
        UserEntity user = OwnApplicationLike.getUserInfo();
        if (user.books != null) {
            for (NewUserBookInfoEntity b : user.books) {
                if (b != null && b.default_book == 1) {
                    return b;
                }
            }
            for (NewUserBookInfoEntity b : user.books) {
                if (b != null) {
                    return b;
                }
            }
        }
        return new NewUserBookInfoEntity();
    }

    public static int getGradeId() {
        return book().grade_id;
    }

    public static int getGrade() {
        return getGradeId();
    }

    public static String getGradeName() {
        return book().getGradeNameWithoutVolume();
    }

    /** The volume (term) of the book: 1 first, 2 second. */
    public static int getVolume() {
        return book().volume;
    }

    public static int getVolumeId() {
        return getVolume();
    }

    public static int getTerm() {
        return getVolume();
    }

    public static int getTermId() {
        return getVolume();
    }

    /** The period of the user's grade; primary (1) when the grade is not known. */
    public static int getPeriod() {
        int grade = getGradeId();
        if (grade >= 10) {
            return 3;
        } else if (grade >= 7) {
            return 2;
        }
        return 1;
    }

    public static int getUserPeriod() {
        return getPeriod();
    }

    public static int getCurrentPeriod() {
        return getPeriod();
    }

    public static int getPeriodId() {
        return getPeriod();
    }

    public static int getPeriodType() {
        return getPeriod();
    }

    public static int getLearnPeriod() {
        return getPeriod();
    }

    public static int getGradeType() {
        return getPeriod();
    }

    public static int getStage() {
        return getPeriod();
    }

    public static int getCurrentTime() {
        return getPeriod();
    }

    public static int getDefaultType() {
        return getPeriod();
    }

    public static int getDefaultLevel() {
        return getPeriod();
    }

    public static int getBusinessType() {
        return getPeriod();
    }

    public static int getSchoolType() {
        return getPeriod();
    }

    public static int getBranchType() {
        return getPeriod();
    }

    /** The member_type of the period's membership: 3 primary, 20 junior, 30 senior. */
    public static int getMemberType() {
        switch (getPeriod()) {
            case 2:
                return 20;
            case 3:
                return 30;
            default:
                return 3;
        }
    }

    public static UserMemberEntity.MemberInfo getMemberInfo() {
        return MembershipUtil.getMemberInfo(getMemberType());
    }

    /** Full years from a birthday given in seconds to today. */
    public static int getAge(int birthday) {
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birthday * 1000L);
        Calendar now = Calendar.getInstance();
        int age = now.get(Calendar.YEAR) - born.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < born.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == born.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < born.get(Calendar.DAY_OF_MONTH))) {
            age--;
        }
        return Math.max(age, 0);
    }

    /** The star sign of a birthday given in seconds. */
    public static String getConstellation(int birthday) {
        Calendar born = Calendar.getInstance();
        born.setTimeInMillis(birthday * 1000L);
        int month = born.get(Calendar.MONTH);
        int day = born.get(Calendar.DAY_OF_MONTH);
        return day < CONSTELLATION_DAYS[month] ? CONSTELLATIONS[month] : CONSTELLATIONS[month + 1];
    }
}
