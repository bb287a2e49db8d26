/*
 * Builds the request that asks to join a class. applyJoinClass fills a map from its two arguments,
 * the stored user's real name and fixed identity-type and English-subject values, then hands it to
 * ReaderResult's postEdu with an untyped result. createRequest maps positional arguments onto that
 * call.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 申请加入班级
 */
public class ApplyJoinClassRequest extends RequestFactory {
    public static Request2 applyJoinClass(int class_id, String request_info) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("class_id", class_id);
        map.put("id_type", 1);//身份类型
        map.put("real_name", OwnApplicationLike.getUserInfo().real_name);//真实姓名
        // Line breaks and double quotes are removed from the message, so a two-line message
        // Hi⏎"Tom" is sent as HiTom; a null message throws NullPointerException here.
        map.put("request_info", request_info.replace("\n", "").replace("\"", ""));
        map.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        map.put("op_path", "group.classmanage.applyjoinclass");
        TypeToken token = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(token).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // args[0] must be an Integer class id and args[1] a String; a null args[0] fails when it
        // is unboxed to int.
        return applyJoinClass((Integer) args[0], (String) args[1]);
    }
}
