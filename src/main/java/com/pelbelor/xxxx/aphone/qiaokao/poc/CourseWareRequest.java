/*
 * Builds a courseware request whose op_path is a path ending in the first argument. It goes to
 * ReaderResult.postCourseWare, not postQK or postEdu, and is typed as CourseWareTemp.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.CourseWareTemp;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 课件数据请求类
 * */
public class CourseWareRequest extends BaseRequest {
    @Override
    public Request2 build(Object... objects) {
        HashMap<String,Object> params = new HashMap<>();
        // Concatenation uses the argument's toString: 42 gives /resource/courseware/42, and null
        // gives the text null.
        params.put("op_path", "/resource/courseware/" + objects[0]);
        TypeToken<CourseWareTemp> typeToken = new TypeToken<CourseWareTemp>(){};
        Request2 request = new ReaderResult(typeToken).postCourseWare(params);
        return request;
    }

}
