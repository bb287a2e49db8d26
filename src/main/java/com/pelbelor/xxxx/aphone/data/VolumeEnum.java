package com.pelbelor.xxxx.aphone.data;

/** The volumes of a school year's book by the volume id the server uses: 1 first, 2 second; other ids are a one-volume book. */
public enum VolumeEnum {
    VolumeUp(1, "上册"),
    VolumeDown(2, "下册"),
    VolumeAll(3, "全一册");

    private final int volumeId;
    private final String text;

    VolumeEnum(int volumeId, String text) {
        this.volumeId = volumeId;
        this.text = text;
    }

    public int getVolumeId() {
        return volumeId;
    }

    public String getText() {
        return text;
    }

    public static VolumeEnum findVolumeById(int volumeId) {
        if (volumeId == 1) {
            return VolumeUp;
        } else if (volumeId == 2) {
            return VolumeDown;
        }
        return VolumeAll;
    }
}
