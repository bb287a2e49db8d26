/*
 * Builds the request for every class of a school. It sends the school id, a signature over that id
 * and the period type from UserPeriodHelper, and reads the reply as a list of SchoolGradeEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.SchoolGradeEntity;
import com.pelbelor.xxxx.aphone.util.UserPeriodHelper;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;
import zhl.common.utils.CryptoUtils;

/**
 * Description : 获取学校的所有班级列表
 */
public class SchoolGradeList extends BaseRequest {

    public static Request2 getSchoolClassList(long academicId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("school_id", academicId);
        try {
            // The id is signed together with a fixed suffix, e.g. 1001 signs
            // "1001&com.pelbelor.english". If signing throws, the request goes out without sign.
            params.put("sign", CryptoUtils.sign(academicId + "&com.pelbelor.english"));
        } catch (Exception e) {

        }
        // The period type is read when the request is built, not passed in.
        params.put("type", UserPeriodHelper.getPeriodType());
        params.put("op_path", "group.classmanage.getschoolclasslist");
        TypeToken type = new TypeToken<List<SchoolGradeEntity>>() {
        };
        return new ReaderResult<List<SchoolGradeEntity>>(type)
                .postEdu(params);
    }

    @Override
    public Request2<List<SchoolGradeEntity>> create(Object... args) {
        // The argument must be a boxed Long; casting an Integer to long here throws
        // ClassCastException.
        return getSchoolClassList((long)args[0]);
    }
}
