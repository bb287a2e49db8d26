/*
 * Builds the server request for one digital book's information: the first argument becomes
 * book_id, the operation path is added, and ReaderResult posts the map with a TypeToken naming
 * RspDigitalTeaching as the reply type.
 */
package com.pelbelor.xxxx.aphone.common.poc.teach;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.teach.RspDigitalTeaching;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.RequestTask;

public class DigitalBookInfoRequest extends BaseRequest {

    @Override
    public RequestTask buildRequest(Object... args) {

        HashMap<String, Object> params = new HashMap<>(3);
        // Throws ArrayIndexOutOfBoundsException when called with no arguments.
        params.put("book_id", args[0]);
        params.put("op_path", "exercisebook.book.getdigitalbookinfo");

        TypeToken<RspDigitalTeaching> typeToken = new TypeToken<RspDigitalTeaching>() {
        };
        return (RequestTask) new ReaderResult<>(typeToken).postQK(params);
    }

}
