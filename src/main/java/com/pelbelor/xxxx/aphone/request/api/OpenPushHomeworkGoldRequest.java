/*
 * Posts a single op_path through postEdu, with no other parameters and no typed reply. create
 * ignores its arguments.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

/**
 * 奖励金币
 */

public class OpenPushHomeworkGoldRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        return submitOpenPushGold();
    }

    /**
     * Nothing from the caller reaches the map, so repeated calls build identical requests.
     */
    public Request2 submitOpenPushGold() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "mall.reward.submitopenpushhomeworkgold");

        TypeToken<Object> type = new TypeToken<Object>() {};

        Request2 request = new ReaderResult(type).postEdu(params);
        return request;
    }

}
