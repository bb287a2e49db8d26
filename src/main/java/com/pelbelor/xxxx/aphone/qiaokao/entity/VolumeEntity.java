/*
 * Plain pairing of a volume number with its display name, neither Serializable nor Parcelable.
 */
package com.pelbelor.xxxx.aphone.qiaokao.entity;

public class VolumeEntity  {

    public int volume;
    public String volumeName;

    public VolumeEntity(int volume, String volumeName) {
        this.volume = volume;
        this.volumeName = volumeName;
    }



}
