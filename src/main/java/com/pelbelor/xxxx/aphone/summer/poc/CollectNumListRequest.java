/*
 * Fetches collection counts as a list of CollectNumEntity, sending only the operation path through
 * postEdu.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.CollectNumEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class CollectNumListRequest extends BaseRequest {


    /**
     * The method is private, so from outside the class this request can only be built through
     * createRequest, which passes no arguments.
     */
    private static Request2 getCollectNumList() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "collect.common.getcollectnumlist");
        TypeToken<List<CollectNumEntity>> typeToken = new TypeToken<List<CollectNumEntity>>() {
        };
        return new ReaderResult<List<CollectNumEntity>>(typeToken).postEdu(params);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        return getCollectNumList();
    }
}
