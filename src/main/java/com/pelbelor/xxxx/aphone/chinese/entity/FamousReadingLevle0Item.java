package com.pelbelor.xxxx.aphone.chinese.entity;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Level-0 row of the expandable list (a group); its units are level-1 rows.
 */
public class FamousReadingLevle0Item extends AbstractExpandableItem<FamousReadingLevle1Item> implements MultiItemEntity {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
