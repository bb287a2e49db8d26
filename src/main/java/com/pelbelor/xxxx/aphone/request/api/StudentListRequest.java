/*
 * Requests one page of a class's student list, with id_type fixed at 1, and reads the reply as a
 * list of StudentEntity. build forwards its three arguments to the static getStudentList, which
 * posts through postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.mclass.StudentEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 获得单个班级的学生列表
 */

public class StudentListRequest extends BaseRequest {

    public static Request2 getStudentList(int class_id, int page_no, int page_size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("class_id", class_id);
        params.put("page_no", page_no);
        params.put("page_size", page_size);
        params.put("id_type", 1);
        params.put("op_path", "group.classmanage.getstudentlist");
        TypeToken<List<StudentEntity>> typeToken = new TypeToken<List<StudentEntity>>() {
        };
        ReaderResult<List<StudentEntity>> readerResult = new ReaderResult<List<StudentEntity>>(typeToken);
        return readerResult.postEdu(params);
    }

    @Override
    public Request2 build(Object... params) {
        // Arguments are class id, page number and page size, in that order, each a boxed Integer;
        // their values are passed through unchecked.
        return getStudentList((int) params[0], (int) params[1], (int) params[2]);
    }
}
