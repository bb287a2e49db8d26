/*
 * Caches collision data for one step-move block, keyed only by block id so that later runs can
 * find it again.
 */
package com.pelbelor.courseware.entity;

import android.text.TextUtils;

import java.util.List;

/**
 * 按步移动积木的碰撞数据，按积木 id 记录一次，之后同一积木再次执行时复用。
 */
public class MoveStepCollisionEntity {
    public String blockId;
    public boolean isExpire;
    public CollisionSlideEdgeEntity edgeEntity;
    public List<CollisionRecordEntity> recordEntities;

    public MoveStepCollisionEntity(String blockId) {
        this.blockId = blockId;
    }

    /**
     * Equality looks only at blockId, so two entries for the same block are equal whatever their
     * other fields hold. TextUtils.equals treats two null ids as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MoveStepCollisionEntity)) {
            return false;
        }
        return TextUtils.equals(blockId, ((MoveStepCollisionEntity) o).blockId);
    }

    @Override
    public int hashCode() {
        // Matches equals: a null id hashes to 0, and equal ids give equal hashes, so these entries
        // work as set or map keys.
        return blockId == null ? 0 : blockId.hashCode();
    }
}
