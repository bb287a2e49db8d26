/*
 * Represents one unit as the top tier of an expandable, multi-type list, holding its sections in
 * section_list. That list is separate from the base class's sub items; convertRspData links them
 * with setSubItems. toString renders the fields as JSON-like text.
 */
package com.pelbelor.xxxx.aphone.chinese.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class FamousReadingLevle1Item extends AbstractExpandableItem<FamousReadingLevle2Item> implements MultiItemEntity {
    /**
     * {"title":"第一章","unit_id":5,"unit_mid":5,"unit_name":"单元名","unit_num":2,"section_list":[{"lock":0,"se_id":6,"se_mid":6,"se_name":"下面是小的部分","se_num":1,"se_type":1,"unit_id":5},{"lock":1,"se_id":7,"se_mid":7,"se_name":"下面是小的部分","se_num":1,"se_type":1,"unit_id":5},{"lock":0,"se_id":8,"se_mid":8,"se_name":"下面是小的部分","se_num":1,"se_type":1,"unit_id":5},{"lock":0,"se_id":9,"se_mid":6,"se_name":"下面是小的部分","se_num":1,"se_type":1,"unit_id":5},{"lock":0,"se_id":10,"se_mid":6,"se_name":"下面是小的部分","se_num":1,"se_type":1,"unit_id":5}],"isStuding":false}
     */

    public String title;
    public int unit_id;
    public int unit_mid;
    public String unit_name;
    public int unit_num;
    public boolean isStuding;
    public List<FamousReadingLevle2Item> section_list ;
    @Override
    public String toString() {
        // section_list is rendered through the list's own toString, so each section prints through
        // its element's toString, and a null list prints as null.
        return "{" +
                "\"title\":\"" + title + "\"" +
                ",\"unit_id\":" + unit_id +
                ",\"unit_mid\":" + unit_mid +
                ",\"unit_name\":\"" + unit_name + "\"" +
                ",\"unit_num\":" + unit_num +
                ",\"section_list\":" + section_list +
                ",\"isStuding\":" + isStuding +
                "}";
    }

    @Override
    public int getItemType() {
        // Constant 1 for both type and level; the adapter uses the level to treat units as the
        // outer tier above their FamousReadingLevle2Item children.
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
