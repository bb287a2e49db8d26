/*
 * Submits a whole oral test result for one module and lesson through ReaderResult.postEdu and
 * decodes the response as a plain Object. The audio URLs, span times and result JSON arrive as
 * ready-made Strings and go into the map unchanged, so any joining or encoding happens before this
 * call.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

public class SubmitOralTestResultRequest extends RequestFactory {

    public static Request2 buildRequest(int module_id, int lesson_id, String audio_urls, String audio_span_times, int difficulty_degree,
                                         String result_jsons, int score, int star){
        HashMap<String, Object> params = new HashMap<>();
        params.put("audio_span_times",audio_span_times);
        params.put("audio_urls",audio_urls);
        params.put("difficulty_degree",difficulty_degree);
        params.put("lesson_id",lesson_id);
        params.put("module_id",module_id);
        params.put("result_jsons",result_jsons);
        params.put("score",score);
        params.put("star",star);
        params.put("op_path","course.inner.submitmodulewholeoraltestresult");

        TypeToken<Object> tt = new TypeToken<Object>() {
        };
        Request2 request2 = new ReaderResult<>(tt).postEdu(params);

        return request2;
    }

    @Override
    public Request2 createRequest(Object... args) {
        // There are eight positional arguments: module id, lesson id, audio URLs, span times,
        // difficulty, result JSON, score and star. The ints must be boxed Integers and the others
        // Strings, or the casts throw ClassCastException.
        int module_id = (int) args[0];
        int lesson_id = (int) args[1];

        String audio_urls = (String) args[2];
        String audio_span_times = (String) args[3];
        int difficulty_degree = (int) args[4];
        String result_jsons = (String) args[5];
        int score = (int) args[6];
        int star = (int) args[7];
        return buildRequest(module_id, lesson_id, audio_urls, audio_span_times, difficulty_degree, result_jsons, score, star);
    }
}
