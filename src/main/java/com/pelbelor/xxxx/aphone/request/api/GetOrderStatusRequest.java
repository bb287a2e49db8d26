/*
 * Builds a request for an order's status from its internal order number. The request is sent
 * through postPay and parsed as OrderStatusEntity, and createRequest takes the order number as
 * args[0].
 */
package com.pelbelor.xxxx.aphone.request.api;

import com.google.gson.reflect.TypeToken;
import com.pelbelor.xxxx.aphone.entity.OrderStatusEntity;

import java.util.HashMap;

import zhl.common.request.Request2;
import zhl.common.request.RequestFactory;

/**
 * 获取订单状态接口
 */

public class GetOrderStatusRequest extends RequestFactory {

    public static Request2 getOrderStatus(String internal_order_no) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("internal_order_no", internal_order_no);
        map.put("op_path", "pay.order.getorderstatus");
        TypeToken token = new TypeToken<OrderStatusEntity>() {
        };
        return new ReaderResult<OrderStatusEntity>(token).postPay(map);
    }

    @Override
    public Request2 createRequest(Object... args) {
        // args[0] must be a String, and a null order number is put into the map without any check.
        return getOrderStatus((String) args[0]);
    }
}
