/*
 * Request469 builds the request for the chosen point-reading book of one subject. It sends
 * subject_id and the op_path to the edu server, and the reply is parsed into RjChoiceEntity.
 * createRequest adapts the generic argument array to that call.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.RjChoiceEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * Holds the request classes the code table names as nested classes.
 */
public class ApiRequestHolder {

    /**
     * 获取用户已选的人教点读书（request 469）
     */
    public static class Request469 extends RequestFactory {

        public static Request2 getRjBookChoice(int subjectId) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("subject_id", subjectId);
            params.put("op_path", "pay.rjbook.getrjbookchoice");
            // The anonymous subclass keeps the generic type at run time, so the reply can be
            // parsed into RjChoiceEntity.
            TypeToken<RjChoiceEntity> type = new TypeToken<RjChoiceEntity>() {
            };
            return new ReaderResult<RjChoiceEntity>(type).postEdu(params);
        }

        /** args[0] is the subject id. */
        @Override
        public Request2 createRequest(Object... args) {
            // args must hold an Integer first; a null throws on unboxing, another type throws
            // ClassCastException and an empty array throws on indexing.
            return getRjBookChoice((Integer) args[0]);
        }
    }
}
