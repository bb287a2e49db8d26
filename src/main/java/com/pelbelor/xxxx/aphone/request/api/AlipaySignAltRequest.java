/*
 * Requests an Alipay payment signature: fetchAlipaySignAlt copies the recharge parameters into a
 * map, adds a fixed plateform value and op_path, and posts it through postPay with the reply typed
 * as AlipayEntity. Its body matches AlipaySignRequest; only create differs, taking a ready
 * RechargeReqParam instead of converting varargs.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeUtil;
import com.pelbelor.xxxx.aphone.entity.AlipayEntity;

import java.util.HashMap;

import zhl.common.request.AbsRequest;
import zhl.common.request.Request2;

/**
 * 支付宝签名
 */

public class AlipaySignAltRequest extends AbsRequest {

    @Override
    public Request2 create(Object... args) {
        // args[0] must already be a RechargeUtil.RechargeReqParam; no other argument is read.
        return fetchAlipaySignAlt((RechargeUtil.RechargeReqParam) args[0]);
    }

    public static Request2 fetchAlipaySignAlt(RechargeUtil.RechargeReqParam reqParam) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("channel_id", reqParam.channel_id);
        params.put("type", reqParam.type);
        params.put("other_monery", reqParam.other_monery);
        params.put("product_id", reqParam.product_id);
        params.put("or_member_type", reqParam.or_member_type);
        params.put("benefit_uid", reqParam.benefit_uid);
        params.put("voucher_id", reqParam.voucher_id);
        params.put("ifuse_remain_money", reqParam.ifuse_remain_money);
        params.put("remark", reqParam.remark);
        // plateform is always 1 here, whatever reqParam holds.
        params.put("plateform", 1);
        params.put("op_path", "pay.purchase.getalipaysign");

        TypeToken<AlipayEntity> type = new TypeToken<AlipayEntity>() {
        };

        Request2 request = new ReaderResult(type).postPay(params);
        return request;
    }

}
