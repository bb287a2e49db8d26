/*
 * Builds the garden image request from a section id and a subject id and parses the response as a
 * list of ImageInfo, sent through postChinese.
 */
package com.pelbelor.xxxx.aphone.chinese.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.chinese.entity.ImageInfo;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AddInterestTagRequest;
import zhl.common.request.Request2;

public class GardenImageRequest extends AddInterestTagRequest {

    @Override
    public Request2 buildRequest(Object... args) {
        HashMap<String, Object> params = new HashMap<>();
        // args[0] becomes se_id and args[1] subject_id, both uncast, so any object type is passed
        // on as it is.
        params.put("se_id", args[0]);
        params.put("subject_id", args[1]);
        params.put("op_path", "cn.book.getcngarden");
        TypeToken<List<ImageInfo>> tt = new TypeToken<List<ImageInfo>>() {
        };
        return new ReaderResult<>(tt).postChinese(params);
    }
}
