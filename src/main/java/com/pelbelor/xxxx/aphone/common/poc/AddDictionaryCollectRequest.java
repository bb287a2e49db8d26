/*
 * Builds the request that adds a word to the user's dictionary collection for a subject. The
 * static builder packs the word and subject into a parameter map and posts it through ReaderResult
 * with an untyped Object result. create adapts the generic argument array to that builder.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;

public class AddDictionaryCollectRequest extends BaseRequest {
    public static Request2 addDictionaryCollect(String keyword, int subjectId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("word_id", keyword);
        params.put("subject_id", subjectId);
        params.put("op_path", "collect.dictionary.addcollect");
        TypeToken typeToken = new TypeToken<Object>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }

    @Override
    public Request2 create(Object... params) {
        // Expects a String and then an Integer; a boxed Long in the second slot throws
        // ClassCastException, and a null there throws NullPointerException on unboxing.
        return addDictionaryCollect((String) params[0], (int) params[1]);
    }
}
