/*
 * Builds the ad-configuration query for one ad slot. It combines the slot with state read from
 * shared app helpers at call time: the business type, the current user's province, city and area
 * codes, the grade, and whether the user holds a VIP membership for that business type. The map is
 * posted through postResource, and the reply is parsed into a list of CourseAdEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.course;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.data.MembershipUtil;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseAdEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserEntity;
import com.pelbelor.xxxx.aphone.personal.entity.UserMemberEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class AdConfigRequest extends BaseRequest {
    @Override
    public Request2 createRequest(Object... params) {
        // params[0] is the slot id, sent as the type parameter; the AD_SLOT constants below supply
        // such ids.
        return build((int) params[0]);
    }

    /**
     * Slot ids for the type parameter; each constant's value equals the number in its name.
     */
    public final static int AD_SLOT_37 = 37;
    public final static int AD_SLOT_38 = 38;
    public final static int AD_SLOT_39 = 39;
    public final static int AD_SLOT_43 = 43;
    public final static int AD_SLOT_44 = 44;

    public final static int AD_SLOT_25 = 25;
    public final static int AD_SLOT_26 = 26;
    public final static int AD_SLOT_27 = 27;
    public final static int AD_SLOT_31 = 31;
    public final static int AD_SLOT_32 = 32;
    public final static int AD_SLOT_79 = 79;
    public final static int AD_SLOT_5 = 5;

    public final static int AD_SLOT_33 = 33;
    public final static int AD_SLOT_34 = 34;
    public final static int AD_SLOT_35 = 35;
    public final static int AD_SLOT_41 = 41;
    public final static int AD_SLOT_45 = 45;

    public static Request2 build(int slot) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", slot);

        params.put("business_type", UserPeriodHelper.getBusinessType());
        // The user is read on every build, so the area codes reflect whoever is stored when the
        // request is created.
        UserEntity userEntity = OwnApplicationLike.getUserInfo();
        List<Integer> areaCodes = new ArrayList<>();
        // Each code is parsed on its own, so one bad value does not drop the others. The list
        // always holds three entries in the order province, city, area; for example, "12", "" and
        // "34" yield [12, 0, 34].
        try {
            areaCodes.add(Integer.valueOf(userEntity.province_code));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            areaCodes.add(0);//无法解析时传0
        }
        try {
            areaCodes.add(Integer.valueOf(userEntity.city_code));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            areaCodes.add(0);//无法解析时传0
        }
        try {
            areaCodes.add(Integer.valueOf(userEntity.area_code));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            areaCodes.add(0);//无法解析时传0
        }
        params.put("area_codes", areaCodes);
        // VIP status is checked for the current business type. For a VIP, the member info is
        // looked up by member type and its expiration_time is sent as max_expire_time. Otherwise
        // if_vip is false and max_expire_time is 0; grade_id is sent in both branches.
        if (MembershipUtil.hasVipForType(UserPeriodHelper.getBusinessType())) {
            UserMemberEntity.MemberInfo memberInfo = MembershipUtil.getMemberInfo(UserPeriodHelper.getMemberType());
            params.put("if_vip", true);
            params.put("grade_id", UserPeriodHelper.getGradeId());
            params.put("max_expire_time", memberInfo.expiration_time);
        } else {
            params.put("if_vip", false);
            params.put("grade_id", UserPeriodHelper.getGradeId());
            params.put("max_expire_time", 0);
        }
        params.put("op_path", "resource.app.getadconfigv2");

        TypeToken<List<CourseAdEntity>> typeToken = new TypeToken<List<CourseAdEntity>>() {
        };
        // This request is posted with postResource, not postEdu.
        Request2<List<CourseAdEntity>> request2 = new ReaderResult<>(typeToken).postResource(params);

        return request2;
    }


}
