// Stand-in for FlowLayout (com.zhy.view.flowlayout), not served: a view group that lays its children out in
// rows; the tag layout builds its tags from an adapter and can select up to a given number of them.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Makes one view a tag for a layout. */
public abstract class TagAdapter<T> {
    private final List<T> data;

    public TagAdapter(List<T> data) {
        this.data = data == null ? new ArrayList<T>() : data;
    }

    int getCount() {
        return data.size();
    }

    T getItem(int position) {
        return data.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);
}
