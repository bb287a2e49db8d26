/*
 * Builds the request that fetches catalog study records for one book and parses the reply as
 * RspChineseStudyLog. The params array is positional: indices 0 through 3 are always read, and
 * index 4 is read only when the subject is math.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.RspChineseStudyLog;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * desc ：获取目录的学习记录
 */
public class GetCatalogStudyLogRequest extends AbsRequest {

    @Override
    public Request2 createRequest(Object... params) {
        HashMap<String, Object> mParams = new HashMap<>();
        mParams.put("type", params[0]);
        mParams.put("subject_id",params[1]);
        mParams.put("grade", params[2]);
        mParams.put("volume", params[3]);
        // Casting the Object to int throws unless params[1] is a non-null Integer. Callers passing
        // the math subject id must supply a fifth argument, because edition_id is read from
        // params[4].
        int subjectId = (int) params[1];
        if( subjectId == SubjectEnum.MATH.getSubjectId() ){//添加数学的参数
            mParams.put("course_type", 48);
            mParams.put("edition_id", params[4]);
        }

        mParams.put("op_path", "cn.book.getcatalogstudylog");
        TypeToken<RspChineseStudyLog> typeToken = new TypeToken<RspChineseStudyLog>(){};
        return new ReaderResult<>(typeToken).postChinese(mParams);
    }
}
