/*
 * Fetches the user's interest tags as a List of HobbyTagEntity, the same entity the add-tag
 * request returns for a single tag.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.HobbyTagEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

/**
 * 获取用户兴趣标签列表
 */
public class GetUserInterestTagListRequest extends BaseRequest {
    public static Request2 build() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "information.userinfo.getuserinteresttaglist");
        // The anonymous subclass is what keeps the List element type available at runtime.
        TypeToken<List<HobbyTagEntity>> type = new TypeToken<List<HobbyTagEntity>>() {
        };
        return new ReaderResult<>(type).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return build();
    }
}
