/*
 * Builds the request that adds one dictation word to the user's collection. The word and its
 * textbook context are copied from a parameter entity into a flat map and posted, and no typed
 * result is expected.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.LWAddCollectParamsEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description : 添加我的收藏
 */
public class AddCollect extends BaseRequest {

    /**
     * Every field of the entity is copied as is, so a null field becomes a null map value. The
     * entity itself must be non-null.
     */
    public static Request2 addCollect(LWAddCollectParamsEntity lwAddCollectParamsEntity) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("grade", lwAddCollectParamsEntity.grade);//grade
        params.put("volume", lwAddCollectParamsEntity.volume);//volume 上下册
        params.put("subject_id", lwAddCollectParamsEntity.subject_id);//subject_id
        params.put("resource_id", lwAddCollectParamsEntity.resource_id);//resource_id
        params.put("word_id", lwAddCollectParamsEntity.word_id);//word_id 单词ID
        params.put("word_name", lwAddCollectParamsEntity.word_name);//word_name 单词内容
        params.put("audio_url", lwAddCollectParamsEntity.audio_url);//audio_url 单词音频地址
        params.put("op_path", "collect.dictation.addcollect");
        TypeToken type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type)
                .postEdu(params);
    }

    /**
     * Expects the entity as the first argument; any other type fails the cast.
     */
    @Override
    public Request2<Object> create(Object... args) {
        return addCollect((LWAddCollectParamsEntity) args[0]);
    }
}
