/*
 * Builds a request that changes the account's phone number using a code, sent through postUser
 * with the reply typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import java.util.HashMap;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class UpdatePhoneRequest extends RequestFactory {
    public static ApiRequest buildUpdatePhoneRequest(String newPhone, String code) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("new_phone", newPhone);
        data.put("code", code);
        data.put("op_path", "message.security.updatephone");

        ReaderResult<Object> readerResult = new ReaderResult(Object.class);

        return (ApiRequest) readerResult.postUser(data);
    }

    @Override
    public ApiRequest createRequest(Object... params) {
        // Argument order is new phone, then code. Swapping them still compiles and runs, since
        // both are Strings.
        return buildUpdatePhoneRequest((String) params[0], (String) params[1]);
    }
}
