/*
 * Claims a class roster entry for a student, combining the given student id with the class id of
 * the signed-in user, and posts it with postKeTangBao. The reply is typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 认领班级花名册
 */
public class ClassRosterClaimRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        // params[0] must be a boxed Long. An Integer throws ClassCastException on this cast.
        return claimRoster((long) params[0]);
    }

    public static Request2 claimRoster(long studentId){
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("sid", studentId);
        // The class id is read from the current user info at call time. A null user or class_info
        // makes this line throw NullPointerException.
        reqMap.put("class_id", OwnApplicationLike.getUserInfo().class_info.class_id);
        reqMap.put("op_path", "ketangbao.class.claimroster");
        TypeToken<Object> typeToken = new TypeToken<Object>() {};
        ReaderResult<Object> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postKeTangBao(reqMap);
    }
}
