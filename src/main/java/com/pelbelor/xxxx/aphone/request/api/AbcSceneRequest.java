/*
 * Builds a request for the ABC scene list of one cid: createRequest unpacks its first argument and
 * getAbcScene posts cid with its op_path through ReaderResult.postEdu, expecting a list of
 * AbcBookListEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcBookListEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

public class AbcSceneRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        // The cast unboxes objects[0], so a missing, null or non-Integer argument throws before
        // anything is sent.
        return getAbcScene((int)objects[0]);
    }

    public Request2 getAbcScene(int cid) {
        Map<String, Object> params = new HashMap<>();

        params.put("cid", cid);
        params.put("op_path", "abctime.book.getabcscene");

        TypeToken<List<AbcBookListEntity>> typeToken = new TypeToken<List<AbcBookListEntity>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }

}
