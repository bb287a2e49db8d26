/*
 * Creates a contract pay order from a RechargeUtil.RechargeReqParam: nine of its fields are copied
 * into the map, fixed plateform and phone values are added, and the map is posted through postEdu,
 * expecting a WXPayEntity.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeUtil;
import com.pelbelor.xxxx.aphone.entity.WXPayEntity;

import java.util.HashMap;
import java.util.Map;

import zhl.common.request.Request2;
import zhl.common.request.RequestApi;

/**
 * 创建微信支付订单
 */


public class WxContractPayOrderRequest extends RequestApi {
    @Override
    public Request2 createRequest(Object... objects) {
        return createWxContractPayOrder((RechargeUtil.RechargeReqParam) objects[0]);
    }

    public static Request2 createWxContractPayOrder(RechargeUtil.RechargeReqParam opRechargeEntity) {
        Map<String, Object> params = new HashMap<>();

        // Map keys, including other_monery and plateform, are spelled as they appear here;
        // changing one changes what is sent.
        params.put("channel_id", opRechargeEntity.channel_id);
        params.put("type", opRechargeEntity.type);
        params.put("other_monery", opRechargeEntity.other_monery);
        params.put("product_id", opRechargeEntity.product_id);
        params.put("or_member_type", opRechargeEntity.or_member_type);
        params.put("benefit_uid", opRechargeEntity.benefit_uid); //权益对象
        params.put("voucher_id", opRechargeEntity.voucher_id);
        params.put("ifuse_remain_money", opRechargeEntity.ifuse_remain_money);
        params.put("remark", opRechargeEntity.remark);
        // plateform is always 1, whatever the argument holds.
        params.put("plateform", 1);
        params.put("phone", "");
        params.put("op_path", "pay.purchase.getwxcontractpayorder");


        TypeToken<WXPayEntity> typeToken = new TypeToken<WXPayEntity>() {
        };
        return new ReaderResult<>(typeToken).postEdu(params);
    }
}
