/*
 * Answers membership and access questions from the logged-in user's cached member list and from
 * the purview and card objects stored in preferences. hasVipForType maps a period type onto a
 * member type code, and several one-line wrappers delegate to it. hasPurview and
 * checkAccessOrShowDialog build on it, and checkAccessOrShowDialog also opens a membership or
 * activation dialog when it refuses access. Purview lists are written by savePurviews and read
 * back by loadPurviews under one preference key. The card object is read from the key that
 * UserDataLoader.fetchCardInfo writes.
 */
package com.pelbelor.xxxx.aphone.data;

import android.content.Context;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.dialog.MembershipDialogs;
import com.pelbelor.xxxx.aphone.personal.entity.UserCardEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserPurviewEntity;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import java.util.ArrayList;
import java.util.List;

import zhl.common.oauth.OauthApplicationLike;
import zhl.common.utils.PreferenceUtil;

public class MembershipUtil {

    public static final String DIANDU_BOOK_TAG = "ZHL_DIANDU_BOOK";

    /**
     * Maps the period type to a member type code and reports whether any cached entry has that
     * code: type 2 needs 20, type 3 needs 30, and anything else needs 3. Type 0 is first replaced
     * by UserPeriodHelper.getDefaultType(), so if that returns 3 the loop looks for code 30. A
     * missing member entity or list gives false.
     */
    public static boolean hasVipForType(int type) {
        if (OwnApplicationLike.getUserInfo().memberInfo == null) {
            return false;
        }
        List<UserMemberEntity.MemberInfo> member_info_list = OwnApplicationLike.getUserInfo().memberInfo.member_info_list;
        if (member_info_list == null) {
            return false;
        }
        type = (type == 0 ? UserPeriodHelper.getDefaultType() : type);
        for (UserMemberEntity.MemberInfo member_info : member_info_list) {
            switch (type) {
                case 2:
                    if (member_info.member_type == 20) {
                        return true;
                    }
                    break;
                case 3:
                    if (member_info.member_type == 30) {
                        return true;
                    }
                    break;
                default:
                    if (member_info.member_type == 3) {
                        return true;
                    }
                    break;
            }
        }
        return false;
    }

    /**
     * True if any cached entry has one of the three codes that hasVipForType checks (3, 20 or 30).
     * Other codes are ignored, and an empty or missing list gives false.
     */
    public static boolean hasAnyMember() {
        if (OwnApplicationLike.getUserInfo().memberInfo == null) {
            return false;
        }
        List<UserMemberEntity.MemberInfo> member_info_list = OwnApplicationLike.getUserInfo().memberInfo.member_info_list;
        if (member_info_list == null) {
            return false;
        }
        for (UserMemberEntity.MemberInfo member_info : member_info_list) {
            if (member_info.member_type == 3
                    || member_info.member_type == 20
                    || member_info.member_type == 30) {
                return true;
            }
        }
        return false;
    }

    /**
     * Searches every stored purview list for purviewCode and returns true on the first match. With
     * no stored lists, null inner lists or no match, it falls back to the membership check for
     * type, so a member passes even without the purview.
     */
    public static boolean hasPurview(int type, String purviewCode) {
        List<UserPurviewEntity> memberships = loadPurviews();
        List<UserPurviewEntity.PurviewInfo> purviewEntitys;
        for (UserPurviewEntity memberEntity : memberships) {
            purviewEntitys = memberEntity.purview_info_list;
            if (purviewEntitys != null) {
                for (UserPurviewEntity.PurviewInfo purviewEntity : purviewEntitys) {
                    // The stored code is the receiver of equals, so each stored entry needs a
                    // non-null code.
                    if (purviewEntity.code.equals(purviewCode)) {
                        return true;
                    }
                }
            }
        }
        return MembershipUtil.hasVipForType(type);
    }

