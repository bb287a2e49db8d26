/*
 * Updates the user's interest tags, sending tagIds as a single String value through postEdu with
 * an untyped Object reply.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 更新用户标签
 */
public class UpdateUserInterestTagRequest extends BaseRequest {
    public static Request2 build(String tagIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("tag_ids", tagIds);
        map.put("op_path", "information.userinfo.updateuserinteresttag");
        return new ReaderResult<>(Object.class).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // Index 0 must be a String; no splitting or checking is done before it reaches tag_ids.
        return build((String) args[0]);
    }
}
