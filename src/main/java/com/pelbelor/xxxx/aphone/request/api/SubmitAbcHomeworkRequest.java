/*
 * Submits the result of an ABC homework: createRequest takes an AbcHomeworkResultEntity and a
 * subject int, and submitAbcHomework copies the entity's type, ids, score, time and item type into
 * the map, adds a picture book type derived from the subject, and posts through postEdu with an
 * untyped reply.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcHomeworkResultEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

public class SubmitAbcHomeworkRequest extends RequestApi {


    @Override
    public Request2 createRequest(Object... objects) {
        return submitAbcHomework((AbcHomeworkResultEntity) objects[0], (int) objects[1]);
    }

    public Request2 submitAbcHomework(AbcHomeworkResultEntity homeworkEn, int subject) {
        Map<String, Object> params = new HashMap<>();
        params.put("op_path", "exercise.shomework.submithomeworkabcpk");
        params.put("type", homeworkEn.type);
        params.put("homework_id", homeworkEn.homework_id);
        params.put("book_id", homeworkEn.book_id);
        params.put("score", homeworkEn.score);//分数
        params.put("spend_time", homeworkEn.spend_time);//时间
        params.put("record_id", homeworkEn.record_id);//作业领取记录
        params.put("homework_item_type", homeworkEn.homework_item_type);
        // The caller's subject is not sent directly; AbcTimeHelper.mapSubjectType converts it into
        // the value sent as picture_book_type.
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subject));

        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }

}
