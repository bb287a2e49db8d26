/*
 * Holds one drag target's collision data: its region, view and centre, plus flags for centre and
 * edge contact with a dragged shape.
 */
package com.pelbelor.courseware.entity;

import android.graphics.Point;
import android.graphics.Region;
import android.view.View;

import java.io.Serializable;
import java.util.Objects;

public class CollisionRecordEntity implements Serializable {
    public boolean isNotValid;
    public Point targetCenter;
    public boolean isCollisionShapeCenter, isEverCollisionShapeCenter; // 中心区域碰撞
    public boolean isCollisionShapeEdge, isEverCollisionShapeEdge; // 边缘碰撞
    public String targetId,targetName,dragShapeId;
    public Region targetRegion;
    public View targetView;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CollisionRecordEntity entity = (CollisionRecordEntity) o;
        // Only targetId and targetName count, so two records for the same target with different
        // regions or flags are equal and share a hash.
        return Objects.equals(targetId, entity.targetId) && Objects.equals(targetName, entity.targetName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(targetId, targetName);
    }
}
