/*
 * Submits an uploaded image's size and URL for AI correction in a subject and parses the reply as
 * AiUploadEntity.
 */
package com.pelbelor.xxxx.aphone.english.poc.ai;

import com.pelbelor.xxxx.aphone.english.entity.ai.AiUploadEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class SubmitAiImageRequest extends AddInterestTagRequest {
    @Override
    public Request2 buildRequest(Object... object) {
        // Arguments in order: height, width and URL, passed through uncast, then Integer subject
        // id and Integer type. A null or non-Integer value in either of the last two fails the
        // cast or unboxing.
        return submitImage(object[0], object[1], object[2], (int) object[3], (int) object[4]);
    }

    public Request2 submitImage(Object imageHeight, Object imageWidth, Object imageUrl, int subjectId, int type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("image_height", imageHeight);
        params.put("image_width", imageWidth);
        params.put("image_url", imageUrl);
        params.put("subject_id", subjectId);
        params.put("type", type);
        params.put("op_path", "zxf.aicorrect.submitaiimage");
        return new ReaderResult<>(AiUploadEntity.class).postEdu(params);
    }
}
