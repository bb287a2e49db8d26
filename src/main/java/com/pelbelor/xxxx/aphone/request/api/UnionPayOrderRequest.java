/*
 * Requests a UnionPay order for a recharge, read as a UnionPayEntity. execute turns its arguments
 * into a RechargeReqParam, and getUnionPayOrder copies that object's fields into the map and posts
 * it with postPay.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeUtil;
import com.pelbelor.xxxx.aphone.entity.UnionPayEntity;

import java.util.HashMap;

import zhl.common.request.BaseRequest;
import zhl.common.request.Request2;

/**
 * @desc  获取银联支付订单
 */
public class UnionPayOrderRequest extends BaseRequest {
    @Override
    public Request2 execute(Object... params) {
        // params: a RechargeUtil.RechargeReqParam, or the channel screen's type, channel, product,
        // amount.
        return getUnionPayOrder(RechargeUtil.RechargeReqParam.of(params));
    }

    /**
     * Every field of reqParam is put into the map without checks, so a null reqParam throws
     * NullPointerException at the first read.
     */
    public static Request2 getUnionPayOrder(RechargeUtil.RechargeReqParam reqParam) {
        HashMap<String, Object> reqMap = new HashMap<String, Object>();
        reqMap.put("channel_id", reqParam.channel_id);
        reqMap.put("type", reqParam.type);
        // other_monery is a key name and field name used as they stand, and its value is copied
        // across unchanged.
        reqMap.put("other_monery", reqParam.other_monery);
        reqMap.put("product_id", reqParam.product_id);
        reqMap.put("or_member_type", reqParam.or_member_type);
        reqMap.put("benefit_uid", reqParam.benefit_uid);
        reqMap.put("voucher_id", reqParam.voucher_id);
        reqMap.put("ifuse_remain_money", reqParam.ifuse_remain_money);
        reqMap.put("remark", reqParam.remark);
        // plateform is a fixed 1 that is not taken from reqParam.
        reqMap.put("plateform", 1);
        reqMap.put("op_path", "pay.purchase.getupmporder");
        reqMap.put("plateform", 1);

        TypeToken<UnionPayEntity> typeToken = new TypeToken<UnionPayEntity>() {};
        ReaderResult<UnionPayEntity> readerResult = new ReaderResult<>(typeToken);
        return readerResult.postPay(reqMap);
    }
}
