/*
 * Callback for a tap or long press on a list item, given the item and its position.
 */
package com.pelbelor.xxxx.aphone.util;

public interface ItemClickListener<T> {
    void onClickItem(T item, int position);
    void onLongClickItem(T item, int position);

}
