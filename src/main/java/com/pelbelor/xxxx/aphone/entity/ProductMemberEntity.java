package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class ProductMemberEntity implements Serializable {
    public int every_month_price;
    public int id;
    public int member_type;
    public int month;
    public String name;
    public int price;
}
