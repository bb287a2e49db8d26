package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ClassInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;
import zhl.common.utils.SignUtil;

/**
 * 班级列表请求工具类
 */
public class ClassListRequest extends BaseRequestApi {
    /**
     * @param schoolId   学校Id
     * @param schoolName 学校名称
     * @param grade_id   年级Id
     * @return 请求
     */
    public static Request2 getClassList(long schoolId, String schoolName, long grade_id) {
        Map params = new HashMap<String, Object>();
        params.put("school_id", schoolId);
        try {
            // The sign covers the school id joined with "&com.pelbelor.english", e.g. 123 gives
            // "123&com.pelbelor.english". If SignUtil.sign throws, the sign key is left out and the
            // request is still built.
            params.put("sign", SignUtil.sign(schoolId + "&com.pelbelor.english"));
        } catch (Exception e) {
        }
        params.put("school_type", 1);
        params.put("school_name", schoolName);
        params.put("grade_id", grade_id);
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("op_path", "group.classmanage.getclasslist");
        TypeToken<List<ClassInfoEntity>> type = new TypeToken<List<ClassInfoEntity>>() {
        };
        return new ReaderResult<List<ClassInfoEntity>>(type).postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Both ids must be boxed Longs; an Integer in either slot throws ClassCastException.
        return getClassList((long) params[0], (String) params[1], (long) params[2]);
    }
}
