/*
 * Fetches schools for a city and area as a List of ChooseClassEntity; the branch type sent depends
 * on login state, where a user id of zero or less counts as logged out.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

/**
 * 获取学校信息
 */
public class GetSchoolInfoRequest extends BaseRequest {
    public static Request2 build(String cityCode, String areaCode, int branchType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("city_code", cityCode);
        map.put("area_code", areaCode);
        // 未登录时使用固定的学段和平台
        if (OwnApplicationLike.getUserInfo().user_id <= 0) {
            map.put("branch_type", 1);
            map.put("platform", 1);
        } else
            map.put("branch_type", UserPeriodHelper.getBranchType());
        map.put("op_path", "resource.school.getschoolinfo");
        TypeToken<List<ChooseClassEntity>> type = new TypeToken<List<ChooseClassEntity>>() {
        };
        return new ReaderResult<>(type).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return build((String) args[0], (String) args[1], (Integer) args[2]);
    }
}
