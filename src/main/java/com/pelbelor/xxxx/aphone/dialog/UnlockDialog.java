package com.pelbelor.xxxx.aphone.dialog;

import android.content.Context;

import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

/**
 * The member (buy) dialog shown when a locked resource is tapped, for the user's learn period.
 * sourceUser names the locked feature (for example "ZHL_EXAMINATION").
 */
public class UnlockDialog {

    public static void show(Context context, boolean finishActivity, String sourceUser) {
        MembershipDialogs.showVipDialog(context, finishActivity, sourceUser, UserPeriodHelper.getPeriod());
    }

    public static void showChinese(Context context, boolean finishActivity, String sourceUser) {
        MembershipDialogs.showChineseMemberDialog(context, finishActivity, sourceUser, UserPeriodHelper.getPeriod());
    }

    public static void showEnglish(Context context, boolean finishActivity, String sourceUser) {
        MembershipDialogs.showEnglishMemberDialog(context, finishActivity, sourceUser, UserPeriodHelper.getPeriod());
    }

    public static void showMath(Context context, boolean finishActivity, String sourceUser) {
        MembershipDialogs.showMathMemberDialog(context, finishActivity, sourceUser, UserPeriodHelper.getPeriod());
    }
}
