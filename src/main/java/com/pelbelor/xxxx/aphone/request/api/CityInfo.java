/*
 * Builds the request that lists the cities under one province code, decoding the reply as a list
 * of ChooseClassEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 根据省的code码查询对应的市信息
 */
public class CityInfo extends BaseRequest {

    public static Request2 getCityInfo(String regionCode) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Sent under province_code, so regionCode must be a province's code.
        params.put("province_code", regionCode);
        params.put("op_path", "resource.area.getcityinfo");
        // Gson's TypeToken keeps the List element type, which a plain Class could not carry.
        TypeToken type = new TypeToken<List<ChooseClassEntity>>() {
        };
        return new ReaderResult<List<ChooseClassEntity>>(type)
                .postResource(params);
    }

    @Override
    public Request2<List<ChooseClassEntity>> create(Object... args) {
        return getCityInfo((String) args[0]);
    }

}
