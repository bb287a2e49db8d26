/*
 * Fetches member info for the current user: build sends just the operation path through postEdu
 * and reads the reply into the member info entity.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.MiGuMemberInfo;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class GetMiGuMemberInfoRequest extends BaseRequest {
    public static Request2 build() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "pay.migu.getmigumemberinfo");
        TypeToken<MiGuMemberInfo> type = new TypeToken<MiGuMemberInfo>() {
        };
        return new ReaderResult<>(type).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Arguments are ignored; every call builds the same request.
        return build();
    }
}
