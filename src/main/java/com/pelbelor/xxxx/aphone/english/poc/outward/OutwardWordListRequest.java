/*
 * Fetches recite words for a set of word ids and starts their audio downloads once the list
 * arrives. fetchWordList goes through postHomework rather than postEdu and parses the reply into
 * ReciteWordEntity items. Its callback hands any non-null list to WordAudioDownloader.
 * createRequest takes the id array as its single argument.
 */
package com.pelbelor.xxxx.aphone.english.poc.outward;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import app.words.WordAudioDownloader;
import zhl.common.request.AbsResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

public class OutwardWordListRequest extends BaseRequest{

    public static Request2 fetchWordList(int[] word_ids){
        HashMap<String, Object> params = new HashMap<>();
        // The whole int array goes into the map under a single key rather than one entry per id.
        params.put("word_ids", word_ids);
        params.put("op_path", "course.extend.getwordlist");

        TypeToken typeToken = new TypeToken<List<ReciteWordEntity>>() {
        };
        ReaderResult creator = new ReaderResult<>(typeToken);
        Request2 request = creator.postHomework(params);
        request.setCallback(new Request2.Callback() {
            @Override
            public void onResult(AbsResult result) {
                // Only a null payload skips the download. getR is not consulted, so any non-null
                // list is passed on.
                if(result.getT() != null){
                    List<ReciteWordEntity> list = (List<ReciteWordEntity>) result.getT();
                    WordAudioDownloader.downloadReciteAudio(list);
                }
            }
        });
        return request;
    }

    @Override
    public Request2 createRequest(Object... args) {
        // args[0] must be an int[]. An Integer[] or a List throws ClassCastException.
        return fetchWordList((int[]) args[0]);
    }
}
