/*
 * Fetches one page of finished homework through postHomework, using a fixed page size and
 * returning a list of HomeworkInfoEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.HomeworkInfoEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.ApiRequest;
import zhl.common.request.RequestFactory;

public class FinishedHomeworkListRequest extends RequestFactory {

    /**
     * Public, so code outside this class can read the same page size the request sends.
     */
    public final static int PAGE_SIZE = 15;

    @Override
    public ApiRequest createRequest(Object... params) {
        return buildFinishedHomeworkListRequest((int) params[0]);
    }


    public static ApiRequest buildFinishedHomeworkListRequest(int pageNo) {
        HashMap<String, Object> data = new HashMap<>();
        // pageNo is sent unchanged; its range is not checked here.
        data.put("page_no", pageNo);
        data.put("page_size", PAGE_SIZE);
        data.put("op_path", "exercise.shomework.getnewhomeworkfinishedlist");

        ReaderResult<List<HomeworkInfoEntity>> readerResult = new ReaderResult(new TypeToken<List<HomeworkInfoEntity>>() {
        });
        return (ApiRequest) readerResult.postHomework(data);
    }
}
