/*
 * Builds the request for detailed information on one Chinese word given as the query. The subject
 * is fixed to Chinese, the map is posted via ReaderResult.postEdu, and the reply is parsed as a
 * WordInfoChineseEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.WordInfoChineseEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class ChineseWordInfoRequest
    extends BaseRequest {
    public static Request2 buildChineseWordInfo(String query) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("subject_id", SubjectEnum.CHINESE.getSubjectId());
        map.put("query", query);
        map.put("op_path", "resource.dict.cn.getcnwordinfo");
        return new ReaderResult<>(WordInfoChineseEntity.class).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // objects[0] is cast to String. A non-String argument throws ClassCastException, and an
        // empty array throws ArrayIndexOutOfBoundsException.
        return buildChineseWordInfo((String) objects[0]);
    }
}
