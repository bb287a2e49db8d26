/*
 * Requests the book configuration for a subject, grade and volume and reads the reply as a list of
 * HywBookExerciseEntity. build only unpacks its three arguments and forwards them to the static
 * getBookGradeVolumeConfig, which callers can also use directly, and which posts through
 * postPublic.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.HywBookExerciseEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class BookGradeVolumeConfigRequest2 extends BaseRequest {

    public static Request2 getBookGradeVolumeConfig(int subjectId, int gradeId, int volume) {
        Request2 request = null;
        HashMap<String, Object> params = new HashMap<>();
        params.put("op_path", "resource.book.getbookgradevolumeconfigv4");
        params.put("subject_id", subjectId);
        params.put("grade_id", gradeId);
        params.put("volume", volume);
        TypeToken<List<HywBookExerciseEntity>> typeToken = new TypeToken<List<HywBookExerciseEntity>>() {
        };
        ReaderResult<List<HywBookExerciseEntity>> readerResult = new ReaderResult<>(typeToken);
        request = readerResult.postPublic(params);
        return request;
    }

    @Override
    public Request2 build(Object... args) {
        // Each argument must be a boxed Integer, since casting an Object to int unboxes it; a Long
        // or a null throws here.
        return getBookGradeVolumeConfig((int) args[0], (int) args[1], (int) args[2]);
    }
}
