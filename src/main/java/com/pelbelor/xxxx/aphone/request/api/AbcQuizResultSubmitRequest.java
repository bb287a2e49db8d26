/*
 * Submits an ABC quiz result: create unpacks a result entity and a subject type, and
 * submitQuizResult copies the entity's fields into a parameter map, adds the mapped book type and
 * op_path, and posts the map through postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeQuizResultEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

public class AbcQuizResultSubmitRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        // Expects a result entity and then a boxed Integer. A null second argument fails on
        // unboxing, and a missing one throws ArrayIndexOutOfBoundsException before any map is
        // built.
        return submitQuizResult((ABCTimeQuizResultEntity) objects[0], (int) objects[1]);
    }

    public Request2 submitQuizResult(ABCTimeQuizResultEntity resultEntity,int subject_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", resultEntity.book_id);
        params.put("homework_id", resultEntity.homework_id);
        params.put("homework_item_type", resultEntity.homework_item_type);
        params.put("score", resultEntity.score);
        params.put("spend_time", resultEntity.spend_time);
        params.put("user_answer", resultEntity.user_answer);
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subject_type));
        params.put("op_path", "exercise.shomework.submithomeworkabcquiz");

        Request2 request = new ReaderResult(Object.class).postEdu(params);
        return request;
    }

}
