/*
 * Submits an ABC sentence-reading result the same way as the quiz submitter: the entity's fields,
 * the mapped book type and op_path go into one map, which is posted through postEdu.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.pelbelor.xxxx.aphone.english.entity.abctime.ABCTimeReadResultEntity;
import com.pelbelor.xxxx.aphone.util.abctime.AbcTimeHelper;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

public class AbcReadResultSubmitRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        // objects[1] must be a boxed Integer; a Long or a null there throws before any map is
        // built.
        return submitReadResult((ABCTimeReadResultEntity) objects[0], (int) objects[1]);
    }

    public Request2 submitReadResult(ABCTimeReadResultEntity resultEntity, int subject_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("book_id", resultEntity.book_id);
        params.put("homework_id", resultEntity.homework_id);
        params.put("homework_item_type", resultEntity.homework_item_type);
        params.put("score", resultEntity.score);
        params.put("sentence_result", resultEntity.sentence_result);
        params.put("spend_time", resultEntity.spend_time);
        params.put("type", resultEntity.type);
        // The caller's subject type is not sent as is; it is converted by
        // AbcTimeHelper.mapSubjectType first.
        params.put("picture_book_type", AbcTimeHelper.mapSubjectType(subject_type));

        params.put("op_path", "exercise.shomework.submithomeworkabcsentence");

        Request2 request = new ReaderResult(Object.class).postEdu(params);
        return request;
    }

}
