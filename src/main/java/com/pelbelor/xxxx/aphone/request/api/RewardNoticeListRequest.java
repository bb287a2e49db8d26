/*
 * Fetches the reward notice list for user_type 1, with no inputs from the caller, read as a list
 * of GlodTaskEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.GlodTaskEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class RewardNoticeListRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // Arguments are ignored. user_type is fixed at 1 inside the builder, so another user type
        // would need a new builder parameter.
        return buildRewardNoticeListRequest();
    }

    public static ApiRequest buildRewardNoticeListRequest() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("user_type", 1);
        data.put("op_path", "mall.reward.getnoticelist");

        ReaderResult<List<GlodTaskEntity>> readerResult = new ReaderResult(new TypeToken<List<GlodTaskEntity>>() {
        });
        return (ApiRequest) readerResult.postEdu(data);
    }
}
