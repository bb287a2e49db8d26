/*
 * Builds the request for the word lists of a set of textbooks and word catalogs, sent through
 * postEdu and parsed as a list of ReciteWordEntity. Before the request is returned, a result
 * listener is attached that hands the parsed words to WordAudioDownloader. As a result, every
 * successful fetch made this way also starts the audio downloads for those words.
 */
package com.pelbelor.xxxx.aphone.request.api;

import app.words.WordAudioDownloader;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ReciteWordEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取一组教材对应的单词列表
 */
public class BookWordListRequest2 extends RequestFactory {

    public static Request2 getBookWordList(List<Integer> bookIds, List<Integer> wordCatalogIds, boolean flag) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("material_ids", bookIds);
        body.put("words_catalog_ids", wordCatalogIds);
        body.put("op_path", "course.inner.getbookwordlist");
        TypeToken<List<ReciteWordEntity>> token = new TypeToken<List<ReciteWordEntity>>() {};
        Request2 request = new ReaderResult<List<ReciteWordEntity>>(token).postEdu(body);
        // The listener is attached here, before the request is returned, so the audio download
        // runs for each result however the caller dispatches the request.
        request.setOnResultListener(new Request2.OnResultListener() {
            @Override
            public void onResult(AbsResult response) {
                List<ReciteWordEntity> data = (List<ReciteWordEntity>) response.getT();
                if (data != null) {
                    // A null result skips the download, so a missing list never reaches the
                    // downloader; an empty list is still passed on.
                    WordAudioDownloader.downloadReciteAudioWithFlag(data, flag);
                }
            }
        });
        return request;
    }

    @Override
    public Request2 createRequest(Object... params) {
        List<Integer> bookIds = (List<Integer>) params[0];
        List<Integer> wordCatalogIds = (List<Integer>) params[1];
        // params must be two Integer lists and then a Boolean, in that order; the boolean is
        // forwarded unchanged as the downloader's flag.
        boolean flag = (boolean)params[2];
        return getBookWordList(bookIds, wordCatalogIds, flag);
    }
}
