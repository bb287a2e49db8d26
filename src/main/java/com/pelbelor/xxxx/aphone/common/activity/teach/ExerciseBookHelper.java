/*
 * Static helpers that decide, from an exercise book detail entity, whether its AI resource is
 * gated and whether the user may use it, and that start either a direct purchase or the membership
 * web page. isPermissionRestricted and isAccessible both read permission_type of ai_book_resource:
 * 1 gates by VIP membership for the book's period, 2 gates by a single purchase recorded in
 * if_buy, and any other value or a missing resource leaves the content open. Both launch methods
 * log an analytics click with the book id, when there is one, before leaving the screen.
 */
package com.pelbelor.xxxx.aphone.common.activity.teach;

import com.pelbelor.xxxx.aphone.common.entity.AIBookResourceEntity;
import com.pelbelor.xxxx.aphone.common.entity.BookBasicInfoEntity;
import com.pelbelor.xxxx.aphone.common.entity.ExerciseBookDetailInfoEntity;
import com.pelbelor.xxxx.aphone.data.AppConfig;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.activity.discover.CommonWebViewActivity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.util.AnalyticsEvents;
import com.pelbelor.xxxx.aphone.util.PayUtil;
import com.pelbelor.xxxx.aphone.util.UrlBuilder;

import zhl.common.base.BaseActivity;

/**
 * 名称：习题教辅业务帮助类
 **/

public class ExerciseBookHelper {

    /**
     * 跳转支付
     */
    public static void startPurchase(BaseActivity context, ExerciseBookDetailInfoEntity entity) {
        // Price and product ids come from the resource, so both the entity and ai_book_resource
        // are required; otherwise a toast is shown and no payment starts.
        if (entity != null && entity.ai_book_resource != null) {
            if (entity.book_info != null) {
                AnalyticsEvents.logAITeachAssistantBuyNowClick(entity.book_info.id);
            }
            AIBookResourceEntity aiInfo = entity.ai_book_resource;
            // The payment title starts as price_des and is replaced by the book name whenever
            // book_info exists.
            String actualName = aiInfo.price_des;
            if (entity.book_info != null) {
                actualName = entity.book_info.name;
            }
            PayUtil.startPay(context, aiInfo.price, actualName, 39, aiInfo.product_id, aiInfo.cooperation_product_id);
        } else {
            context.toast("\u4e66\u672c\u4fe1\u606f\u7f3a\u5931\uff0c\u65e0\u6cd5\u652f\u4ed8");
        }
    }

    /**
     * 判断是否有可用权限
     */
    public static boolean isAccessible(ExerciseBookDetailInfoEntity entity) {
        // Starts as true, so a null entity, a null resource or a permission_type other than 1 or 2
        // counts as accessible; for example, type 2 with if_buy 0 gives false.
        boolean result = true;

        if (entity != null && entity.ai_book_resource != null) {
            AIBookResourceEntity aiInfo = entity.ai_book_resource;
            if (aiInfo.permission_type == 1) {//vip
                result = MembershipUtil.hasVipForType(entity.book_info.period);
            } else if (aiInfo.permission_type == 2) {//单独购买
                result = aiInfo.if_buy == 1;
            }
        }

        return result;
    }

    /**
     * 当前页面是否权限限制对象
     */
    public static boolean isPermissionRestricted(ExerciseBookDetailInfoEntity entity) {
        boolean result = false;

        if (entity != null && entity.ai_book_resource != null) {
            AIBookResourceEntity aiInfo = entity.ai_book_resource;
            if (aiInfo.permission_type == 1 || aiInfo.permission_type == 2) {
                result = true;
            }
        }

        return result;
    }

    /**
     * 打开教辅会员界面
     */
    public static void openTeachDetail(BaseActivity activity, ExerciseBookDetailInfoEntity entity) {
        // Stays 0 when book_info is missing, so the page URL then carries learnPeriod=0.
        int period = 0;
        if (entity != null && entity.book_info != null) {
            AnalyticsEvents.logAITeachAssistantOpenMembershipClick(entity.book_info.id);
            period = entity.book_info.period;
        }
        // The learnPeriod query is appended to the member page URL before UrlBuilder adds the
        // English subject id and the source label.
        String url = UrlBuilder.addSubjectSourceUser(AppConfig.MEMBER_PAGE_URL + "?learnPeriod=" + period, SubjectEnum.ENGLISH.getSubjectId(), "\u6559\u8f85\u8be6\u60c5");
        CommonWebViewActivity.start(activity, url, true);
    }

}
