/*
 * Builds the submission of a read-aloud result. submitReadText flattens the entity's per-sentence
 * data into four parallel arrays, adds the entity's lesson-level fields and posts the map through
 * postEdu with an untyped result. createRequest passes args[0] as the ReadTextEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 提交跟读结果
 */

public class SubmitReadTextRequest extends RequestFactory {
    @Override
    public Request2 createRequest(Object... args) {
        return submitReadText((ReadTextEntity) args[0]);
    }

    public Request2 submitReadText(ReadTextEntity entity) {
        HashMap<String, Object> map = new HashMap<>();
        // The four arrays all have the sentence count as their length, so index i refers to the
        // same sentence in each. An empty list gives four empty arrays, and a null list throws
        // NullPointerException.
        int[] audio_span_times = new int[entity.user_sentence_data.size()];
        String[] audio_urls = new String[entity.user_sentence_data.size()];
        String[] result_jsons = new String[entity.user_sentence_data.size()];
        int[] sentence_scores = new int[entity.user_sentence_data.size()];
        // Each sentence's last attempt is copied. For example, two sentences scored 80 and 95 give
        // sentence_scores [80, 95], alongside their two durations, URLs and result JSON strings.
        for (int i = 0; i < entity.user_sentence_data.size(); i++) {
            audio_span_times[i] = entity.user_sentence_data.get(i).last_audio_span_time;
            audio_urls[i] = entity.user_sentence_data.get(i).last_audio_url;
            result_jsons[i] = entity.user_sentence_data.get(i).last_yun_json;
            sentence_scores[i] = entity.user_sentence_data.get(i).last_score;
        }
        map.put("op_path", "exercise.shomework.submitnewhomeworklessonresult");
        map.put("audio_span_times", audio_span_times);//音频长度
        map.put("audio_urls", audio_urls);//音频地址
        map.put("sentence_scores", sentence_scores);//单句得分
        map.put("homework_id", entity.homework_id);
        map.put("lesson_id", entity.lesson_id);
        map.put("result_jsons", result_jsons);
        // The total score comes straight from the entity; nothing here sums the sentence scores or
        // checks them against it.
        map.put("total_score", entity.score);
        map.put("spend_time", entity.spend_time);
        map.put("star", entity.star);
        // The entity's read_type is sent under the key type.
        map.put("type", entity.read_type);
        TypeToken token = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(token).postEdu(map);
    }
}
