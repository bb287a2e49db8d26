/*
 * Fetches the member products as a list of ProductMemberEntity through postPay. It needs no
 * arguments, so create ignores any it is given.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ProductMemberEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

public class MemberProductRequest extends AbsRequest {

    @Override
    public Request2 create(Object... objects) {
        return fetchMemberProducts();
    }

    public static Request2 fetchMemberProducts() {
        HashMap<String, Object> params = new HashMap<>();
        // Unlike the other requests here, the operation name is stored under the key op rather
        // than op_path.
        params.put("op", "product.getmemberproduct");

        TypeToken<List<ProductMemberEntity>> type = new TypeToken<List<ProductMemberEntity>>() {
        };

        Request2 request = new ReaderResult(type).postPay(params);
        return request;
    }
}
