package com.pelbelor.xxxx.aphone.common.entity;

import java.io.Serializable;

/**
 * Server data as the callers read it; Gson fills the fields from the reply.
 */
public class AIBookResourceEntity implements Serializable {
    public int cooperation_product_id;
    public String courseware_data_url;
    public int courseware_id;
    public String courseware_resource_url;
    public String guid;
    public int if_buy;
    public int permission_type;
    public int price;
    public String price_des;
    public int product_id;
    public int free_page_count;
    public String remark;
    public int discount;
    public int show_price;
}
