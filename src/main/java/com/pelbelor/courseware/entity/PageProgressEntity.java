/*
 * One page slot on the progress bar, holding its index, its lit status and the star icon view.
 */
package com.pelbelor.courseware.entity;

import android.widget.ImageView;

/**
 * 页面进度条上的一页：页码、点亮状态（1 为已点亮）与星星图标。
 */
public class PageProgressEntity {
    public int pageIndex;
    public int status;
    public ImageView ivStar;
}
