package com.pelbelor.xxxx.aphone.util.abctime;

import android.content.Context;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookLevelEntity;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import java.util.List;

/**
 * Picture-book types: 1 the ABC-time English books, 2 the app's English books, 3 its Chinese
 * books (the English and Chinese subject ids).
 */
public class AbcTimeHelper {

    /** The picture_book_type the server takes: English and Chinese books keep theirs, anything else is an ABC-time book. */
    public static int mapSubjectType(int subjectType) {
        if (subjectType == SubjectEnum.ENGLISH.getSubjectId() || subjectType == SubjectEnum.CHINESE.getSubjectId()) {
            return subjectType;
        }
        return 1;
    }

    /**
     * Whether the user may read the member pages of a book of this type: ABC-time books need an
     * unexpired ABC level (cat_id 1000 never expires), the app's books the membership of the
     * user's period.
     */
    public static boolean isDataLoaded(int bookType) {
        if (mapSubjectType(bookType) == 1) {
            List<ABCTimeBookLevelEntity> levels = OwnApplicationLike.getUserInfo().abcMemberInfo;
            if (levels != null) {
                long now = System.currentTimeMillis();
                for (ABCTimeBookLevelEntity level : levels) {
                    if (level != null && (level.cat_id == 1000 || now < level.expire_time * 1000L)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return MembershipUtil.hasVipForType(UserPeriodHelper.getPeriod());
    }

    /** Offers the membership that opens the book's member pages. */
    public static void showBookDialog(Context context, int bookType) {
        if (bookType == SubjectEnum.CHINESE.getSubjectId()) {
            MembershipDialogs.showChineseMemberDialog(context, false, "绘本", UserPeriodHelper.getPeriod());
        } else {
            MembershipDialogs.showEnglishMemberDialog(context, false, "绘本", UserPeriodHelper.getPeriod());
        }
    }
}
