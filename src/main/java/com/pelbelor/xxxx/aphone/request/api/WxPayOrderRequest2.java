/*
 * Places a WeChat pay order. getWxPayOrder copies the charge fields from a RechargeReqParam, adds
 * plateform fixed at 1, posts through postPay and reads the reply as a WXPayEntity. build turns
 * its raw arguments into that parameter object with RechargeReqParam.of before the call.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeUtil;
import com.pelbelor.xxxx.aphone.entity.WXPayEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * 注释：微信支付下单
 */

public class WxPayOrderRequest2 extends BaseRequest {

    public static Request2 getWxPayOrder(RechargeUtil.RechargeReqParam req) {
        // req must not be null; its nine fields are copied into the map as they are, with no
        // checks.
        HashMap<String, Object> args = new HashMap<>();
        args.put("channel_id", req.channel_id);
        args.put("type", req.type);
        args.put("other_monery", req.other_monery);
        args.put("product_id", req.product_id);
        args.put("or_member_type", req.or_member_type);
        args.put("benefit_uid", req.benefit_uid);
        args.put("voucher_id", req.voucher_id);
        args.put("ifuse_remain_money", req.ifuse_remain_money);
        args.put("remark", req.remark);
        args.put("plateform", 1);
        args.put("op_path", "pay.purchase.getwxpayorder");
        TypeToken<WXPayEntity> typeToken = new TypeToken<WXPayEntity>() {
        };
        ReaderResult<WXPayEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postPay(args);
    }

    @Override
    public Request2 build(Object... params) {
        return getWxPayOrder(RechargeUtil.RechargeReqParam.of(params));
    }
}
