/*
 * Selectable grade and volume pair, compared by value.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class GradeVolumeEntity implements Serializable {
    public int grade_id;
    public int volume;
    public boolean isSelect = false;

    public GradeVolumeEntity(int grade_id, int volume) {
        this.grade_id = grade_id;
        this.volume = volume;
    }

    /**
     * isSelect takes no part; two objects match only when they have the same class, grade_id and
     * volume.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GradeVolumeEntity that = (GradeVolumeEntity) o;

        if (grade_id != that.grade_id) return false;
        return volume == that.volume;

    }

    @Override
    public int hashCode() {
        // Consistent with equals: grade 3, volume 2 gives 31 * 3 + 2 = 95.
        int result = grade_id;
        result = 31 * result + volume;
        return result;
    }
}
