package com.pelbelor.xxxx.aphone.common.entity.knowledgemap;

import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;

/**
 * Level-2 row of a knowledge map catalog (item type 2), the last level.
 */
public class CatalogLevel2 extends CatalogLevelBaseEntity<Object> {

    @Override
    public int getItemType() {
        return 2;
    }

    @Override
    public int getLevel() {
        return 2;
    }
}
