/*
 * A generic RecyclerView adapter base that keeps a list of items, sends a row click to an optional
 * listener, and passes each row to the subclass's bindItem. Subclasses supply onCreateViewHolder
 * and bindItem. Every list change calls notifyDataSetChanged, so the whole list is rebound.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class RecyclerBaseAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> items;    //数据集
    protected Context context;  //上下文
    protected LayoutInflater inflater;  //布局填充器
    private OnItemClickListener itemClickListener;  //item点击事件

    /**
     * Starts with an empty list so getItem and addItem work before any data arrives.
     */
    public RecyclerBaseAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        items = new ArrayList<>();
    }

    public interface OnItemClickListener<VH extends RecyclerView.ViewHolder> {
        void onItemClick(int position, VH holder);
    }

    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, since setList and a refreshing addItems store whatever
        // list they are given.
        return null == items ? 0 : items.size();
    }

    /**
     * With isRefresh, the passed list itself becomes the data; otherwise its items are appended to
     * the current list.
     */
    public void addItems(List<T> items, boolean isRefresh) {
        if (isRefresh) {
            this.items = items;
        } else {
            if (null != this.items) this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItem(T item){
        this.items.add(item);
        notifyDataSetChanged();
    }

    /**
     * Like addItems, but new items go in at index 0, keeping their own order ahead of the existing
     * ones.
     */
    public void addItemsToFront(List<T> items, boolean isRefresh) {
        if (isRefresh) {
            this.items = items;
        } else {
            if (null != this.items) this.items.addAll(0, items);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.itemView.setTag(holder.getLayoutPosition());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != itemClickListener) {
                    // Reports the position captured when this row was bound; every list change
                    // rebinds all rows, so it matches the current data.
                    itemClickListener.onItemClick(position, holder);
                }
            }
        });
        // Positions past the end of the list get a null item, so bindItem must handle null.
        if (position < items.size())
            bindItem(holder, items.get(position), position);
        else
            bindItem(holder, null, position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setList(List<T> datas) {
        items = datas;
        notifyDataSetChanged();
    }

    public abstract void bindItem(VH holder, T item, int position);

    @Override
    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
}
