/*
 * Builds the request that buys a membership product with the account balance, sent through postPay
 * and parsed into a PurchaseMemberResult. The operation is named under the op key, and the caller
 * supplies the product id and payment channel.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.PurchaseMemberResult;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 余额支付
 */
public class PurchaseMemberRequest extends RequestFactory {


  public static Request2 purchaseMember(int productId, int payChannel) {
    HashMap<String, Object> body = new HashMap<String, Object>();
    body.put("product_id", productId);
    body.put("pay_channel", payChannel);
    body.put("op", "member.purchasemember");
    TypeToken<PurchaseMemberResult> token = new TypeToken<PurchaseMemberResult>() {
    };
    return new ReaderResult<PurchaseMemberResult>(token).postPay(body);
  }

  @Override
  public Request2 createRequest(Object... params) {
    // Both params must be boxed Integers, product id first and pay channel second; other types
    // throw ClassCastException.
    int productId = (int) params[0];
    int payChannel = (int) params[1];
    return purchaseMember(productId, payChannel);
  }
}
