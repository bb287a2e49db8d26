/*
 * Builds the request that submits the device's push setting as an int flag through postEdu, with
 * an untyped result; createRequest passes args[0] as that flag.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 提交是否允许push请求
 */

public class SubmitDeviceStartInfoRequest extends RequestFactory {

    public static Request2 submitDeviceStartInfo(int if_open_push) {
        HashMap<String, Object> map = new HashMap<>();
        // Any int is sent as given, because nothing here limits the flag to 0 or 1.
        map.put("if_open_push", if_open_push);
        map.put("op_path", "information.userinfo.submitdevicestartinfo");
        TypeToken token = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(token).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return submitDeviceStartInfo((Integer) args[0]);
    }
}
