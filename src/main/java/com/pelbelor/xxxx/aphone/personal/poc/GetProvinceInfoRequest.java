/*
 * Fetches the province list: build posts only the operation path through postEdu and reads the
 * reply as a List of ChooseClassEntity, the same element type the school lookups in this package
 * use.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

/**
 * 获取省份信息
 */
public class GetProvinceInfoRequest extends BaseRequest {
    public static Request2 build() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "resource.area.getprovinceinfo");
        TypeToken<List<ChooseClassEntity>> type = new TypeToken<List<ChooseClassEntity>>() {
        };
        return new ReaderResult<>(type).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // Arguments are ignored.
        return build();
    }
}
