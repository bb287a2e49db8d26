package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class AbcOrderEntity implements Serializable {
    public int id;
    public String internal_order_no;
    public String order_params_map;
    public int order_status;
    public String order_url;
    public int pay_account;
    public String product_name;
}
