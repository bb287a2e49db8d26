/*
 * Holds a payment order's eight string fields, from app_id to timestamp, each with a getter that
 * returns the stored value unchanged. Nothing here computes, checks or rewrites a value, so what
 * each one holds depends only on the server reply.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class WXPayEntity implements Serializable {
    public String app_id;

    public String getApp_id() {
        return app_id;
    }
    public String internal_no;

    public String getInternal_no() {
        return internal_no;
    }
    public String noncestr;

    public String getNoncestr() {
        return noncestr;
    }
    public String package_value;

    public String getPackage_value() {
        return package_value;
    }
    public String partner_id;

    public String getPartner_id() {
        return partner_id;
    }
    public String prepay_id;

    public String getPrepay_id() {
        return prepay_id;
    }
    public String sign;

    public String getSign() {
        return sign;
    }
    public String timestamp;

    public String getTimestamp() {
        return timestamp;
    }
}
