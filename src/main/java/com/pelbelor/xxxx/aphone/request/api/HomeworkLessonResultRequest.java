/*
 * Submits a read-aloud lesson result through postEdu and parses the reply into a
 * SubmitResultEntity. The per-sentence data in text.user_sentence_data is spread into four
 * parallel arrays of duration, score, audio URL and result JSON. Index i of each array describes
 * sentence i. The lesson-level fields are then copied from the ReadTextEntity, with the read count
 * forced to at least 1.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.recite.SubmitResultEntity;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 提交结果（跟读）
 */
public class HomeworkLessonResultRequest extends RequestFactory {

    @Override
    public Request2 createRequest(Object... params) {
        ReadTextEntity text = (ReadTextEntity) params[0];
        return submitHomeworkLessonResult(text);
    }

    /**
     * 提交结果（跟读）
     */
    public Request2 submitHomeworkLessonResult(ReadTextEntity text) {
        // All four arrays are sized from the same list, so they share length and order; an empty
        // sentence list sends four empty arrays.
        int[] audioSpanTimes = new int[text.user_sentence_data.size()];
        int[] sentenceScores = new int[text.user_sentence_data.size()];
        String[] audioUrls = new String[text.user_sentence_data.size()];
        String[] resultJsons = new String[text.user_sentence_data.size()];

        // Each sentence contributes only its last_* values, that is, its latest attempt.
        for (int i = 0; i < text.user_sentence_data.size(); i++) {
            audioSpanTimes[i] = text.user_sentence_data.get(i).last_audio_span_time;
            sentenceScores[i] = text.user_sentence_data.get(i).last_score;
            audioUrls[i] = text.user_sentence_data.get(i).last_audio_url;
            resultJsons[i] = text.user_sentence_data.get(i).last_yun_json;
        }
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("audio_span_times", audioSpanTimes);
        body.put("audio_urls", audioUrls);
        body.put("sentence_scores", sentenceScores);
        body.put("result_jsons", resultJsons);
        body.put("homework_id", text.homework_id);
        body.put("lesson_id", text.lesson_id);
        // A read count of zero or less is sent as 1, so 0 or -2 becomes 1 while 3 stays 3.
        body.put("read_count", text.now_read_times <= 0 ? 1 : text.now_read_times);
        body.put("spend_time", text.spend_time);
        body.put("star", text.star);
        body.put("total_score", text.score);
        body.put("homework_item_type", text.homework_item_type);
        body.put("op_path", "exercise.shomework.submithomeworklessonresult");
        TypeToken token = new TypeToken<SubmitResultEntity>() {};
        return new ReaderResult<>(token).postEdu(body);
    }
}
