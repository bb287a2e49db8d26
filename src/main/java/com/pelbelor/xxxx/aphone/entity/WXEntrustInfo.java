package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class WXEntrustInfo implements Serializable {
    public String internal_order_no;
    public String url;
}
