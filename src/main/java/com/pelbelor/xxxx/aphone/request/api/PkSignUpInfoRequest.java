/*
 * Builds the PK sign-up info query for one pk_type, posted with postEdu and read as a List of
 * PkSignUpInfoEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.summer.entity.PkSignUpInfoEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：获取PK报名信息
 */
public class PkSignUpInfoRequest extends BaseRequest {
    @Override
    public Request2 buildRequest(Object... args) {
        // Only args[0] is used, and it must be a non-null Integer for the (int) cast to unbox;
        // extra arguments are ignored.
        return buildPkSignUpInfoRequest((int) args[0]);
    }

    public Request2 buildPkSignUpInfoRequest(int pk_type) {

        HashMap<String, Object> jo = new HashMap<>();
        jo.put("pk_type", pk_type);
        jo.put("op_path", "pk.getpksignupinfo");
        TypeToken resultType = new TypeToken<List<PkSignUpInfoEntity>>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;
    }
}
