/*
 * Fetches one page of favorited books for a subject and type, decoded as a list of
 * RspAssignmentCollectBookEntity and posted through postQK rather than postEdu. page_no and
 * page_size go to the server exactly as given, with no bounds check.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.RspAssignmentCollectBookEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class CollectBookFavoriteListRequest extends BaseRequest {
    public static Request2 getCollectBookFavoriteList(int subject_id, int type, int page_no, int page_size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subject_id", subject_id);
        params.put("type", type);
        params.put("page_no", page_no);
        params.put("page_size", page_size);
        params.put("op_path", "taskvideo.taskvideofavorite.getfavoriterecordslist");
        // The anonymous subclass is how Gson's TypeToken keeps the List element type that erasure
        // would otherwise drop; List.class alone would lose RspAssignmentCollectBookEntity.
        TypeToken<List<RspAssignmentCollectBookEntity>> mTypeToken = new TypeToken<List<RspAssignmentCollectBookEntity>>() {
        };
        return new ReaderResult<>(mTypeToken).postQK(params);
    }

    @Override
    public Request2 create(Object... params) {
        // Order is subject, type, page number, page size, and all four must be boxed Integers.
        return getCollectBookFavoriteList((int) params[0], (int) params[1], (int) params[2], (int) params[3]);
    }
}
