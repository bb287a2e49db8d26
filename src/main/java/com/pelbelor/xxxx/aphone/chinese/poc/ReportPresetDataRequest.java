/*
 * Builds a data-collection report from five positional fields: business id, common property, event
 * name, preset data and user profile. It posts through the data-collect channel rather than the
 * Chinese or edu ones.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class ReportPresetDataRequest extends AbsRequest {
    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String,Object> mParam = new HashMap<>();
        mParam.put("business_id",params[0]);
        mParam.put("common_property",params[1]);
        mParam.put("event_name",params[2]);
        mParam.put("preset_data",params[3]);
        mParam.put("user_profile",params[4]);
        mParam.put("op_path","dc.secsordata.reportpresetdata");
        // TypeToken<Object> leaves the reply untyped, and nothing in this request reads its
        // content.
        TypeToken<Object> typeToken = new TypeToken<Object>(){};
        return new ReaderResult<>(typeToken).postDataCollect(mParam);
    }
}
