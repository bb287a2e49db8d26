/*
 * Builds the request that removes one or more students from the current user's class. The student
 * ids and names arrive as comma-joined strings. The class id and the remover's real name come from
 * the cached user.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description :班级学生删除相关请求
 */
public class RemoveClassStudent extends BaseRequest {

    /**
     * Description :删除班级中的学生
     *
     * @param studentIds : xx,xx
     * @param studentRealNames : name1,name2
     */
    public static Request2 removeStudents(String studentIds, String studentRealNames) {
        HashMap<String, Object> params = new HashMap<>();
        // Needs a cached user with class_info, or this throws before the request is built.
        params.put("class_id", OwnApplicationLike.getUserInfo().class_info.class_id);
        // id_type 1 and the English subject id are fixed for every call.
        params.put("id_type", 1);
        params.put("real_name", OwnApplicationLike.getUserInfo().real_name);
        params.put("student_ids", studentIds);
        params.put("student_real_names", studentRealNames);
        params.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        params.put("op_path", "group.classmanage.removestudent");
        TypeToken type = new TypeToken<Object>() {};
        return new ReaderResult<Object>(type).postEdu(params);
    }

    @Override
    public Request2<Object> create(Object... args) {
        return removeStudents((String) args[0], (String) args[1]);
    }
}
