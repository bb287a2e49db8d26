// Stand-in for the tag flow layout bundled in the qiyu customer service SDK (com.qiyukf.unicorn.widget.flowlayout):
// a plain view group that lays its children out in rows. Only the members the app calls.
package com.qiyukf.unicorn.widget.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes one view a tag for a layout; notifyDataChanged makes the layout build its tags again. */
public abstract class TagAdapter<T> {
    private final List<T> data;
    private Runnable onDataChanged;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) {
            onDataChanged.run();
        }
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
