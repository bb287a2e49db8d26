/*
 * Fetches the Rj book products as a List of RjBookEntity; build posts only the operation path
 * through postEdu.
 */
package com.pelbelor.xxxx.aphone.personal.poc;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.personal.entity.RjBookEntity;
import com.pelbelor.xxxx.aphone.request.api.ReaderResult;
import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

import java.util.HashMap;
import java.util.List;

/**
 * 获取人教书籍商品
 */
public class GetRjBookProductRequest extends BaseRequest {

    /**
     * Not static, so callers need an instance; the request carries no parameters beyond op_path.
     */
    public Request2 build(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("op_path", "pay.rjbook.getrjbookproduct");

        TypeToken<List<RjBookEntity>> type = new TypeToken<List<RjBookEntity>>(){
        };
        return new ReaderResult<>(type).postEdu(map);
    }

    @Override
    public Request2 createRequest(Object... objects) {
        // Passed arguments are ignored.
        return build();
    }
}
