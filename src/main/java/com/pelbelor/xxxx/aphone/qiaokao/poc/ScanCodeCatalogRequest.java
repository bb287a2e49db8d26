/*
 * Builds the scan-code catalog request for the model id in the first argument, with the response
 * typed as a single RspDigitalBook through ReaderResult.postQK.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.RspDigitalBook;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class ScanCodeCatalogRequest extends BaseRequest {
    @Override
    public Request2 build(Object... objects) {
        HashMap<String,Object> params = new HashMap<>();
        params.put("op_path", "exercisebook.book.getscancodecatalogmodel");
        // model_id is stored as given, with no type check on the argument.
        params.put("model_id",objects[0]);
        TypeToken<RspDigitalBook> typeToken = new TypeToken<RspDigitalBook>(){};
        Request2 request = new ReaderResult(typeToken).postQK(params);
        return request;
    }
}
