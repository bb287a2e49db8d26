/*
 * Requests the word list for a set of material ids. When a word list comes back, it starts
 * downloading recitation audio for those words.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.words.WordAudioDownloader;
import zhl.common.request.AbsResult;
import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class BookWordListRequest extends RequestFactory {
    @Override
    public ApiRequest createRequest(Object... params) {
        return buildBookWordListRequest((Object[]) params[0]);
    }

    public ApiRequest buildBookWordListRequest(Object[] resourceIds) {
        HashMap<String, Object> data = new HashMap<>();
        // Ids may arrive as strings or integers. For a String[] each element is parsed, so {"12",
        // "7"} becomes [12, 7], and a non-numeric string throws NumberFormatException.
        Integer[] realResourceIds = new Integer[resourceIds.length];
        if (resourceIds instanceof String[]) {
            for (int i = 0; i < resourceIds.length; i++) {
                realResourceIds[i] = Integer.parseInt(((String[]) resourceIds)[i]);
            }
        } else {
            // Any other array must really be an Integer[], or this throws ClassCastException; an
            // Object[] holding Integers still fails. In this branch the array allocated above is
            // replaced.
            realResourceIds = (Integer[]) resourceIds;
        }
        data.put("material_ids", realResourceIds);
        data.put("op_path", "course.inner.getbookwordlist");

        ReaderResult<ArrayList<ReciteWordEntity>> readerResult = new ReaderResult(new TypeToken<ArrayList<ReciteWordEntity>>() {
        });
        ApiRequest resultI = (ApiRequest) readerResult.postEdu(data);
        resultI.setResultHandler(new ApiRequest.ResultHandler() {
            @Override
            public void handleResult(AbsResult result) {
                // Runs on any result with a body, not only on success, and passes true as the
                // downloader's flag.
                if (result.getT() != null) {
                    WordAudioDownloader.downloadReciteAudioWithFlag((List) result.getT(), true);
                }
            }
        });
        return resultI;
    }
}
