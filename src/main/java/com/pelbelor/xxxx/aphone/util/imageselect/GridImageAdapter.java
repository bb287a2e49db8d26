/*
 * Shows picked album media in a RecyclerView. Each cell is a square, center-cropped ImageView
 * whose picture Glide loads from the media's best available path.
 */
package com.pelbelor.xxxx.aphone.util.imageselect;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/** A grid of the pictures and videos picked from the album, each shown as its picture. */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private List<LocalMedia> list = new ArrayList<>();

    public void setList(List<LocalMedia> list) {
        // A null argument becomes an empty list. The given list is kept by reference and getList
        // returns that same object. This method does not notify the adapter, so the caller must.
        this.list = list == null ? new ArrayList<LocalMedia>() : list;
    }

    public List<LocalMedia> getList() {
        return list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageView image = new ImageView(parent.getContext());
        // Four square cells per parent width. Before layout the width is 0, and the cell falls
        // back to wrap_content.
        int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : ViewGroup.LayoutParams.WRAP_CONTENT;
        image.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        LocalMedia media = list.get(position);
        // Order of preference: compressed path, then cut path, then the original path.
        String path = media.isCompressed() ? media.getCompressPath()
                : media.isCut() ? media.getCutPath() : media.getPath();
        Glide.with(holder.image.getContext()).load(path).centerCrop().into(holder.image);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        ViewHolder(ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
