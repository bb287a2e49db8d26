/*
 * A payable product record holding ids, category, description, regular and member prices,
 * discounts, and period and month-count fields, with no logic beyond a toString that prints every
 * field in declaration order, such as "AbcPayProductEntity{cat_id=1, cat_name='…', …}".
 */
package com.pelbelor.xxxx.aphone.english.entity.abctime;

import java.io.Serializable;

/**
 * Serializable, so a product can be put into a Bundle or Intent extra with putSerializable.
 */
public class AbcPayProductEntity implements Serializable {
    public int cat_id;// 商品分类
    public String cat_name;// 分类中文名
    public String cooperation_product_id;
    public String des;// 产品描述
    public int discount;// 折扣
    public int expiration_time;
    public int id;
    public String member_cooperation_product_id;
    public int member_discount; // 会员折扣
    /**
     * Prices are doubles; nothing here derives show_price from price, discount or the member
     * fields.
     */
    public double member_price; // 会员价格（原价）
    public double price;// 价格（原价）
    public double show_price;// 现价
    public int month_count;// 月份数量
    public int period;

    @Override
    public String toString() {
        return "AbcPayProductEntity{" +
                "cat_id=" + cat_id +
                ", cat_name='" + cat_name + '\'' +
                ", cooperation_product_id='" + cooperation_product_id + '\'' +
                ", des='" + des + '\'' +
                ", discount=" + discount +
                ", expiration_time=" + expiration_time +
                ", id=" + id +
                ", member_cooperation_product_id='" + member_cooperation_product_id + '\'' +
                ", member_discount=" + member_discount +
                ", member_price=" + member_price +
                ", price=" + price +
                ", show_price=" + show_price +
                ", month_count=" + month_count +
                ", period=" + period +
                '}';
    }
}
