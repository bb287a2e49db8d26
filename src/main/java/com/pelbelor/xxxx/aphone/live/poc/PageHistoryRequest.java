/*
 * Requests one page of past voice lives for a grade. createRequest unpacks three Integer arguments
 * and hands them to loadPageHistory, which posts them via postQK and expects a list of
 * LiveListItemEntity.
 */
package com.pelbelor.xxxx.aphone.live.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.live.entity.LiveListItemEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class PageHistoryRequest extends BaseRequest {
    @Override
    public Request2 createRequest(Object... objects) {
        // The arguments must arrive in the order page_no, page_size, grade_id. A null Integer
        // throws NullPointerException when it is unboxed to int.
        return loadPageHistory((Integer) objects[0], (Integer) objects[1], (Integer) objects[2]);
    }

    public Request2 loadPageHistory(int page_no, int page_size, int grade_id) {
        HashMap<String, Object> parameter = new HashMap<>();
        parameter.put("page_no", page_no);
        parameter.put("page_size", page_size);
        parameter.put("grade_id", grade_id);
        parameter.put("op_path", "voicelive.liveinfo.pagehistoryvoicelive");
        // The anonymous subclass keeps the full List<LiveListItemEntity> type, so Gson builds
        // entity objects and not raw maps.
        TypeToken<List<LiveListItemEntity>> type = new TypeToken<List<LiveListItemEntity>>() {
        };
        return new ReaderResult<List<LiveListItemEntity>>(type).postQK(parameter);
    }
}
