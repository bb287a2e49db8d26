/*
 * Builds the request for the roll-call details of the current user's class. It is sent through
 * postKeTangBao and read as a list of RosterInfoEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.mclass.RosterInfoEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 获取点到报到详情
 */
public class RosterInfo extends BaseRequest {

    /**
     * Description :获取点到报到详情
     */
    public static Request2 getRosterInfo() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // The class id is read from the cached user; a missing user or class_info throws here.
        params.put("class_id", OwnApplicationLike.getUserInfo().class_info.class_id);
        params.put("op_path", "ketangbao.class.getrosterinfo");
        TypeToken type = new TypeToken<List<RosterInfoEntity>>() {
        };
        return new ReaderResult<List<RosterInfoEntity>>(type)
                .postKeTangBao(params);
    }


    @Override
    public Request2<List<RosterInfoEntity>> create(Object... args) {
        // Arguments are ignored.
        return getRosterInfo();
    }
}
