/*
 * Fetches study tool material for a learning item as a list of SearchWordEntity, then starts audio
 * downloads for the returned words once the reply arrives. getStudyToolMaterial builds the
 * request, attaches a result callback to it and returns it.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.SearchWordEntity;

import java.util.HashMap;
import java.util.List;

import app.words.WordAudioDownloader;
import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc 获取学习工具素材，并下载其中单词的音频
 */
public class StudyToolMaterialRequest extends BaseRequest {

    @Override
    public Request2 execute(Object... params) {
        return getStudyToolMaterial((String) params[0]);
    }

    private Request2 getStudyToolMaterial(String learnItemId){
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("cond", learnItemId);
        reqMap.put("op_path", "course.inner.getstudytoolmaterial");

        TypeToken<List<SearchWordEntity>> typeToken = new TypeToken<List<SearchWordEntity>>() {};
        ReaderResult<List<SearchWordEntity>> readerResult = new ReaderResult<>(typeToken);
        Request2 request = readerResult.postEdu(reqMap);
        // The callback is set on the request returned by postEdu before it is handed back, so it
        // is attached before the caller can run the request.
        request.setCallback(new Request2.ResultCallback() {
            @Override
            public void onResult(AbsResult result) {
                // Audio is fetched only for a non-null result. The cast assumes the result holds
                // the List<SearchWordEntity> declared by the TypeToken.
                if (result.getT() != null)
                    WordAudioDownloader.downloadSearchAudio((List<SearchWordEntity>) result.getT());
            }
        });
        return request;
    }
}
