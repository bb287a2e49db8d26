/*
 * Builds a WeChat Pay order request from a RechargeReqParam, sent through postPay and parsed into
 * a WXPayEntity. The body copies the nine recharge fields unchanged and adds plateform 1. It
 * matches the UnionPay order body except for its op_path.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeUtil;
import com.pelbelor.xxxx.aphone.entity.WXPayEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 微信
 */

public class WxPayOrderRequest extends RequestFactory {

    public static Request2 getWxPayOrder(RechargeUtil.RechargeReqParam param) {
        HashMap<String, Object> body = new HashMap<String, Object>();
        // Every field comes straight from param, so the caller must fill them all before building
        // the request; a null param fails here.
        body.put("channel_id", param.channel_id);
        body.put("type", param.type);
        body.put("other_monery", param.other_monery);
        body.put("product_id", param.product_id);
        body.put("or_member_type", param.or_member_type);
        body.put("benefit_uid", param.benefit_uid);
        body.put("voucher_id", param.voucher_id);
        body.put("ifuse_remain_money", param.ifuse_remain_money);
        body.put("remark", param.remark);
        // plateform is the constant 1 on every order built here.
        body.put("plateform", 1);
        body.put("op_path", "pay.purchase.getwxpayorder");
        TypeToken<WXPayEntity> token = new TypeToken<WXPayEntity>() {};
        return new ReaderResult<WXPayEntity>(token).postPay(body);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // params[0] must be a RechargeUtil.RechargeReqParam.
        RechargeUtil.RechargeReqParam param = (RechargeUtil.RechargeReqParam) params[0];
        return getWxPayOrder(param);
    }
}
