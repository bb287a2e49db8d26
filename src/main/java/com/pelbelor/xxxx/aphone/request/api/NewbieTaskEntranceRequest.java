/*
 * Builds the request for the newbie task entrance. At call time it gathers the business type,
 * grade, the user's province, city and area codes, and membership state from app-wide helpers.
 * Area codes are parsed to integers, with 0 used for any that fail, and VIP users also send their
 * membership expiry time. The reply is read as a CourseAdEntity via postResource.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseAdEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class NewbieTaskEntranceRequest extends RequestFactory {
    /**
     * Not final, so assigning to it changes the type used by every later createRequest call.
     */
    public static int DEFAULT_TYPE = 55;

    @Override
    public ApiRequest createRequest(Object... params) {
        return buildNewbieTaskEntranceRequest(DEFAULT_TYPE);
    }

    public static ApiRequest buildNewbieTaskEntranceRequest(int type) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("type", type);
        data.put("business_type", UserPeriodHelper.getBusinessType());
        // OwnApplicationLike.getUserInfo must return a user here. A null would make the first read
        // throw NullPointerException, which the catch blocks below do not handle.
        UserEntity mUserEntity = OwnApplicationLike.getUserInfo();

        List<Integer> areaCodeList = new ArrayList<>();
        try {
            // Each code is parsed in its own try, so one bad code does not affect the others;
            // codes "32", "" and "0501" give [32, 0, 501]. On return the list always holds three
            // entries, in the order province, city, area.
            areaCodeList.add(Integer.valueOf(mUserEntity.province_code));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            areaCodeList.add(0);
        }
        try {
            areaCodeList.add(Integer.valueOf(mUserEntity.city_code));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            areaCodeList.add(0);
        }
        try {
            areaCodeList.add(Integer.valueOf(mUserEntity.area_code));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            areaCodeList.add(0);
        }
        data.put("area_codes", areaCodeList);

        // VIP status is checked for the business type, while member info is looked up by member
        // type. Non-VIP users send if_vip false and max_expire_time 0, and grade_id is sent the
        // same way in both branches.
        if (MembershipUtil.hasVipForType(UserPeriodHelper.getBusinessType())) {
            UserMemberEntity.MemberInfo memberInfo = MembershipUtil.getMemberInfo(UserPeriodHelper.getMemberType());
            data.put("if_vip", true);
            data.put("grade_id", UserPeriodHelper.getGradeId());
            data.put("max_expire_time", memberInfo.expiration_time);
        } else {
            data.put("if_vip", false);
            data.put("grade_id", UserPeriodHelper.getGradeId());
            data.put("max_expire_time", 0);
        }
        data.put("op_path", "activity.newbietask.getnewbietaskentrance");

        ReaderResult<CourseAdEntity> readerResult = new ReaderResult(new TypeToken<CourseAdEntity>() {
        });
        return (ApiRequest) readerResult.postResource(data);
    }
}
