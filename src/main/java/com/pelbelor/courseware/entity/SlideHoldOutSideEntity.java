/*
 * Groups references to views outside the slide: the home controller, the background image and the
 * evaluate placeholder. This lets slide code reach them through one object.
 */
package com.pelbelor.courseware.entity;

import android.widget.ImageView;
import android.widget.Space;

import com.pelbelor.courseware.PPTHomeControl;

/**
 * 课件页与外部交互的对象实体，持有播放界面上这些外部 View 的引用。
 */
public class SlideHoldOutSideEntity {
    public PPTHomeControl homeControl;
    public ImageView ivBg;
    public Space bt_evaluate;
}
