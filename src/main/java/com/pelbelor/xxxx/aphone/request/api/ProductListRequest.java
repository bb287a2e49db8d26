/*
 * Builds the request for the product list used for purchases, sent through postPay and parsed as a
 * list of ProductMoneyEntity. Unlike the op_path bodies elsewhere in this document, this body
 * names its operation under the op key.
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.ProductMoneyEntity;

import java.util.HashMap;
import java.util.List;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取产品列表
 */
public class ProductListRequest extends RequestFactory {

  public static Request2 getProductList() {
    HashMap<String, Object> body = new HashMap<String, Object>();
    body.put("channel_id", -1);
    // The operation is keyed as op, not op_path, matching the other postPay call in
    // PurchaseMemberRequest.
    body.put("op", "product.getproduct");
    TypeToken<List<ProductMoneyEntity>> token = new TypeToken<List<ProductMoneyEntity>>() {
    };
    return new ReaderResult<List<ProductMoneyEntity>>(token).postPay(body);
  }

  @Override
  public Request2 createRequest(Object... params) {
    return getProductList();
  }
}
