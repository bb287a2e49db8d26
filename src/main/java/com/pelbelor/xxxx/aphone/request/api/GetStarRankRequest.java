/*
 * Builds the star ranking request for the current user's class. The class id is read from the
 * stored user info when the request is built, a fixed type of 1 is added, and the reply is parsed
 * as a list of StudentRankEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.english.entity.mclass.StudentRankEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取该班级内星星排行
 */

public class GetStarRankRequest extends RequestFactory {
    public static Request2 getStarRankByClassId() {
        HashMap<String, Object> map = new HashMap<>();
        // The stored user info and its class_info must both be non-null, or this line throws
        // NullPointerException. A later class change needs a newly built request, since the id is
        // captured here.
        map.put("class_id", OwnApplicationLike.getUserInfo().class_info.class_id);
        map.put("type",1);
        map.put("op_path", "group.classmanage.getstarrankbyclassid");
        TypeToken token = new TypeToken<List<StudentRankEntity>>() {
        };
        return new ReaderResult<List<StudentRankEntity>>(token).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        return getStarRankByClassId();
    }
}
