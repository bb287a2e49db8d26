/*
 * Serializable avatar prop item with a name, image ids and urls, a type code and an effect image
 * url; toString prints all seven fields.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;
import java.util.List;

public class VisualizeEntity implements Serializable {

    /**
     * detail_info :
     * image_ids : 12,34
     * img_urls : ["http://img"]
     * name : name
     * prop_id : 113
     * prop_type : 2
     * special_efficacy_url : film.png
     */

    public String detail_info;
    public String image_ids;
    public List<String> img_urls;
    public String name;
    public long prop_id;
    public int prop_type;
    public String special_efficacy_url;

    /**
     * 道具类型
     */
    public static final int PROP_TYPE_HAIR_1 = 1;//发型道具
    /**
     * prop_type takes one of the codes 1 to 7 defined in this block, from hair through scene
     * background.
     */
    public static final int PROP_TYPE_CLOTHES_2 = 2;//上衣
    public static final int PROP_TYPE_PANTS_3 = 3;//裤子
    public static final int PROP_TYPE_SHOES_4 = 4;// 鞋子
    public static final int PROP_TYPE_DECORATE_5 = 5;// 装饰
    public static final int PROP_TYPE_SUIT = 6;// 套装
    public static final int PROP_TYPE_BG = 7;// 场景背景


    @Override
    public String toString() {
        // String fields are wrapped in single quotes except special_efficacy_url, and a null field
        // prints as null.
        return "VisualizeEntity{" +
                "detail_info='" + detail_info + '\'' +
                ", image_ids='" + image_ids + '\'' +
                ", img_urls=" + img_urls +
                ", name='" + name + '\'' +
                ", prop_id=" + prop_id +
                ", prop_type=" + prop_type +
                ", special_efficacy_url=" + special_efficacy_url +
                '}';
    }

}
