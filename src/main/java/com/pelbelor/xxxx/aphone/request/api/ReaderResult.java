package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

import zhl.common.request.ApiRequest;
import zhl.common.request.BaseResponse;
import zhl.common.request.Request2;

/**
 * The result holder of the app's requests: the request classes create one with the type of the
 * reply's data and post their arguments through it to one of the app's servers.
 */
public class ReaderResult<T> extends BaseResponse<T> {

    public ReaderResult() {
        super(Object.class);
    }

    public ReaderResult(TypeToken<? extends T> typeToken) {
        super(typeToken);
    }

    public ReaderResult(Class<?> clazz) {
        super(clazz);
    }

    public ReaderResult(Type type) {
        super(type);
    }

    public Request2<T> postEdu(Map<String, ?> params) {
        return post("edu", params);
    }

    public Request2<T> uploadEdu(Map<String, ?> params) {
        return upload("edu", params);
    }

    public Request2<T> postQK(Map<String, ?> params) {
        return post("qk", params);
    }

    public Request2<T> postResource(Map<String, ?> params) {
        return post("resource", params);
    }

    public Request2<T> postUser(Map<String, ?> params) {
        return post("user", params);
    }

    public Request2<T> postPay(Map<String, ?> params) {
        return post("pay", params);
    }

    public Request2<T> postChinese(Map<String, ?> params) {
        return post("chinese", params);
    }

    public Request2<T> postMath(Map<String, ?> params) {
        return post("math", params);
    }

    public Request2<T> postHomework(Map<String, ?> params) {
        return post("homework", params);
    }

    public Request2<T> postMessage(Map<String, ?> params) {
        return post("message", params);
    }

    public Request2<T> postPublic(Map<String, ?> params) {
        return post("public", params);
    }

    public Request2<T> postAudio(Map<String, ?> params) {
        return post("audio", params);
    }

    public Request2<T> postCommunity(Map<String, ?> params) {
        return post("community", params);
    }

    public Request2<T> postCourseWare(Map<String, ?> params) {
        return post("courseware", params);
    }

    public Request2<T> postDataCollect(Map<String, ?> params) {
        return post("datacollect", params);
    }

    public Request2<T> postKeTangBao(Map<String, ?> params) {
        return post("ketangbao", params);
    }

    /**
     * An order of the picture-book shop: the order's arguments go to the pay server. The order
     * address the shop gave names its pay service, which runs reach through the one server setting.
     */
    public ApiRequest<T> abcPay(Map<String, ?> params, String orderUrl) {
        return (ApiRequest<T>) post("pay", params);
    }
}
