/*
 * Builds the request that submits a PK count for the given pk type, expecting no typed result.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : pk人数
 */
public class PkStudentNumber extends BaseRequest {

    public Request2 submitPkStudentNumber(int pkType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("pk_type", pkType);
        params.put("op_path", "pk.submitpkstudentnumber");
        TypeToken type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type)
                .postEdu(params);
    }
    @Override
    public Request2<Object> create(Object... args) {
        // The argument must be a boxed Integer; pk_type is the only field that varies between
        // calls.
        return submitPkStudentNumber((Integer) args[0]);
    }
}
