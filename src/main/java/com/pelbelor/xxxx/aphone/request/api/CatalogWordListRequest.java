/*
 * Fetches the word list of one catalog through postEdu, typed as List<ReciteWordEntity>. When a
 * reply arrives, it also hands the words to WordAudioDownloader.downloadReciteAudio.
 */
package com.pelbelor.xxxx.aphone.request.api;

import app.words.WordAudioDownloader;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsRequest;
import zhl.common.request.AbsResult;
import zhl.common.request.Request2;

public class CatalogWordListRequest extends AbsRequest {

    @Override
    public Request2 create(Object... params) {
        return fetchWordList((int) params[0]);
    }

    private Request2 fetchWordList(int catalog_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("catalog_id", catalog_id);
        params.put("op_path", "course.inner.getwordlistbycatalogid");

        TypeToken<List<ReciteWordEntity>> type = new TypeToken<List<ReciteWordEntity>>() {
        };

        Request2 request = new ReaderResult(type).postEdu(params);
        // The callback is attached here, so every caller of create gets the audio hand-off. It
        // skips a null result body, and the unchecked cast relies on the TypeToken above producing
        // ReciteWordEntity elements.
        request.setCallback(new Request2.Callback() {
            @Override
            public void onResult(AbsResult result) {
                if (result.getT() != null) {
                    WordAudioDownloader.downloadReciteAudio((List<ReciteWordEntity>) result.getT());
                }
            }
        });
        return request;
    }
}
