/*
 * Builds a parameterless request for the Chinese idiom tag list. The subject id is fixed to the
 * Chinese subject, and the map is posted via ReaderResult.postEdu, with the result read as a
 * DictionaryHomeChineseEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.DictionaryHomeChineseEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class ChineseIdiomTagListRequest2
    extends BaseRequest {
    public static Request2 buildChineseIdiomTags() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        map.put("op_path", "resource.dict.cn.getcnidiomtaglist");
        return new ReaderResult<>(DictionaryHomeChineseEntity.class).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Any arguments passed in are ignored, so callers may pass none.
        return buildChineseIdiomTags();
    }
}
