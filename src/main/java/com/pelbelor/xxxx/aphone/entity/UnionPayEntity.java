/*
 * Serializable order record with an external order number, an internal order number and an int
 * price, exposed through plain getters and setters that do no validation.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class UnionPayEntity implements Serializable{
    /**
     * 商户订单号
     */
    private String out_order_no;
    /**
     * 内部订单号
     */
    private String internal_order_no;
    /**
     * 支付订单金额
     */
    private int product_price;

    public UnionPayEntity() {
    }

    public String getInternal_order_no() {
        return internal_order_no;
    }

    public String getOut_order_no() {
        return out_order_no;
    }

    /**
     * Returns the price exactly as it was set; no conversion or rounding happens here.
     */
    public int getProduct_price() {
        return product_price;
    }

    public void setInternal_order_no(String internal_order_no) {
        this.internal_order_no = internal_order_no;
    }

    public void setOut_order_no(String out_order_no) {
        this.out_order_no = out_order_no;
    }

    public void setProduct_price(int product_price) {
        this.product_price = product_price;
    }
}
