/*
 * Plain holder for one menu entry: its name, whether the name is shown, and an icon resource id.
 * The public fields can be used directly or through the getters and setters.
 */
package com.velvalix.frame.diandu.bean;

/**
 * An entry of the reading screen's menu.
 */
public class ClickMenuItem {
    public String itemName;
    public boolean showName;
    /**
     * Stays 0 until set.
     */
    public int iconRes;

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public boolean isShowName() {
        return showName;
    }

    public void setShowName(boolean showName) {
        this.showName = showName;
    }

    public int getIconRes() {
        return iconRes;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
}
