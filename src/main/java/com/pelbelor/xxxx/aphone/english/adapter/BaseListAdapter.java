/*
 * Generic base for list adapters that owns a list of items and one selected position, leaving the
 * layout, holder creation and binding to subclasses. getView inflates getLayoutId() once for each
 * new row and stores the holder from createViewHolder as the view's tag. It then calls
 * bindViewHolder for in-range positions and marks the row selected when it matches
 * selectedPosition. Each add, remove, set and selection change ends in notifyDataSetChanged so the
 * list view redraws, except where the method returns early.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends BaseListAdapter.BaseViewHolder2> extends BaseAdapter {

    /**
     * -1 means no item is selected; subclasses read and write this field directly.
     */
    protected int selectedPosition = -1;

    protected LayoutInflater inflater;
    protected Context context;
    protected List<T> items;

    public BaseListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        items = new ArrayList<T>();
    }

    /**
     * With clearFirst, the old items are dropped even if item is null, and a refresh is still
     * sent.
     */
    public void addItem(T item, boolean clearFirst) {
        if (clearFirst)
            items.clear();
        if (item != null)
            items.add(item);
        notifyDataSetChanged();
    }

    public void addItems(List<T> data, boolean clearFirst) {
        if (clearFirst)
            items.clear();
        if (data != null)
            items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Unlike addItem, a null item is ignored with no refresh, and a null list is created before
     * adding.
     */
    public void appendItem(T item) {
        if (item == null) {
            return;
        }
        if (items == null) {
            items = new ArrayList<T>();
        }
        items.add(item);
        notifyDataSetChanged();
    }

    public void addItemFirst(T item, boolean clearFirst) {
        if (clearFirst)
            items.clear();
        if (item != null)
            items.add(0, item);
        notifyDataSetChanged();
    }

    /**
     * addAll at index 0 keeps the order of data, so the first element of data becomes the first
     * row.
     */
    public void addItemsFirst(List<T> data, boolean clearFirst) {
        if (clearFirst)
            items.clear();
        if (data != null)
            items.addAll(0, data);
        notifyDataSetChanged();
    }

    public List<T> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holderc;
        if (convertView == null) {
            convertView = inflater.inflate(getLayoutId(), parent, false);
            holderc = createViewHolder(convertView);
            convertView.setTag(holderc);
        } else {
            // The unchecked cast holds as long as every row view was created by this method with a
            // VH tag.
            holderc = (VH) convertView.getTag();
        }
        // Binding is skipped for positions past the list, which leaves the recycled view's old
        // content.
        if (position < items.size()) {
            // The fourth argument passed here is the parent ViewGroup.
            bindViewHolder(holderc, items.get(position), position, parent);
        }

        // The selected state is set on every call because a recycled view may carry the selected
        // state of another row.
        if (position == selectedPosition) {
            convertView.setSelected(true);
        } else {
            convertView.setSelected(false);
        }
        return convertView;
    }

    public abstract int getLayoutId();

    public abstract VH createViewHolder(View view);

    public abstract void bindViewHolder(VH holderc, T item, int position, View convertView);

    /**
     * Returns null when nothing is selected; otherwise returns the item at selectedPosition.
     */
    public T getSelectedItem() {
        if (selectedPosition == -1) {
            return null;
        }
        return items.get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Indices at or beyond the list size are ignored, with no refresh.
     */
    public void removeItem(int index) {
        if (items != null && items.size() > index) {
            items.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * A null list is ignored. Otherwise the given list itself replaces the current one, so later
     * changes the caller makes to it show up on the next refresh.
     */
    public void setItems(List<T> items) {
        if (items == null) {
            return;
        }
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Returns early when the position is unchanged, so repeated calls cause no extra refresh.
     */
    public void setSelectedPosition(int selectedPosition) {
        if (selectedPosition == this.selectedPosition) {
            return;
        }
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    /**
     * Empty base type that serves as the VH bound; its constructor does nothing with the view.
     */
    public static class BaseViewHolder2 {
        public BaseViewHolder2(View itemView) {
        }
    }

}
