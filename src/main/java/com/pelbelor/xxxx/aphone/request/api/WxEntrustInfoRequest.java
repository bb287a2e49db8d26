/*
 * Builds the request for WeChat recurring-payment (entrust) information from a RechargeReqParam,
 * parsed into a WXEntrustInfo. It copies the same recharge fields as the WeChat pay order, adds a
 * fixed plateform and an empty phone field, and posts through postEdu rather than postPay.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeUtil;
import com.pelbelor.xxxx.aphone.entity.WXEntrustInfo;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 微信连续定期
 */

public class WxEntrustInfoRequest extends RequestFactory {

    public static Request2 getWxEntrustInfo(RechargeUtil.RechargeReqParam param) {
        HashMap<String, Object> body = new HashMap<String, Object>();
        body.put("channel_id", param.channel_id);
        body.put("type", param.type);
        body.put("other_monery", param.other_monery);
        body.put("product_id", param.product_id);
        body.put("or_member_type", param.or_member_type);
        body.put("benefit_uid", param.benefit_uid);
        body.put("voucher_id", param.voucher_id);
        body.put("ifuse_remain_money", param.ifuse_remain_money);
        body.put("remark", param.remark);
        body.put("plateform", 1);
        // phone is always sent, and always as an empty string; no value from param is used.
        body.put("phone", "");
        body.put("op_path", "pay.purchase.getwxentrustinfo");
        TypeToken<WXEntrustInfo> token = new TypeToken<WXEntrustInfo>() {};
        // This request goes through postEdu, while the other recharge orders in this document use
        // postPay.
        return new ReaderResult<WXEntrustInfo>(token).postEdu(body);
    }

    @Override
    public Request2 createRequest(Object... params) {
        // params[0] must be a RechargeUtil.RechargeReqParam.
        RechargeUtil.RechargeReqParam param = (RechargeUtil.RechargeReqParam) params[0];
        return getWxEntrustInfo(param);
    }
}
