/*
 * Carries an order's gold value, internal order number and status in private fields with plain
 * getters and setters.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class OrderStatusEntity implements Serializable {
    /**
     * A fixed serialVersionUID stops Java serialization from deriving one from the class shape.
     */
    private static final long serialVersionUID = 1L;
    private int gold;
    private String internal_order_no;
    private int status;

    public int getGold() {
        return gold;
    }

    public String getInternal_order_no() {
        return internal_order_no;
    }

    public int getStatus() {
        return status;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setInternal_order_no(String internal_order_no) {
        this.internal_order_no = internal_order_no;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
