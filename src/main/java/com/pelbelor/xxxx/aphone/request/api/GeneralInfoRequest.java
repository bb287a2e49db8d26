/*
 * Requests a user's general personal-space info by user id and a single-subject flag, reading the
 * reply as a GeneralInfoEntity. build unpacks the two arguments and calls the instance method
 * getGeneralInfo, which posts through postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.summer.entity.GeneralInfoEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class GeneralInfoRequest extends BaseRequest {
    @Override
    public Request2 build(Object... params) {
        int isSingleSubject = (int) params[0];
        // The second argument must be a boxed Long: passing an Integer such as 42 instead of 42L
        // throws ClassCastException here.
        long uid = (long) params[1];
        return getGeneralInfo(isSingleSubject, uid);
    }

    public Request2 getGeneralInfo(int isSingleSubject, long uid) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("is_single_subject", isSingleSubject);
        args.put("uid", uid);
        args.put("op_path", "personalspace.getgeneralinfo");
        TypeToken<GeneralInfoEntity> typeToken = new TypeToken<GeneralInfoEntity>() {
        };
        ReaderResult<GeneralInfoEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(args);
    }
}
