/*
 * Lists homework that has teacher comments the student has not read yet, for one subject, answered
 * as a list of SimpleHomeworkEntity. execute passes its first argument to the static builder,
 * which posts it with postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.math.entity.SimpleHomeworkEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 未读教师评语列表
 */
public class UnreadCommentListRequest extends BaseRequest {

    @Override
    public Request2 execute(Object... params) {
        // params[0] must be a boxed Integer holding the subject id.
        return getUnreadTeacherCommentList((int) params[0]);
    }

    public static Request2 getUnreadTeacherCommentList(int subjectId){
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("subject_id", subjectId);
        reqMap.put("op_path", "exercise.shomework.gethomeworkunreadteachercommentlist");
        TypeToken<List<SimpleHomeworkEntity>> typeToken = new TypeToken<List<SimpleHomeworkEntity>>() {};
        ReaderResult<List<SimpleHomeworkEntity>> result = new ReaderResult<>(typeToken);
        return result.postEdu(reqMap);
    }


}
