/*
 * Builds the claim for a PK reward identified by record_id and posts it with postEdu; the reply is
 * typed only as Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：领取pk奖励
 *
 * @ClassName: PkRewardRequest
 */
public class PkRewardRequest extends BaseRequest {


    public Request2 buildPkRewardRequest(int record_id,int subjectType) {
        HashMap<String, Object> jo = new HashMap<>();
        jo.put("record_id", record_id);
        // picture_book_type is not the raw subjectType but the value AbcTimeHelper.mapSubjectType
        // returns for it.
        jo.put("picture_book_type", AbcTimeHelper.mapSubjectType(subjectType));
        jo.put("op_path", "abctime.book.getpkreward");
        TypeToken resultType = new TypeToken<Object>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;

    }

    @Override
    public Request2 buildRequest(Object... args) {
        // args[1] is cast to Integer and then unboxed, so a null second argument throws
        // NullPointerException.
        return buildPkRewardRequest((int) args[0],(Integer)args[1]);
    }
}
