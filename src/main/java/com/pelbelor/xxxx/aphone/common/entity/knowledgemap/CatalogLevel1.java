package com.pelbelor.xxxx.aphone.common.entity.knowledgemap;

import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;

/**
 * Level-1 row of a knowledge map catalog (item type 1); its children are CatalogLevel2 rows.
 */
public class CatalogLevel1 extends CatalogLevelBaseEntity<CatalogLevel2> {

    @Override
    public int getItemType() {
        return 1;
    }

    @Override
    public int getLevel() {
        return 1;
    }
}
