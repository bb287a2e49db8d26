/*
 * Generic selectable list item, where type tells grade from volume.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class CommonListEntity implements Serializable {
    public int id = 0;
    public String name;     //名字
    public String label;
    public int position = 0;    //当前的选择哪一项
    public Object tag;      //额外数据
    public int type = 1;    //1 Grade 年级  2 Volume 册别
    public boolean isSelect = false;

    @Override
    public boolean equals(Object obj) {
        // Equality goes by id only, and an id of 0 never matches anything but the same object; ids
        // 3 and 3 are equal whatever their names, while two items with id 0 are not.
        if (this == obj) return true;
        if (obj == null) return false;
        int differId = ((CommonListEntity) obj).id;
        if (differId == 0) return false;
        return this.id == differId;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
