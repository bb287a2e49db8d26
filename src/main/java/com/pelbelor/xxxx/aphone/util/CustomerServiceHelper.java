/*
 * Builds the objects the com.qiyukf unicorn customer-service SDK needs from the current user. It
 * produces SDK options with a UI customization and, only for users holding a VIP of the current
 * period, a status-bar notification config. It also builds a consult source used to open a
 * session, and a user-info record whose data field is a hand-built JSON array. Membership is
 * worked out afresh on each call by passing UserPeriodHelper.getUserPeriod() to
 * MembershipUtil.hasVipForType. buildOptions also keeps the last options it populated in a static
 * field.
 */
package com.pelbelor.xxxx.aphone.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.qiyukf.nimlib.sdk.StatusBarNotificationConfig;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.UICustomization;
import com.qiyukf.unicorn.api.YSFOptions;
import com.qiyukf.unicorn.api.YSFUserInfo;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.common.activity.FrameHomeActivity;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;

import zhl.common.oauth.OauthApplicationLike;

public class CustomerServiceHelper {
    private static final int groupId = 548754;
    private static final int teamId = 553573;
    private static final String servicePhone = "4000000000";
    /**
     * Holds the options from the last buildOptions call that had a non-null user and memberInfo;
     * the fallback path returns a fresh YSFOptions without storing it here.
     */
    private static YSFOptions options;

    public static void init(Context context) {
    }

    private static StatusBarNotificationConfig buildNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        // Used as the title when the team name is empty: the service name followed by a fixed
        // suffix. Tapping the notification opens FrameHomeActivity.
        config.customTitleWhenTeamNameEmpty = getServiceName()+"有新消息";
        config.notificationEntrance = FrameHomeActivity.class;
        return config;
    }

    /**
     * Returns a populated options object only when both the user and its memberInfo are present;
     * otherwise it returns a default YSFOptions with no customization and no notification config.
     */
    public static YSFOptions buildOptions(UserEntity userEntity) {
        if (userEntity != null && userEntity.memberInfo != null) {
            options = new YSFOptions();
            int userPeriod = UserPeriodHelper.getUserPeriod();
            options.uiCustomization = buildUiCustomization(userEntity, userPeriod);
            boolean hasAdvancedMembership = MembershipUtil.hasVipForType(userPeriod);
            // Only users with a VIP for the current period get a statusBarNotificationConfig; for
            // everyone else the field stays unset.
            if (hasAdvancedMembership) {
                options.statusBarNotificationConfig = buildNotificationConfig();
            }
            return options;
        }
        return new YSFOptions();
    }



    /**
     * Reads the app-name string resource through the OAuth application context, so no caller
     * Context is needed, and appends 客服; an app name "X" gives "X客服".
     */
    public static String getServiceName() {
        Resources resources =OauthApplicationLike.getOauthApplicationContext().getResources();
        String name = resources.getString(R.string.zhl_app_name );
        return name+"客服";
    }

    public static ConsultSource createConsultSource(Context context, int memberLevel) {
        // The source title is the class name of whatever Context is passed in, for example the
        // calling Activity.
        String sourceTitle = context.getClass().getName();
        String serviceName = getServiceName();
        String customInfoSource = "custom information string";
        ConsultSource consultSource = new ConsultSource(sourceTitle, serviceName, customInfoSource);
        consultSource.groupId=groupId;
        // vipLevel is one below memberLevel, so memberLevel 3 gives vipLevel 2; the log line below
        // prints the unadjusted memberLevel.
        consultSource.vipLevel=memberLevel-1;
        Log.e("vipLevel",""+memberLevel);
        // 指定本次会话接待模式，机器人接待优先
        consultSource.robotFirst = true;
        return consultSource;
    }


    private static UICustomization buildUiCustomization(UserEntity userEntity, int userPeriod) {
        UICustomization customization = new UICustomization();
        // The avatar URL is parsed with FrescoHelper and turned back into a string for the
        // rightAvatar setting.
        customization.rightAvatar = com.pelbelor.fresco.utils.FrescoHelper.parseUriOrEmpty(userEntity.avatar_url).toString();
        customization.titleCenter = true;
        customization.hideAudio = true;
        boolean hasAdvancedMembership = MembershipUtil.hasVipForType(userPeriod);
        return customization;
    }

    /**
     * userEntity and its memberInfo are both dereferenced without checks, unlike in buildOptions,
     * so callers must pass a user whose memberInfo is set.
     */
    public static YSFUserInfo buildUserInfo(UserEntity userEntity) {
        int userPeriod = UserPeriodHelper.getUserPeriod();
        boolean hasAdvancedMembership=MembershipUtil.hasVipForType(userPeriod);
        YSFUserInfo ysfUserInfo = new YSFUserInfo();
        ysfUserInfo.userId = String.valueOf(userEntity.user_id);
        StringBuilder builder = new StringBuilder();
        // Each array entry is an object with a key and a value, some with a display label; field
        // values are inserted as plain text between quotes.
        builder.append("[").append("{\"key\":\"real_name\", \"value\":\"").append(userEntity.real_name).append("\"},");
        builder.append("{\"key\":\"mobile_phone\", \"value\":\"").append(userEntity.phone).append("\", \"hidden\":false},");
        builder.append("{\"key\":\"avatar\", \"value\": \"").append(userEntity.avatar_url).append("\"},");
        // is_vip is "是" (yes) for users with a VIP of the current period and "否" (no) otherwise.
        builder.append("{\"key\":\"is_vip\", \"label\":\"是否为会员\", \"value\":").append(!hasAdvancedMembership ? "\"否\"" : "\"是\"").append("},");
        // Only levels 1 and 3 are reachable from here: members map to 3 (金牌会员, gold member) and
        // everyone else maps to 1 (非会员, non-member).
        builder.append("{\"key\":\"vip_status\", \"label\":\"会员档位\", \"value\":\"").append(getMemberLevelName(hasAdvancedMembership?3:1)).append("\"},");
        // The gold entry closes the array; the value is reported after dividing memberInfo.gold by
        // 100.
        builder.append("{\"key\":\"gold\", \"label\":\"智慧币\", \"value\":\"").append(userEntity.memberInfo.gold/100).append("\"}]");
        ysfUserInfo.data = builder.toString();
        return ysfUserInfo;
    }

    /**
     * Maps 1, 2 and 3 to the non-member, regular-member and gold-member names; any other value
     * falls back to the non-member name.
     */
    private static String getMemberLevelName(int n) {
        if(n==1){
            return "非会员";
        }else if(n==2){
            return "普通会员";
        }else if(n==3){
            return "金牌会员";
        }
        return "非会员";
    }
}
