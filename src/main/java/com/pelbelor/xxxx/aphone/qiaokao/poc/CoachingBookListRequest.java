/*
 * Builds a paged book list request from a ReqCoachingBookListReq passed as the first argument. The
 * unitId field picks the operation: 1 selects the collect-record op_path, and any other value
 * selects the exercise book list. The remaining fields are copied into the map under fixed keys,
 * and the response is typed as a list of QKBookInfo.
 */
package com.pelbelor.xxxx.aphone.qiaokao.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.qiaokao.req.ReqCoachingBookListReq;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

import com.pelbelor.xxxx.aphone.qiaokao.entity.QKBookInfo;

public class CoachingBookListRequest extends BaseRequest {


    @Override
    public Request2 build(Object... objects) {
        HashMap<String, Object> params = new HashMap<>(8);
        // A first argument of any other type fails this cast with ClassCastException.
        ReqCoachingBookListReq requestReq = (ReqCoachingBookListReq) objects[0];
        if(requestReq.unitId!=1){
            params.put("op_path", "exercisebook.book.getexercisebooklist");
        }else {
            params.put("op_path", "exercisebook.book.getbookcollectrecord");
        }
        params.put("page_no", requestReq.pageNo);
        params.put("page_size",requestReq.pageSize);

        params.put("grade_id",requestReq.stageId);
        params.put("subject_id", requestReq.sortType);
        params.put("period", requestReq.subjectId);
        params.put("term", requestReq.grade);

        params.put("type",requestReq.semester);
        params.put("material_source", requestReq.lastId);
        params.put("season_type",requestReq.total);

        TypeToken<List<QKBookInfo>> typeToken = new TypeToken<List<QKBookInfo>>(){};
        Request2 request = new ReaderResult(typeToken).postQK(params);
        return request;
    }
}
