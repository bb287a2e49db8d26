/*
 * Builds the request for recitation words by id and chains an audio download onto it. The ids go
 * through postHomework, the reply is parsed as a list of ReciteWordEntity, and a result handler
 * passes that list to WordAudioDownloader. Callers get back the Request2 with the handler already
 * set.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

import java.util.HashMap;
import java.util.List;

import app.words.WordAudioDownloader;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 *获取背诵单词列表接口
 */

public class GetWordListRequest extends RequestFactory {
    public static Request2 getWordList(String[] wordIds) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("word_ids", wordIds);
        map.put("op_path", "exercise.shomework.getwordlist");
        TypeToken token = new TypeToken<List<ReciteWordEntity>>() {
        };
        Request2 request = new ReaderResult<List<ReciteWordEntity>>(token).postHomework(map);

        request.setResultHandler(new Request2.ResultHandler() {
            @Override
            public void handle(AbsResult response) {
                // When the parsed result is null, no download is started.
                if (response.getT() != null) {
                    WordAudioDownloader.downloadReciteAudioWithFlag((List<ReciteWordEntity>)response.getT(), true);
                }
            }
        });
        return request;
    }

    @Override
    public Request2 createRequest(Object... args) {
        // args[0] must be a String[]; a List of ids fails the cast.
        return getWordList((String[]) args[0]);
    }
}
