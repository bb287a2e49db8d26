/*
 * Submits an error type for an AI record together with the current English book's grade, volume
 * and exercise type, read from OwnApplicationLike.
 */
package com.pelbelor.xxxx.aphone.english.poc.ai;

import com.pelbelor.xxxx.aphone.OwnApplicationLike;
import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class SubmitAiErrorResultTwoRequest extends AddInterestTagRequest {

    @Override
    public Request2 buildRequest(Object... object) {
        HashMap<String, Object> params = new HashMap<>();
        // The first two arguments are sent uncast as record_id and error_type.
        params.put("record_id", object[0]);
        params.put("error_type", object[1]);

        final SubjectEnum subject = SubjectEnum.ENGLISH;
        // The English book is looked up three times, once for each field, and all three values
        // come from the book returned for the English subject id.
        int grade_id = OwnApplicationLike.getBook(subject.getSubjectId()).grade_id;
        int volume = OwnApplicationLike.getBook(subject.getSubjectId()).volume;
        int exercise_type = OwnApplicationLike.getBook(subject.getSubjectId()).exercise_type;
        // type is always 2 here, and the subject is always English whatever the caller passes.
        params.put("type", 2);
        params.put("grade", grade_id);
        params.put("volume", volume);
        params.put("exercise_type", exercise_type);
        params.put("subject_id", subject.getSubjectId());
        params.put("op_path", "zxf.aicorrect.submitaierrorresulttwo");
        return new ReaderResult<>().postEdu(params);
    }

}
