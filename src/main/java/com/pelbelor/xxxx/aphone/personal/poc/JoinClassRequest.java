/*
 * Builds the join-class request from a class id, the student's surname and given name and a
 * subject id, posting through postEdu with no typed reply.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

/**
 * 加入班级
 */
public class JoinClassRequest extends BaseRequest {

    @Override
    public Request2 createRequest(Object... objects) {
        // Index 0 must be a Long, since casting an Integer to long from Object throws
        // ClassCastException; indexes 1 to 3 must be String, String and Integer.
        return build((long) objects[0], (String) objects[1],(String) objects[2],(int)objects[3]);
    }

    public Request2 build(long classId, String surname, String studentName, int subjectId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("class_id", classId);
        map.put("surname", surname); // 姓氏
        map.put("student_name", studentName); // 名字
        map.put("subject_id", subjectId);
        map.put("type", 1);

        map.put("op_path", "group.classmanage.joinclassv2");

        TypeToken<Object> type = new TypeToken<Object>() {
        };
        return new ReaderResult<>(type).postEdu(map);
    }
}
