/*
 * Builds the request that adds an interest tag by name, posting the tag name with its operation
 * path through ReaderResult.postEdu and reading the reply as a HobbyTagEntity.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.pelbelor.xxxx.aphone.personal.entity.HobbyTagEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 添加新的爱好标签
 */
public class AddInterestTagRequest extends BaseRequest {

    public static Request2 build(String tagName) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tag_name", tagName);
        map.put("op_path", "information.userinfo.addinteresttag");
        return new ReaderResult<>(HobbyTagEntity.class).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objs) {
        // Index 0 must be a String or the cast throws.
        return build((String) objs[0]);
    }
}
