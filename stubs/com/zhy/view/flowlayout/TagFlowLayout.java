// Stand-in for FlowLayout (com.zhy.view.flowlayout), not served: a view group that lays its children out in
// rows; the tag layout builds its tags from an adapter and can select up to a given number of them.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A flow layout whose children are the tags of an adapter. A tap selects the tag (shown as the view's
 * selected state) up to the maximum count, the oldest selection giving way, then tells the listener.
 */
public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private final Set<Integer> selected = new LinkedHashSet<>();
    private TagAdapter adapter;
    private OnTagClickListener listener;
    private int maxSelect = -1;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** @param count how many tags may be selected at once; -1 any, 0 none */
    public void setMaxSelectCount(int count) {
        maxSelect = count;
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        selected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tag = adapter.getView(this, i, adapter.getItem(i));
            addView(tag);
            tag.setOnClickListener(v -> {
                toggle(position);
                if (listener != null) {
                    listener.onTagClick(v, position, TagFlowLayout.this);
                }
            });
        }
    }

    private void toggle(int position) {
        if (maxSelect == 0) {
            return;
        }
        if (selected.remove(position)) {
            getChildAt(position).setSelected(false);
            return;
        }
        if (maxSelect > 0 && selected.size() >= maxSelect) {
            Integer oldest = selected.iterator().next();
            selected.remove(oldest);
            getChildAt(oldest).setSelected(false);
        }
        selected.add(position);
        getChildAt(position).setSelected(true);
    }
}
