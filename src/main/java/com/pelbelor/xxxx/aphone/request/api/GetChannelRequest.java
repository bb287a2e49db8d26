/*
 * Builds a parameterless request for channel information, posted through postPay and read back as
 * a list of ChannelEntity; createRequest ignores its arguments.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ChannelEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取渠道信息
 */

public class GetChannelRequest extends RequestFactory {

    public static Request2 getChannel() {
        HashMap<String, Object> map = new HashMap<>();
        // The key here is op rather than the op_path used by the other request builders.
        map.put("op", "Channel.GetChannel");
        TypeToken token = new TypeToken<List<ChannelEntity>>() {
        };
        return new ReaderResult<List<ChannelEntity>>(token).postPay(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return getChannel();
    }
}
