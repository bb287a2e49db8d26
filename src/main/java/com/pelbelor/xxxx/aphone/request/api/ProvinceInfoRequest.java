/*
 * Fetches the province list as DistanceEntity items through postResource. The request has no
 * inputs besides op_path, so create ignores its arguments and every call sends the same map.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.DistanceEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

public class ProvinceInfoRequest extends AbsRequest {

    @Override
    public Request2 create(Object... params) {
        return fetchProvinceInfo();
    }

    /**
     * Static, so callers may build it without an instance.
     */
    public static Request2 fetchProvinceInfo() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "resource.area.getprovinceinfo");

        TypeToken<List<DistanceEntity>> type = new TypeToken<List<DistanceEntity>>() {
        };

        Request2 request = new ReaderResult(type).postResource(params);
        return request;
    }
}
