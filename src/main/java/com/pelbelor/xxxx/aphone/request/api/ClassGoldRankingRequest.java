/*
 * Builds the request for the class gold-coin ranking of the current user's class. The class id is
 * read from OwnApplicationLike's user info when the request is built, and the caller supplies only
 * the ranking type. The reply is parsed as a list of StudentRankEntity and posted through postEdu.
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
 * 获取班级排行榜
 */
public class ClassGoldRankingRequest extends RequestFactory {

    public static Request2 getClassGoldRanking(int type) {
        HashMap<String, Object> body = new HashMap<>();
        // Requires getUserInfo() and its class_info to be non-null at call time, since both are
        // dereferenced to get the class id.
        body.put("class_id", OwnApplicationLike.getUserInfo().class_info.class_id);
        body.put("type", type);
        body.put("op_path", "group.classmanage.getclassgoldranking");
        TypeToken<List<StudentRankEntity>> token = new TypeToken<List<StudentRankEntity>>() {};
        return new ReaderResult<List<StudentRankEntity>>(token).postEdu(body);
    }


    @Override
    public Request2 createRequest(Object... params) {
        // params[0] must be a boxed Integer; it is unboxed into type.
        int type = (int) params[0];
        return getClassGoldRanking(type);
    }
}
