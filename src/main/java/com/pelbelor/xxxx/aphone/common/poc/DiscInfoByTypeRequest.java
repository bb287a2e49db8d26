/*
 * Builds a request for disc information looked up by resource id and resource type. It is posted
 * through ReaderResult.postEdu and typed as a single AudioInfoEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class DiscInfoByTypeRequest
    extends BaseRequest {
    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("resource_id", params[0]);
        map.put("resource_type", params[1]);
        map.put("subject_id", params[2]);
        map.put("op_path", "resource.disc.getdiscinfobytype");
        TypeToken<AudioInfoEntity> typeToken = new TypeToken<AudioInfoEntity>() {
        };
        return new ReaderResult<>(typeToken).postEdu(map);
    }
}
