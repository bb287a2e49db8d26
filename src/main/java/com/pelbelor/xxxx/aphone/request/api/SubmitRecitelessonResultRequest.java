/*
 * Submits a recitation homework result through postEdu. Each sentence's last recording is
 * flattened into three parallel arrays, and homework, lesson, time, star and score fields are
 * added before posting.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReadTextEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 描述：提交诵读成绩
 */
public class SubmitRecitelessonResultRequest extends BaseRequest {

    @Override
    public Request2 buildRequest(Object... args) {
        // args[0] must be a non-null ReadTextEntity whose user_sentence_data is non-null.
        return buildRecitelessonRequest((ReadTextEntity)args[0]);
    }

    public Request2 buildRecitelessonRequest(ReadTextEntity entity){

        // All three arrays share the size of user_sentence_data, and slot i of each comes from
        // sentence i, so duration, URL and scoring JSON stay aligned by index. An empty list sends
        // three empty arrays.
        int[]audio_span_times=new int[entity.user_sentence_data.size()];
        String[]audio_urls=new String[entity.user_sentence_data.size()];
        String[] result_jsons = new String[entity.user_sentence_data.size()];
        for(int i=0;i<entity.user_sentence_data.size();i++){
            audio_span_times[i]=entity.user_sentence_data.get(i).last_audio_span_time;
            audio_urls[i]=entity.user_sentence_data.get(i).last_audio_url;
            result_jsons[i]=entity.user_sentence_data.get(i).last_yun_json;
        }

        HashMap<String, Object> jo = new HashMap<>();
        jo.put("audio_span_times", audio_span_times);//上传所有的录音文件时长数据,注意顺序依照句子的顺序
        jo.put("audio_urls",audio_urls);//上传所有的录音文件oss地址,注意顺序依照句子的顺序
        jo.put("result_jsons", result_jsons);//上传评分云的json数据,注意顺序依照句子的顺序
        jo.put("homework_id", entity.homework_id);
        jo.put("lesson_id", entity.lesson_id);
        jo.put("spend_time", entity.spend_time);//作业最终耗时
        jo.put("star", entity.star);
        // total_score is taken from entity.score, while spend_time and star are copied unchanged.
        jo.put("total_score", entity.score);
        jo.put("op_path", "exercise.shomework.submitnewhomeworkrecitelessonresult");
        TypeToken resultType = new TypeToken<Object>() {
        };
        Request2 mRequest = new ReaderResult(resultType).postEdu(jo);
        return mRequest;
    }
}
