/*
 * Grade-and-volume value whose equality and hash depend only on grade_id and volume, so two
 * instances with different grade_name still match in sets and maps.
 */
package com.pelbelor.xxxx.aphone.entity;

import java.io.Serializable;

public class HywGradeVolumeEntity implements Serializable {

    public int grade_id;
    public String grade_name;
    public int volume;

    /**
     * Volume 1 gives "上册" and any other value, including 0, gives "下册". For example, grade_name
     * "三年级" with volume 2 yields "三年级下册".
     */
    public String getGradeName() {
        String volumeStr = "";
        if (volume == 1) {   // 1上册 其余下册
            volumeStr = "上册";
        } else {
            volumeStr = "下册";
        }
        return grade_name + volumeStr;
    }

    @Override
    public String toString() {
        return "HywGradeVolumeEntity{" +
                "grade_id=" + grade_id +
                ", grade_name='" + grade_name + '\'' +
                ", volume=" + volume +
                '}';
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        HywGradeVolumeEntity entity = (HywGradeVolumeEntity) obj;
        if (grade_id != entity.grade_id)
            return false;
        return volume == entity.volume;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal objects hash equally; grade 3, volume 1
        // hashes to 31*3+1 = 94.
        int result = grade_id;
        result = 31 * result + volume;
        return result;
    }
}
