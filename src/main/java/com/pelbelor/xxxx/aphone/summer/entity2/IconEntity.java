/*
 * Plain data holder pairing an integer icon type with an icon URL string.
 */
package com.pelbelor.xxxx.aphone.summer.entity2;

public class IconEntity {

    public int icon_type;
    public String icon_url;
}
