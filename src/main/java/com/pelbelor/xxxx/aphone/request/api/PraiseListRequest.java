/*
 * Fetches the list of users who praised one user, as PirseUserInfoEntity items through postEdu.
 * The two group counts are passed through unchanged.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.mclass.PirseUserInfoEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

/**
 * 点赞用户列表
 */

public class PraiseListRequest extends AbsRequest {
    @Override
    public Request2 create(Object... objects) {
        // objects[0] must be a boxed Long: passing an Integer such as 42 throws
        // ClassCastException, so callers must pass 42L. The other two arguments must be Integers.
        return fetchPraiseList((long) objects[0], (int) objects[1],(int) objects[2]);
    }

    public static Request2 fetchPraiseList(long user_id, int every_group_count, int group_count) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_id", user_id);
        params.put("every_group_count", every_group_count);
        params.put("group_count", group_count);
        params.put("op_path", "oral.spokenmanager.getpraiselist");

        TypeToken<List<PirseUserInfoEntity>> type = new TypeToken<List<PirseUserInfoEntity>>() {
        };

        Request2 request = new ReaderResult(type).postEdu(params);
        return request;
    }
}
