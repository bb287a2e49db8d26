/*
 * Audio entry whose identity is its Id alone; path, name and time take no part in equality.
 */
package com.pelbelor.courseware.entity;

import android.text.TextUtils;

import java.util.Objects;

public class SmartUploadAudio {
    public String Path;
    public String Name;
    public String Time;
    public String Id;

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        SmartUploadAudio parkingCoupon = (SmartUploadAudio) obj;
        // An empty or null Id on either side means not equal, so two entries without ids differ
        // unless they are the same object.
        if (TextUtils.isEmpty(Id) || TextUtils.isEmpty(parkingCoupon.Id)) {
            return false;
        }
        return Objects.equals(Id, parkingCoupon.Id);
    }

    @Override
    public int hashCode() {
        // Hashes only Id, matching equals.
        return Objects.hash(Id);
    }
}
