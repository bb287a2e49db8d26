/*
 * Requests the gifts held by one uid, decoded as a list of MyGiftEntity through
 * ReaderResult.postEdu. createRequest forwards its one argument to the static buildRequest.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.mclass.MyGiftEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class MyGiftListRequest extends RequestFactory {

    public static Request2 buildRequest(long uid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uid", uid);
        params.put("op_path", "mall.gift.getmygift");

        TypeToken<List<MyGiftEntity>> tt = new TypeToken<List<MyGiftEntity>>(){};
        Request2 request2 = new ReaderResult<>(tt).postEdu(params);

        return request2;
    }

    @Override
    public Request2 createRequest(Object... args) {
        // The cast needs a boxed Long; an int argument autoboxes to Integer and throws
        // ClassCastException.
        long uid = (long) args[0];
        return buildRequest(uid);
    }
}
