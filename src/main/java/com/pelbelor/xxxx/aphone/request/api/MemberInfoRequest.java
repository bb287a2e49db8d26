/*
 * Requests member info with no caller parameters: createRequest ignores its arguments, only
 * op_path is placed in the map and posted through postEdu, and the reply is typed as a list of
 * ABCTimeBookLevelEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookLevelEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

public class MemberInfoRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        return getMemberInfo();
    }

    public Request2 getMemberInfo() {
        Map<String, Object> params = new HashMap<>();
        params.put("op_path", "pay.abcmember.getusermemberinfo");

        TypeToken<List<ABCTimeBookLevelEntity>> typeToken = new TypeToken<List<ABCTimeBookLevelEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }
}
