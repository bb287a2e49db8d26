/*
 * Builds the request for the home recommended live list, sent through postQK and read as a list of
 * LiveInfoEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.live.entity.LiveInfoEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class HomeRecommendLiveListRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        // Arguments are ignored, and no paging or filter key is sent, only op_path.
        return buildHomeRecommendLiveListRequest();
    }

    public ApiRequest buildHomeRecommendLiveListRequest() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("op_path", "voicelive.liveinfo.gethomerecommendlivelist");


        ReaderResult<List<LiveInfoEntity>> readerResult = new ReaderResult(new TypeToken<List<LiveInfoEntity>>() {
        });
        return (ApiRequest) readerResult.postQK(data);
    }
}
