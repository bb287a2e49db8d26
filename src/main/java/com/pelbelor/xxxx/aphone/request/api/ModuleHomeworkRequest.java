/*
 * Fetches the homework content of one module, read as a CourseResourceEntity. execute unpacks five
 * positional arguments and getHomeworkByModuleId puts each under its own key and posts it with
 * postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.course.CourseResourceEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc  按模块id获取作业
 */
public class ModuleHomeworkRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        // Types must match exactly: index 3 is a boxed Long and the rest are Integers. For
        // example, passing an Integer student id throws ClassCastException.
        return getHomeworkByModuleId((int)params[0], (int)params[1], (int)params[2], (long)params[3], (int)params[4]);
    }

    /**
     * Values are sent as given with no range checks, so zero or negative ids go out unchanged.
     */
    public Request2 getHomeworkByModuleId(int homeworkId, int homeworkItemType, int moduleId, long studentId, int subjectId){
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("homework_id", homeworkId);
        reqMap.put("homework_item_type", homeworkItemType);
        reqMap.put("module_id", moduleId);
        reqMap.put("student_id", studentId);
        reqMap.put("subject_id", subjectId);
        reqMap.put("op_path", "exercise.shomework.gethomeworkbymoduleid");

        TypeToken<CourseResourceEntity> typeToken = new TypeToken<CourseResourceEntity>() {};
        ReaderResult<CourseResourceEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(reqMap);
    }
}
