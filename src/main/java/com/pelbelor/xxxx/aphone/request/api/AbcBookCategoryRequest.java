/*
 * Builds the request for the ABC book category list. createRequest ignores its arguments and calls
 * getAbcBookCategories, which sends only an op_path through postEdu and expects a list of
 * ABCTimeBookLevelEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeBookLevelEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * Abc绘本分类
 */
public class AbcBookCategoryRequest extends BaseRequestApi {
    @Override
    public Request2 createRequest(Object... params) {
        return getAbcBookCategories();
    }

    public Request2 getAbcBookCategories() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "abctime.book.getabccats");
        // An anonymous TypeToken subclass keeps the generic List element type, which a plain Class
        // object cannot carry.
        TypeToken type = new TypeToken<List<ABCTimeBookLevelEntity>>() {
        };
        return new ReaderResult<List<ABCTimeBookLevelEntity>>(type).postEdu(params);
    }
}
