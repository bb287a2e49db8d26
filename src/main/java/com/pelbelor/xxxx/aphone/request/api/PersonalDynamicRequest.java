/*
 * Builds a paged query for one user's learning-dynamic list. It posts uid, a subject-scope flag,
 * the last_id cursor and the page fields with postEdu, and reads the reply as a List of
 * QuickMultipleEntity.StudyDynamicEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.summer.entity.QuickMultipleEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class PersonalDynamicRequest  extends BaseRequest{

    @Override
    public Request2 buildRequest(Object... args) {
        // The argument order is is_single_subject, uid, last_id, page_no, page_size. uid must be a
        // Long object, because casting a boxed Integer to long throws ClassCastException.
        return buildPersonalDynamicRequest((int) args[0],(long) args[1], (int) args[2], (int) args[3], (int) args[4]);
    }

    public Request2 buildPersonalDynamicRequest(int is_single_subject, long uid,int last_id,int page_no,int page_size){
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("is_single_subject", is_single_subject);
        jo.put("uid", uid);
        jo.put("last_id", last_id);
        jo.put("page_no", page_no);
        jo.put("page_size", page_size);
        jo.put("op_path", "learningdynamic.getpersonallearningdynamic");
        TypeToken resultType = new TypeToken<List<QuickMultipleEntity.StudyDynamicEntity>>() {};
        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;

    }
}
