/*
 * getType returns the stored name rather than name(), so Slide_ constants yield the bare value;
 * Sector has no prefix to drop.
 */
package com.pelbelor.courseware.util;

/**
 * 页面切换动画的类型，值为课件数据中 AnimationId 的取值（去掉 Slide_ 前缀）。
 */
public enum SlideAnimTypeEnum {
    Slide_Fade("Fade"), Slide_Push("Push"), Slide_Wipe("Wipe"), Slide_Split("Split"),
    Slide_Blinds("Blinds"), Slide_Comb("Comb"), Sector("Sector");

    private final String type;

    SlideAnimTypeEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
