/*
 * Builds the request for a class's top-student list, sending class_id and op_path
 * group.classmanage.getclasstopstudentlist through postEdu and expecting a ClassTopStudentEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.summer.entity.ClassTopStudentEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：获取班级top学生列表
 *
 * @ClassName: ClassTopStudentRequest
 */
public class ClassTopStudentRequest extends BaseRequest {


    @Override
    public Request2 buildRequest(Object... args) {

        // The (int) cast on an Object unboxes an Integer, so args[0] must be a non-null Integer; a
        // Long or a String throws ClassCastException.
        return buildClassTopStudentRequest((int) args[0]);
    }

    public Request2 buildClassTopStudentRequest(int id) {
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("class_id", id);
        jo.put("op_path", "group.classmanage.getclasstopstudentlist");

        TypeToken resultType = new TypeToken<ClassTopStudentEntity>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;

    }
}
