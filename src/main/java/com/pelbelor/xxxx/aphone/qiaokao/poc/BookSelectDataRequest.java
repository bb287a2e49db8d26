/*
 * Offers three ways to build the same book-select-data request, each using one op_path and a
 * response typed as a list of SubjectEntity handed to ReaderResult.postQK. build takes the source
 * as its first vararg, queryBySource takes it as a typed int, and queryBySourceAndMaterial adds a
 * material_source key. Each call builds its own parameter map.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.entity.SubjectEntity;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class BookSelectDataRequest extends BaseRequest {


    @Override
    public Request2 build(Object... objects) {
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("op_path", "exercisebook.book.getbookselectdata");
        // objects[0] is read unchecked; calling build with no arguments throws
        // ArrayIndexOutOfBoundsException.
        params.put("source", objects[0]);
        TypeToken<List<SubjectEntity>> typeToken = new TypeToken<List<SubjectEntity>>() {
        };
        Request2 request = new ReaderResult(typeToken).postQK(params);
        return request;
    }

    /**
     * 按source查询
     */
    public Request2 queryBySource(int source) {
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("op_path", "exercisebook.book.getbookselectdata");
        params.put("source", source);
        TypeToken<List<SubjectEntity>> typeToken = new TypeToken<List<SubjectEntity>>() {
        };
        Request2 request = new ReaderResult(typeToken).postQK(params);
        return request;
    }

    /**
     * 按source和material_source查询
     */
    public Request2 queryBySourceAndMaterial(int source, int material) {
        HashMap<String, Object> params = new HashMap<>(4);
        params.put("op_path", "exercisebook.book.getbookselectdata");
        params.put("source", source);
        // Only this variant sends material_source; the other two leave the key absent.
        params.put("material_source", material);
        TypeToken<List<SubjectEntity>> typeToken = new TypeToken<List<SubjectEntity>>() {
        };
        Request2 request = new ReaderResult(typeToken).postQK(params);
        return request;
    }
}
