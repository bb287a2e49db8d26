/*
 * Builds a POST request for an oral PK opponent for the current user and parses the reply into a
 * RobotPkEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.spoken;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.RobotPkEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * class: pk 用户
 */

public class OralPkUserRequest extends RequestFactory {


    public static Request2 getOralPkUser() {
        Map<String, Object> httpParams = new HashMap<>();
        // The user id is read from OwnApplicationLike's user info each time a request is built, so
        // it reflects the info held at that moment. If getUserInfo returns null, this line throws
        // NullPointerException.
        httpParams.put("user_id", OwnApplicationLike.getUserInfo().user_id);
        httpParams.put("op_path",  "oral.spokenmanager.getoralpkuser");
        ReaderResult<RobotPkEntity> objectReaderResult = new ReaderResult<>(new TypeToken<RobotPkEntity>(){});
        return objectReaderResult.postEdu(httpParams);
    }

    /**
     * Takes no arguments; anything passed in is ignored.
     */
    @Override
    public Request2 createRequest(Object... objects) {
        return getOralPkUser();
    }

}
