/*
 * Builds the request that fetches district and school data for one city code. The reply is parsed
 * as a list of ChooseClassEntity and the request goes out through postResource.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.ChooseClassEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取区县、学校信息
 */
public class AreaInfoRequest extends RequestFactory {

  public static Request2 getAreaInfo(String id) {
    HashMap<String, Object> body = new HashMap<String, Object>();
    body.put("city_code", id);
    body.put("op_path", "resource.area.getareainfo");
    // An anonymous TypeToken subclass keeps the List<ChooseClassEntity> type argument at runtime,
    // which a plain Class object cannot express for a generic list.
    TypeToken<List<ChooseClassEntity>> token = new TypeToken<List<ChooseClassEntity>>() {
    };
    return new ReaderResult<List<ChooseClassEntity>>(token).postResource(body);
  }

  @Override
  public Request2 createRequest(Object... params) {
    // params[0] must be a String (or null); any other type throws ClassCastException.
    String id = (String) params[0];
    return getAreaInfo(id);
  }
}
