package com.pelbelor.xxxx.aphone.common.entity.knowledgemap;

import com.pelbelor.xxxx.aphone.common.entity.CatalogLevelBaseEntity;

/**
 * Level-0 row of a knowledge map catalog (item type 0); its children are CatalogLevel1 rows.
 */
public class CatalogLevel0 extends CatalogLevelBaseEntity<CatalogLevel1> {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
