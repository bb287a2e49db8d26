/*
 * Builds the request for the Chinese unit list from a LWChineseSourceParamsEntity.
 * getChineseUnitList copies enable_lock, grade, volume and type from it, fixes subject_id to the
 * Chinese subject, and posts through postChinese, expecting one LWChineseSourceEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.entity.LWChineseSourceEntity;
import com.pelbelor.xxxx.aphone.entity.LWChineseSourceParamsEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * 获取语文单元列表接口
 */
public class ChineseUnitListRequest extends BaseRequestApi {
    /**
     * params must be non-null, because its fields are read directly.
     */
    public static Request2 getChineseUnitList(LWChineseSourceParamsEntity params) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("enable_lock", params.enable_lock);
        paramsMap.put("grade", params.grade);
        paramsMap.put("volume", params.volume);
        paramsMap.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        paramsMap.put("type", params.type);
        paramsMap.put("op_path", "cn.book.getcnunitlist");
        // A Class object is enough here because the result type has no generic arguments, so no
        // TypeToken is needed.
        return new ReaderResult<LWChineseSourceEntity>(LWChineseSourceEntity.class).postChinese(paramsMap);
    }

    @Override
    public Request2 createRequest(Object... params) {
        return getChineseUnitList((LWChineseSourceParamsEntity) params[0]);
    }
}
