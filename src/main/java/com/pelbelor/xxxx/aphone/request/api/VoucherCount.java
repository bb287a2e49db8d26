/*
 * Builds the request, posted with postPay, for the count of the user's discount vouchers; the
 * reply is left as an untyped Object.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * Description :获取优惠券数量
 */
public class VoucherCount extends BaseRequest {

    public static Request2 getVoucherCount() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("op_path", "pay.voucher.getmydiscountvouchercount");
        TypeToken type = new TypeToken<Object>() {
        };
        return new ReaderResult<Object>(type)
                .postPay(params);
    }

    @Override
    public Request2<Object> create(Object... args) {
        // Arguments are ignored; each call builds a new request with only the op_path.
        return getVoucherCount();
    }
}
