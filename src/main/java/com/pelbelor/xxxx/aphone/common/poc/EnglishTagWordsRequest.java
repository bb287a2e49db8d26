/*
 * Requests one page of English words filed under a tag, decoded as an EnglishCategoryWordsEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.EnglishCategoryWordsEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class EnglishTagWordsRequest extends RequestFactory {
    /**
     * tag, page_no and page_size are sent as given. A null tag goes into the map as a null value,
     * since HashMap accepts nulls.
     */
    public static Request2 build(String tag, int pageNo, int pageSize) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("tag", tag);
        req.put("page_no", pageNo);
        req.put("page_size", pageSize);
        req.put("op_path", "resource.dict.en.gettagdetails");
        TypeToken<EnglishCategoryWordsEntity> type = new TypeToken<EnglishCategoryWordsEntity>() {
        };
        return new ReaderResult<EnglishCategoryWordsEntity>(type).postEdu(req);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Argument order is tag, page number, page size, with the two ints as boxed Integers.
        return build((String) params[0], (int) params[1], (int) params[2]);
    }
}
