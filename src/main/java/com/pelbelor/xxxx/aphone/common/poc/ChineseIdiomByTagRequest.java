/*
 * Requests one page of Chinese idioms filed under a tag and sub-tag, decoding the reply as a
 * ChineseCategoryUnderWordEntity.
 */
package com.pelbelor.xxxx.aphone.common.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.entity.ChineseCategoryUnderWordEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

import java.util.HashMap;

public class ChineseIdiomByTagRequest extends RequestFactory {
    /**
     * Paging values are sent as given with no range check, so page numbering and size limits are
     * left to the server.
     */
    public static Request2 build(String tag, String subTag, int pageNo, int pageSize) {
        HashMap<String, Object> req = new HashMap<>();
        req.put("tag", tag);
        req.put("sub_tag", subTag);
        req.put("page_no", pageNo);
        req.put("page_size", pageSize);
        req.put("op_path", "resource.dict.cn.getcnidiomlistbytag");
        TypeToken<ChineseCategoryUnderWordEntity> type = new TypeToken<ChineseCategoryUnderWordEntity>() {
        };
        return new ReaderResult<ChineseCategoryUnderWordEntity>(type).postEdu(req);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // Arguments must come in the order tag, sub-tag, page number, page size. The two ints must
        // be boxed Integers or the cast throws.
        return build((String) params[0], (String) params[1], (int) params[2], (int) params[3]);
    }
}
