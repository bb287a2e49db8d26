/*
 * Requests learning info for one user id, read as a StudentInfoEntity through postEdu; build
 * forwards its only argument to the static getUserLearningInfo.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.mclass.StudentInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class UserLearningInfoRequest extends BaseRequest {


    public static Request2 getUserLearningInfo(long userId) {
        Request2 request = null;
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", userId);
        params.put("op_path", "oral.spokenmanager.getuserlearninfo");
        TypeToken<StudentInfoEntity> typeToken = new TypeToken<StudentInfoEntity>() {
        };
        ReaderResult<StudentInfoEntity> readerResult = new ReaderResult<>(typeToken);
        request = readerResult.postEdu(params);
        return request;
    }


    @Override
    public Request2 build(Object... args) {
        // The argument must be a boxed Long; an Integer id such as 7 rather than 7L throws
        // ClassCastException.
        return getUserLearningInfo((long) args[0]);
    }
}
