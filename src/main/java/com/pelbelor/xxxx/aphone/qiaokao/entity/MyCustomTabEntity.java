/*
 * Adapts a plain title to the tab layout's CustomTabEntity; both icon getters return 0, so no icon
 * resource is supplied and the tab relies on its text.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

public class MyCustomTabEntity  implements CustomTabEntity {
    private String tableTitle;
    public MyCustomTabEntity(String tableTitle) {
        this.tableTitle = tableTitle;
    }
    @Override
    public String getTabTitle() {
        return tableTitle;
    }
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }
    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
