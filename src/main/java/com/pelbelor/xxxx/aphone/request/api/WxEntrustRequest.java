/*
 * Requests the data for a WeChat contract signing. getWxEntrustInfo copies channel, type, product
 * and contract code from a RechargeReqParam, posts through postEdu and reads a WxEntrustResult.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeUtil;
import com.pelbelor.xxxx.aphone.entity.WxEntrustResult;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 注释： 微信签约
 */

public class WxEntrustRequest extends BaseRequest {

    public static Request2 getWxEntrustInfo(RechargeUtil.RechargeReqParam req) {
        HashMap<String, Object> args = new HashMap<>();
        args.put("channel_id", req.channel_id);
        args.put("type", req.type);
        args.put("product_id", req.product_id);
        args.put("contract_code", req.contract_code);
        args.put("op_path", "pay.purchase.getwxentrustinfo");
        TypeToken<WxEntrustResult> typeToken = new TypeToken<WxEntrustResult>() {
        };
        ReaderResult<WxEntrustResult> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postEdu(args);
    }

    @Override
    public Request2 build(Object... params) {
        // params[0] must already be a RechargeReqParam; unlike the pay order request, no
        // conversion from raw arguments happens here.
        return getWxEntrustInfo((RechargeUtil.RechargeReqParam) params[0]);
    }
}
