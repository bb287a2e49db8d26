/*
 * Holds a RecyclerView item whose root view is itself an ImageView, cast once and exposed as
 * image.
 */
package com.pelbelor.xxxx.aphone.qiaokao.viewholder;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class ImageHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public ImageHolder(@NonNull View itemView) {
        super(itemView);
        image = (ImageView) itemView;
    }
}
