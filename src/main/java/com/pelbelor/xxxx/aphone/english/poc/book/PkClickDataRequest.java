/*
 * Fetches the PK user data for one click-data item, sending its id and parsing the reply into a
 * ClickPkUserEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.book;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.PK.ClickPkUserEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class PkClickDataRequest extends BaseRequest{

    @Override
    public Request2 createRequest(Object... objects) {
        return build((int) objects[0]);
    }

    public static Request2 build(int resourceId) {
        HashMap<String, Object> params = new HashMap<>();
        // The argument named resourceId goes to the server under the key click_data_id.
        params.put("click_data_id", resourceId);
        params.put("op_path", "pk.getclickdatapkuser");

        TypeToken<ClickPkUserEntity> typeToken = new TypeToken<ClickPkUserEntity>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }
}
