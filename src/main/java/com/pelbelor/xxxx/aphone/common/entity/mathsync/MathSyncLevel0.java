package com.pelbelor.xxxx.aphone.common.entity.mathsync;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A first-level catalog row of the maths synchronous course (item type 0); its catalog_details
 * are the rows below it.
 */
public class MathSyncLevel0 extends MathSyncLevelBaseEntity<MultiItemEntity> {

    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
