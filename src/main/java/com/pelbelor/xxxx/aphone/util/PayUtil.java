package com.pelbelor.xxxx.aphone.util;

import com.pelbelor.xxxx.aphone.common.activity.recharge.RechargeChannelActivity;
import com.pelbelor.xxxx.aphone.entity.ProductMemberEntity;

import zhl.common.base.BaseActivity;

/** Buys a single product: opens the payment channel screen for it. */
public class PayUtil {

    /**
     * @param price                  in cents
     * @param type                   the recharge type the order is placed under
     * @param cooperationProductId   the partner's id of the product; orders go by productId
     */
    public static void startPay(BaseActivity activity, int price, String name, int type, int productId,
                                int cooperationProductId) {
        ProductMemberEntity product = new ProductMemberEntity();
        product.id = productId;
        product.price = price;
        product.name = name;
        product.member_type = type;
        RechargeChannelActivity.startChargeMoney(activity, name, product);
    }
}
