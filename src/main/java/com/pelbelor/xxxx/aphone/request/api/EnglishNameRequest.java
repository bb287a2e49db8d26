/*
 * Builds the request that asks for a random English name for a given Chinese name. It is sent
 * through postEdu, and the reply is parsed as a string-to-string map.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 随机一个获取英文姓名
 */
public class EnglishNameRequest extends RequestFactory {

  @Override
  public Request2 createRequest(Object... params) {
    // params[0] must be a String holding the Chinese name.
    String name = (String) params[0];
    return getEnglishName(name);
  }

  /**
   * 随机一个获取英文姓名
   *
   * @param name 中文名字
   */
  public Request2 getEnglishName(String name) {
    HashMap<String, Object> map = new HashMap<String, Object>();
    map.put("chinese_name", name);
    map.put("op_path", "information.userinfo.getenglishname");
    // The token is held as a raw type, so the ReaderResult is not statically tied to the map type
    // it parses.
    TypeToken token = new TypeToken<HashMap<String, String>>(){};
    return new ReaderResult<>(token).postEdu(map);
  }
}
