/*
 * Builds the request for the ABC member product of one category id. createRequest unboxes its
 * first argument and passes it to getAbcMemberProduct, which posts cid with if_buy fixed at 1
 * through postEdu and expects one AbcPayProductEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.english.entity.abctime.AbcPayProductEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequestApi;
import zhl.common.request.Request2;

/**
 * ABC会员类型商品
 */
public class AbcMemberProductRequest extends BaseRequestApi {
    @Override
    public Request2 createRequest(Object... params) {
        // The first argument must be a boxed Integer: null throws NullPointerException, and any
        // other type throws ClassCastException.
        return getAbcMemberProduct((int) params[0]);
    }

    public Request2 getAbcMemberProduct(int cid) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("cid", cid);
        params.put("if_buy", 1);
        params.put("op_path", "pay.abcproduct.getabcmemberproductbycid");
        TypeToken type = new TypeToken<AbcPayProductEntity>() {
        };
        return new ReaderResult<AbcPayProductEntity>(type).postEdu(params);
    }
}
