/*
 * Builds the recommended book list request for the grade id in the first argument, typed as a list
 * of QKBookInfo through ReaderResult.postQK.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.QKBookInfo;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class RecommendBookListRequest extends BaseRequest {
    @Override
    public Request2 build(Object... objects) {
        HashMap<String,Object> params = new HashMap<>(4);
        params.put("op_path", "exercisebook.book.getrecommendbooklist");
        // The grade id is the only caller-supplied value; a missing first argument throws
        // ArrayIndexOutOfBoundsException.
        params.put("grade_id", objects[0]);
        TypeToken<List<QKBookInfo>> typeToken = new TypeToken<List<QKBookInfo>>(){};
        Request2 request = new ReaderResult(typeToken).postQK(params);
        return request;
    }
}