    /**
     * Returns true without a dialog when isFree is 0 or 1 or the user is a member for type.
     * Otherwise a card holder whose card has expire_status 1 also passes. Each refusal shows one
     * dialog and returns false: the activation tip for card holders and the membership offer for
     * everyone else. Example: isFree 2, no entry with the mapped code and not a card holder, so
     * showMemberDialog runs and the caller gets false.
     */
    public static boolean checkAccessOrShowDialog(Context context, int isFree, int type, int bookId, String bookTitle) {
        if (isFree == 1 || isFree == 0) {
            return true;
        } else if (MembershipUtil.hasVipForType(type)) {
            return true;
        } else {
            if (MembershipUtil.isCardVip(context)) {
                UserCardEntity entity = MembershipUtil.getCardInfo(context);
                // A null cached card, or any expire_status other than 1, falls through to the
                // activation tip.
                if (entity != null && entity.expire_status == 1) {
                    return true;
                }
                MembershipDialogs.showActivateTipDialog(context, false, bookTitle, type, bookId);
            } else {
                MembershipDialogs.showMemberDialog(context, false, bookTitle, type, bookId);
            }
            return false;
        }
    }

    /** Whether the user is a member for this period type (as hasVipForType). */
    public static boolean isMember(int type) {
        return hasVipForType(type);
    }

    /** Whether the user holds a membership of any type. */
    public static boolean isMember() {
        return hasAnyMember();
    }

    /** Whether the user has opened membership for this period type (as hasVipForType). */
    public static boolean isMembershipOpen(int period) {
        return hasVipForType(period);
    }

    /** A review reward is paid in coins for members of the period; others get a membership card. */
    public static boolean isCoinReward(int period) {
        return hasVipForType(period);
    }

    /** Whether this membership entry exists (entries are listed only while held). */
    public static boolean isMember(UserMemberEntity.MemberInfo memberInfo) {
        // This is only a null check, so it pairs with getMemberInfo, which returns null when no
        // entry has the code.
        return memberInfo != null;
    }

    /**
     * Reads the card object cached under the key that UserDataLoader.fetchCardInfo writes. Callers
     * check the result for null, as checkAccessOrShowDialog does.
     */
    public static UserCardEntity getCardInfo(Context context) {
        return (UserCardEntity) PreferenceUtil.getObject(context, "KEY_CARD_INFO");
    }

    /**
     * Matches the raw member_type code with no period mapping, so callers pass 3, 20 or 30 rather
     * than a period type such as 2. Returns the first matching entry, or null.
     */
    public static UserMemberEntity.MemberInfo getMemberInfo(int type) {
        if (OwnApplicationLike.getUserInfo().memberInfo == null) {
            return null;
        }
        List<UserMemberEntity.MemberInfo> member_info_list = OwnApplicationLike.getUserInfo().memberInfo.member_info_list;
        if (member_info_list == null) {
            return null;
        }
        for (UserMemberEntity.MemberInfo member_info : member_info_list) {
            if (member_info.member_type == type)
                return member_info;
        }
        return null;
    }

    /**
     * Returns the cached member entity itself, or null when none is loaded.
     */
    public static UserMemberEntity getMemberEntity() {
        if (OwnApplicationLike.getUserInfo().memberInfo == null) {
            return null;
        }
        return OwnApplicationLike.getUserInfo().memberInfo;
    }

    /**
     * Reads the purview lists stored by savePurviews. The unchecked cast assumes that list type,
     * and a missing value becomes an empty list so hasPurview can loop without a null check.
     */
    private static List<UserPurviewEntity> loadPurviews() {
        List<UserPurviewEntity> list = (List<UserPurviewEntity>) PreferenceUtil.getObject(OauthApplicationLike.getOauthApplicationContext(), "KEY_88512559587847_P_M");
        if (list == null) {
            list = new ArrayList<>();
        }
        return list;
    }

    // The stored tag is read, but card VIP is always reported as off.
    public static boolean isCardVip(Context context) {
        PreferenceUtil.getInt(context, "KEY_CARD_VIP_TAG", 0);
        return false;
    }

    /**
     * Stores the list under the same key that loadPurviews reads, replacing any earlier list.
     */
    public static void savePurviews(List<UserPurviewEntity> list) {
        PreferenceUtil.putObject(OauthApplicationLike.getOauthApplicationContext(), "KEY_88512559587847_P_M", list);
    }
}
