/*
 * Submits lesson scores for a homework through postHomework. The lesson id list, the score list
 * and the finish flag go into the argument map as they are, and the reply is read as a plain
 * Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 注释： 提交Lesson成绩
 */
public class SubmitLessonResultRequest extends BaseRequest {

    public static Request2 submitLessonResult(int homeworkId, ArrayList<Integer> lessonIds, ArrayList<Integer> scores, int ifFinish) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("homework_id", homeworkId);
        args.put("lesson_ids", lessonIds);
        args.put("scores", scores);
        args.put("if_finish", ifFinish);
        args.put("op_path", "exercise.shomework.submitlessonresult");
        TypeToken<Object> typeToken = new TypeToken<Object>() {
        };
        ReaderResult<Object> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postHomework(args);
    }

    @Override
    public Request2 build(Object... params) {
        // The list casts are unchecked, so only the ArrayList type is verified here, not that the
        // elements are Integers.
        return submitLessonResult((int) params[0], (ArrayList<Integer>) params[1], (ArrayList<Integer>) params[2], (int) params[3]);
    }
}
