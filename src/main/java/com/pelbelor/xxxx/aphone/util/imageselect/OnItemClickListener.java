/*
 * Callback for RecyclerView item clicks, passing the holder, an int type and the clicked view.
 */
package com.pelbelor.xxxx.aphone.util.imageselect;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface OnItemClickListener {
    void onItemClick(RecyclerView.ViewHolder holder, int type, View v);
}
