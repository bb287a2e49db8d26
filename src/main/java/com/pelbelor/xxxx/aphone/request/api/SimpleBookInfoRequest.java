/*
 * Builds the lookup for brief English textbook info by grade, volume, exercise type and edition,
 * posted with postResource and read as SimpleBookInfoEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SimpleBookInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：获取教材简要信息
 *
 * @ClassName: SimpleBookInfoRequest
 */
public class SimpleBookInfoRequest extends BaseRequest {

    private Request2 buildSimpleBookInfoRequest(int grade_id, int volume, int eType, int edition_id) {
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("grade_id", grade_id);
        jo.put("volume", volume);
        // subject_id is always the English id, so callers cannot choose the subject.
        jo.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        jo.put("exercise_type", eType);
        jo.put("edition_id", edition_id);
        jo.put("op_path", "resource.book.getsimplebookinfo");
        //解析数据的类型
        TypeToken resultType = new TypeToken<SimpleBookInfoEntity>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postResource(jo);
        return mRequest;
    }

    @Override
    public Request2 buildRequest(Object... args) {
        // The private builder is reached only from here. The four args are read in the order
        // grade_id, volume, exercise type, edition_id, and each must be a non-null Integer.
        return buildSimpleBookInfoRequest((int) args[0], (int) args[1], (int) args[2], (int) args[3]);
    }
}
