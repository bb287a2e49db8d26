/*
 * Holds one membership plan as public fields laid out like the JSON sample below, with amounts in
 * fen; toString writes the plan back out as JSON-shaped text.
 */
package com.pelbelor.xxxx.aphone.entity;

public class PayInfoEntity {
    /*
     * "id": 1,
              "name": "月度会员",
              "title": "限时特惠 一线教师辅导视频",
              "promotional_info": "首月特惠",
              "member_type": 1,
              "month": 1,
              "price": 6000,
              "cooperation_product_id": "123456",
              "every_month_price": 6000,
              "need_choose_rj_book": 0,
              "enable_auto_renew": 1
     */
    public int id;
    public String name;
    public String title;
    public String promotional_info; // 首月特惠
    public int member_type;
    public int month;
    public int price;// 单位是分
    public String cooperation_product_id; // 苹果内购id
    public int every_month_price;// 单位是分
    public int need_choose_rj_book;// 1 需要 2不需要
    public int enable_auto_renew;// 1 自动续费 2不自动续费

    @Override
    public String toString() {
        // Numeric fields print bare and text fields print inside double quotes. Amounts are
        // printed in fen without conversion: a price of 6000 prints as 6000, which is 60.00 in
        // yuan.
        return "{" +
                "\"id\":" + id +
                ",\"name\":\"" + name + '\"' +
                ",\"title\":\"" + title + '\"' +
                ",\"promotional_info\":\"" + promotional_info + '\"' +
                ",\"member_type\":" + member_type +
                ",\"month\":" + month +
                ",\"price\":" + price +
                ",\"cooperation_product_id\":\"" + cooperation_product_id + '\"' +
                ",\"every_month_price\":" + every_month_price +
                ",\"need_choose_rj_book\":" + need_choose_rj_book +
                ",\"enable_auto_renew\":" + enable_auto_renew +
                '}';
    }



}
