/*
 * Loads a page of notebook papers. It reads paging, subject and sort order from a single
 * ReqPaperList argument and decodes the reply as a list of ReviewPaperItem.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ReqPaperList;
import com.pelbelor.xxxx.aphone.common.entity.ReviewPaperItem;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class NotebookPaperListRequest extends BaseRequest {
    @Override
    public Request2 create(Object... params) {
        // Field values are read when create runs, so later reassignments of req's fields do not
        // reach this request; a null req throws NullPointerException at the first field read.
        ReqPaperList req = (ReqPaperList) params[0];

        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("op_path", "exercise.notebookpaper.getnotebookpaperlist");
        requestParams.put("page_no", req.page_no);
        requestParams.put("page_size", req.page_size);
        requestParams.put("subject_id", req.subject_id);
        requestParams.put("order", req.order);
        // The variable is a raw TypeToken, but the anonymous subclass still records
        // List<ReviewPaperItem> for decoding.
        TypeToken typeToken = new TypeToken<List<ReviewPaperItem>>() {
        };
        return new ReaderResult<>(typeToken).postEdu(requestParams);
    }
}
