/*
 * Loads a course catalog entry by id, optionally scoped to a task, and reads the reply as a
 * CourseCatalogEntity. execute passes two positional ints to getCatalogInfoById, which builds the
 * form map and posts it with postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseCatalogEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 按照课程id获取课程信息
 */
public class CatalogInfoRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        return getCatalogInfoById((int) params[0], (int) params[1]);
    }

    public Request2 getCatalogInfoById(int catalogId, int taskId) {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("catalog_id", catalogId);
        // task_id is sent only when positive. With catalogId 12 and taskId 0, the map holds just
        // catalog_id and op_path.
        if (taskId > 0) {
            reqMap.put("task_id", taskId);
        }
        reqMap.put("op_path", "course.inner.getcataloginfobyid");
        TypeToken<CourseCatalogEntity> typeToken = new TypeToken<CourseCatalogEntity>() {
        };
        ReaderResult<CourseCatalogEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(reqMap);
    }

}
