/*
 * A url plus two flags: whether to finish, and whether to show navigation.
 */
package com.pelbelor.xxxx.aphone.common.entity;

public class WindowWebEntity {
    public String url;
    public boolean needFinish;
    public boolean needNavigation;// 是否需要导航栏，有固定头部，就不需要
}
