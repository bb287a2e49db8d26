/*
 * Fetches one page of favorited task videos for a subject and learning resource, decoded as a list
 * of RspAssignmentCollectVideoEntity and posted through postQK. create forwards four positional
 * Integer arguments to the static builder.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.RspAssignmentCollectVideoEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

public class TaskVideoFavoriteListRequest extends BaseRequest {
    public static Request2 getTaskVideoFavoriteRecordsList(int subject_id, int res_id, int page_no, int page_size) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("subject_id", subject_id);
        // The caller's res_id becomes learning_res_id, the same key SubmitTaskVideoFavoriteRequest
        // uses when it sets a favorite.
        params.put("learning_res_id", res_id);
        params.put("page_no", page_no);
        params.put("page_size", page_size);

        params.put("op_path", "taskvideo.taskvideofavorite.gettaskvideofavoriterecordslist");
        TypeToken<List<RspAssignmentCollectVideoEntity>> mTypeToken = new TypeToken<List<RspAssignmentCollectVideoEntity>>() {
        };
        return new ReaderResult<>(mTypeToken).postQK(params);
    }

    @Override
    public Request2 create(Object... params) {
        // Order is subject, resource, page number, page size.
        return getTaskVideoFavoriteRecordsList((int) params[0], (int) params[1], (int) params[2], (int) params[3]);
    }
}
