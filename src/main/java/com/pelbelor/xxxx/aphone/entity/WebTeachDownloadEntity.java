/*
 * Downloadable resource entry with a type, id, name, url and a size value in sizeBit.
 */
package com.pelbelor.xxxx.aphone.entity;

public class WebTeachDownloadEntity {

    /**
     * resource_type : 1
     * resource_url_id : 2001823
     * name : 专升本资料
     * resource_url : https://www.baidu.com
     */

    public int resource_type;
    public int resource_url_id;
    public String name;
    public String resource_url;
    public int sizeBit;
}
