/*
 * Holds the single ratio used to scale a rich-text block's whole style from courseware size to
 * screen size.
 */
package com.pelbelor.courseware.diyhtml;

/**
 * 一段富文本的整体样式：字号等按 ratio（课件到屏幕的缩放比例）换算。
 */
public class TextWholeStyleEntity {
    public float ratio;
}
