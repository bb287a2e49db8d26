/*
 * Requests the list of background resources, sending nothing but the operation path. The reply is
 * parsed through postEdu as a list of BackGroundResourceEntity, and createRequest ignores whatever
 * arguments it is given.
 */
package com.pelbelor.xxxx.aphone.summer.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import com.pelbelor.xxxx.aphone.summer.entity.BackGroundResourceEntity;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class BackgroundResourceRequest extends BaseRequest {

    public static Request2 getBackgroundResource() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "personalspace.getbackgroundresource");

        // The anonymous subclass captures List<BackGroundResourceEntity> in full, so the element
        // type survives erasure when the reply is decoded.
        TypeToken<List<BackGroundResourceEntity>> typeToken = new TypeToken<List<BackGroundResourceEntity>>() {
        };
        return new ReaderResult<List<BackGroundResourceEntity>>(typeToken).postEdu(params);

    }

    @Override
    public Request2 createRequest(Object... objects) {
        return getBackgroundResource();
    }
}
