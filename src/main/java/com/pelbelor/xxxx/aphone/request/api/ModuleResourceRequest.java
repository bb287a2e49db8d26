/*
 * Builds the request for one module's resource information and parses the reply into an
 * AudioInfoEntity sent through postEdu. Only the module and subject come from the caller; business
 * id, page number and page size are fixed in the body.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.AudioInfoEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取模块资源信息
 */
public class ModuleResourceRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("business_id", 5);
        // params[0] and params[1] are put into the body uncast, so whatever objects the caller
        // passes are serialized as given.
        body.put("module_id", params[0]);
        // Always asks for the first page, numbered 0, with 20 items, so results beyond that page
        // are never requested here.
        body.put("page_no", 0);
        body.put("subject_id", params[1]);
        body.put("page_size", 20);
        body.put("op_path", "course.inner.getmoduleresourceinfo");
        TypeToken<AudioInfoEntity> token = new TypeToken<AudioInfoEntity>() {};
        return new ReaderResult<AudioInfoEntity>(token).postEdu(body);
    }
}
