/*
 * Reports the learning state of one book module, copying catalog, book, module, subject and state
 * from a SubmitSyncModelStudyRecordEntity and reading the reply as plain Object. create takes that
 * entity as its only argument and hands it to the static builder.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.SubmitSyncModelStudyRecordEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class SubmitModelStudyStatusRequest extends BaseRequest {
    public static final int LEARN_STATE_0 = 0;
    public static final int LEARN_STATE_1 = 1;
    public static final int LEARN_STATE_2 = 2;

    /**
     * Fields are read once, when the request is built; a null entity throws NullPointerException
     * at the first field access.
     */
    public static Request2 submitModelStudyStatus(SubmitSyncModelStudyRecordEntity req) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("catalog_id", req.catalog_id);
        params.put("book_id", req.book_id);
        params.put("learn_state", req.learn_state);
        // The entity's model_id field is sent under the key module_id.
        params.put("module_id", req.model_id);
        params.put("subject_id", req.subject_id);
        params.put("op_path", "resource.book.submitbookmodelstudystatus");
        TypeToken typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }

    @Override
    public Request2 create(Object... params) {
        return submitModelStudyStatus((SubmitSyncModelStudyRecordEntity) params[0]);
    }
}
