/*
 * getType returns name(), so constants must be spelled exactly as in the data.
 */
package com.pelbelor.courseware.util;

/**
 * 组件进场/退场动画的类型，值为课件数据中 AnimationId 的取值。
 */
public enum AnimTypeEnum {
    Fade, Fly, Wipe, Split, Blinds, Diamond, Sector;

    public String getType() {
        return name();
    }
}
