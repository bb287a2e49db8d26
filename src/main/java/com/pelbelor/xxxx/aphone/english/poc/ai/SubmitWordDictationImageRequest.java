/*
 * Submits a word dictation image with its size, URL and expected answer, giving ReaderResult a
 * plain Object as the reply type.
 */
package com.pelbelor.xxxx.aphone.english.poc.ai;

import com.pelbelor.xxxx.aphone.entity.SubjectEnum;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class SubmitWordDictationImageRequest extends AddInterestTagRequest {

    @Override
    public Request2 buildRequest(Object... object) {
        // Arguments in order: height, width, URL and correct answer, all uncast, then Integer
        // subject id and Integer type.
        return submitWordDictationImage(object[0], object[1], object[2], object[3], (int) object[4], (int) object[5]);
    }

    public Request2 submitWordDictationImage(Object imageHeight, Object imageWidth, Object imageUrl, Object correctAnswer, int subjectId, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("image_height", imageHeight);
        params.put("image_width", imageWidth);
        params.put("image_url", imageUrl);
        // For the math subject, the given correct answer is dropped and an empty string is sent;
        // every other subject sends correctAnswer as passed, even if it is null.
        if (subjectId == SubjectEnum.MATH.getSubjectId()) {
            params.put("correct_answer", "");
        } else {
            params.put("correct_answer", correctAnswer);
        }
        params.put("subject_id", subjectId);
        params.put("type", type);
        params.put("op_path", "zxf.checkworddictation.submitimage");
        return new ReaderResult<>(Object.class).postEdu(params);
    }
}
