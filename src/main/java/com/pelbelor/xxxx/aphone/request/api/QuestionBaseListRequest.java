/*
 * Requests basic info for a batch of questions named by material and source ids, with source_type
 * fixed at 1. The reply is posted through postQK and read as a list of QInfoEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.question.QInfoEntity;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 获取题目基本信息列表
 */
public class QuestionBaseListRequest extends BaseRequest {

    @Override
    public Request2 build(Object... params) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("material_ids", params[0]);
        args.put("source_ids", params[1]);
        args.put("source_type", 1);
        // The subject comes from a third argument only when exactly three are passed; two
        // arguments, or any count other than three, send the English subject id.
        if (params.length == 3) {
            args.put("subject_id", params[2]);
        } else {
            args.put("subject_id", SubjectEnum.ENGLISH.getSubjectId());
        }
        args.put("op_path", "study.knowledge.getquestionbaselistbyguids");
        TypeToken<List<QInfoEntity>> typeToken = new TypeToken<List<QInfoEntity>>() {
        };
        ReaderResult<List<QInfoEntity>> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postQK(args);
    }
}
