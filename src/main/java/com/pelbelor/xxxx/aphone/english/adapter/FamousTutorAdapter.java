/*
 * RecyclerView adapter for tutor cards. onCreateViewHolder inflates the item layout for every view
 * type. The holder's constructor has ButterKnife fill its annotated view fields from that layout.
 * onBindViewHolder passes each holder and its position on to bindItemViewHolder. The item count
 * follows the size of the items list, which starts empty.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.ui.ScaleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class FamousTutorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    static class ItemViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_logo)
        TextView tvLogo;
        @BindView(R.id.ll_title)
        LinearLayout llTitle;
        @BindView(R.id.tv_grade)
        TextView tvGrade;
        @BindView(R.id.tv_video_count)
        TextView tvVideoCount;
        @BindView(R.id.tv_play_count)
        TextView tvPlayCount;
        @BindView(R.id.iv_big_icon)
        ScaleDraweeView ivBigIcon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    private List<String> items = new ArrayList<>();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns ItemViewHolder.
        bindItemViewHolder((ItemViewHolder )holder,position);
    }

    private void bindItemViewHolder(ItemViewHolder holder, int position) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.famous_tutor_item,parent,false);
        return new ItemViewHolder(view);
    }
}
