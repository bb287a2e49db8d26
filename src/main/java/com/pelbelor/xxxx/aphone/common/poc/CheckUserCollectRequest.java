/*
 * Asks whether a dictionary word is already collected for a subject, sending the same word_id and
 * subject_id pair as the add and delete requests and decoding the reply as CollectStatusEntity.
 * create unpacks positional arguments into the static builder.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.pelbelor.xxxx.aphone.common.entity.CollectStatusEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class CheckUserCollectRequest extends BaseRequest {
    public static Request2 checkUserCollect(String keyword, int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("word_id", keyword);
        params.put("subject_id", subjectId);
        params.put("op_path", "collect.dictionary.checkusercollect");
        return new ReaderResult<>(CollectStatusEntity.class).postEdu(params);
    }

    @Override
    public Request2 create(Object... params) {
        // params[0] must be a String and params[1] an Integer; a null second argument throws
        // NullPointerException when unboxed.
        return checkUserCollect((String) params[0], (int) params[1]);
    }
}
