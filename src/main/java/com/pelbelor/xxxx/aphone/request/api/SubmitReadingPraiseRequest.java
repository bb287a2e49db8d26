/*
 * Submits reading-result praise changes as two id lists, praise_ids and reverse_praise_ids, posted
 * with postEdu with the reply typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：提交阅读点赞
 */
public class SubmitReadingPraiseRequest extends BaseRequest {

    @Override
    public Request2 buildRequest(Object... args) {
        // Both casts are unchecked: args[0] and args[1] are used as List<Integer> without any
        // check of their element type.
        return buildSubmitPraiseRequest((List<Integer>)args[0],(List<Integer>)args[1]);
    }
    public Request2 buildSubmitPraiseRequest(List<Integer> praise_ids,List<Integer> reverse_praise_ids){

        HashMap<String, Object> jo = new HashMap<>();
        jo.put("praise_ids", praise_ids);
        jo.put("reverse_praise_ids",reverse_praise_ids);
        jo.put("op_path", "course.inner.submitreadingbookresultspraise");
        TypeToken resultType = new TypeToken<Object>() {};
        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;

    }
}
