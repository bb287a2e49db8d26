/*
 * Requests the full English tag list by sending only the operation path, and decodes an
 * EnglishCategoryEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.EnglishCategoryEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class EnglishTagListRequest extends RequestFactory {
    /**
     * Unlike the suggested-tag request, this one includes no subject_id.
     */
    public static Request2 build() {
        HashMap<String, Object> req = new HashMap<>();
        req.put("op_path", "resource.dict.en.gettaglist");
        TypeToken<EnglishCategoryEntity> type = new TypeToken<EnglishCategoryEntity>() {
        };
        return new ReaderResult<EnglishCategoryEntity>(type).postEdu(req);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Arguments are ignored.
        return build();
    }
}
