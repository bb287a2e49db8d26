/*
 * Both callbacks receive the item together with its list position.
 */
package com.pelbelor.courseware.util;

/**
 * 列表项的点击与长按回调。
 */
public interface IClickItemListener<T> {
    void onClickItem(T entity, int position);

    void onLongClickItem(T entity, int position);
}
