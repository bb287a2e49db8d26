/*
 * Builds a UnionPay recharge order request from a RechargeReqParam and sends it through postPay,
 * parsing the reply into a UnionPayEntity. The body copies the same nine recharge fields as the
 * WeChat order and entrust requests in this document, adds a fixed plateform value, and differs
 * from them only in op_path and result type.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeUtil;
import com.pelbelor.xxxx.aphone.entity.UnionPayEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 银联充值
 */
public class UnionPayOrderRequest2 extends RequestFactory {

    public static Request2 getUnionPayOrder(RechargeUtil.RechargeReqParam param) {
        HashMap<String, Object> body = new HashMap<>();
        // Each field is copied from param unchanged, so a null param fails on this first read.
        body.put("channel_id", param.channel_id);
        body.put("type", param.type);
        body.put("other_monery", param.other_monery);
        body.put("product_id", param.product_id);
        body.put("or_member_type", param.or_member_type);
        body.put("benefit_uid", param.benefit_uid);
        body.put("voucher_id", param.voucher_id);
        body.put("ifuse_remain_money", param.ifuse_remain_money);
        body.put("remark", param.remark);
        // plateform is sent as the constant 1 for every order built here.
        body.put("plateform", 1);
        body.put("op_path", "pay.purchase.getupmporder");
        TypeToken<UnionPayEntity> token = new TypeToken<UnionPayEntity>() {};
        return new ReaderResult<UnionPayEntity>(token).postPay(body);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // params[0] must be a RechargeUtil.RechargeReqParam.
        RechargeUtil.RechargeReqParam param = (RechargeUtil.RechargeReqParam) params[0];
        return getUnionPayOrder(param);
    }
}
