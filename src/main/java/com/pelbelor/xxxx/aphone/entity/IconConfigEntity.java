/*
 * Serializable icon and page configuration. Each page entry has a title, normal and selected image
 * URLs, a raw menu JSON string and nested DetailBeanX items, which in turn hold IconDetail3Bean
 * lists.
 */
package com.pelbelor.xxxx.aphone.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.pelbelor.xxxx.aphone.common.entity.IconDetail3Bean;

import java.io.Serializable;
import java.util.List;

public class IconConfigEntity implements Serializable {
    /**
     * xUtils primary key taken from the data rather than generated, so page_id must be set before
     * saving, and two entries with the same page_id share one key.
     */
    @Id
    @NoAutoIncrement
    public int page_id;


    public int page_pos = 0;
    public String title;
    public String android_image_url;
    public String android_image_selected_url;
    public String detail_menu_json;
    public List<DetailBeanX> detail;


    public static class DetailBeanX implements Serializable {
        public String image_url;
        public int page_id;
        public String title;
        public String content_url;
        public List<IconDetail3Bean> detail;
        public String flag_url;
    }
}
