/*
 * setAdapter registers the layout as the adapter's data listener; changeAdapter then wraps each
 * item's view in a TagView child and seeds selectedView from the adapter's pre-checked positions.
 * A tap goes to the OnTagClickListener and then to toggleSelect, which keeps the TagViews' checked
 * state and selectedView in step. Any data change from the adapter rebuilds all children, so the
 * layout's own selection is replaced by the adapter's pre-checked set. Positions double as child
 * indexes, which holds because children are added one per item in order after removeAllViews.
 */
package com.pelbelor.xxxx.aphone.ui.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Flow layout whose children are the tags of a TagAdapter2. A tap on a tag first asks the listener,
 * which sees the selection before the tap; unless it answers false the tap toggles the tag's
 * selection (no limit unless a maximum count is set; at 1 the new tag replaces the old one, above 1
 * a full selection takes no more, at 0 nothing is selected).
 */
public class TagFlowLayout extends FlowLayout implements TagAdapter2.OnDataChangedListener {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter2 adapter;
    private OnTagClickListener onTagClickListener;
    /**
     * A negative count means no limit.
     */
    private int maxSelectCount = -1;
    /**
     * Keeps insertion order, so its first element is the tag selected earliest.
     */
    private final Set<Integer> selectedView = new LinkedHashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setAdapter(TagAdapter2 adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        selectedView.clear();
        changeAdapter();
    }

    public TagAdapter2 getAdapter() {
        return adapter;
    }

    public void setMaxSelectCount(int count) {
        // Lowering the limit below the current count clears the whole selection rather than
        // trimming it. Example: three selected, limit set to 2, none stays selected; a negative
        // count never clears.
        if (count >= 0 && selectedView.size() > count) {
            for (Integer pos : selectedView) {
                ((TagView) getChildAt(pos)).setChecked(false);
            }
            selectedView.clear();
        }
        maxSelectCount = count;
    }

    public Set<Integer> getSelectedList() {
        // A copy, so callers cannot change the layout's selection through it.
        return new HashSet<>(selectedView);
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        removeAllViews();
        Set<Integer> preChecked = adapter.getPreCheckedList();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tag = adapter.getView(this, i, adapter.getItem(i));
            TagView holder = new TagView(getContext());
            // Lets the adapter's view show the holder's drawable states, such as pressed.
            tag.setDuplicateParentStateEnabled(true);
            // The tag's own layout params move to the holder, which is the flow layout's direct
            // child, so its size and margins apply in the rows; the tag then fills the holder.
            ViewGroup.LayoutParams tagLp = tag.getLayoutParams();
            if (tagLp != null) {
                holder.setLayoutParams(tagLp);
            } else {
                MarginLayoutParams lp = new MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Tags without params get 5dp margins on every side.
                int gap = (int) (5 * getResources().getDisplayMetrics().density);
                lp.setMargins(gap, gap, gap, gap);
                holder.setLayoutParams(lp);
            }
            tag.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            holder.addView(tag);
            addView(holder);
            // Pre-checked positions are applied as they are, without looking at maxSelectCount.
            if (preChecked.contains(i)) {
                holder.setChecked(true);
                selectedView.add(i);
            }
            final int position = i;
            holder.setOnClickListener(v -> {
                // With no listener every tap toggles; a listener that returns true lets the tap
                // toggle.
                if (onTagClickListener == null || onTagClickListener.onTagClick(holder, position, TagFlowLayout.this)) {
                    toggleSelect(holder, position);
                }
            });
        }
    }

    private void toggleSelect(TagView child, int position) {
        if (!child.isChecked()) {
            if (maxSelectCount == 0) {
                return;
            }
            // With a limit of 1 the old tag is unchecked to make room. Example: tag 2 selected,
            // tapping tag 5 leaves only tag 5.
            if (maxSelectCount == 1 && selectedView.size() == 1) {
                Integer pre = selectedView.iterator().next();
                ((TagView) getChildAt(pre)).setChecked(false);
                selectedView.remove(pre);
            } else if (maxSelectCount > 0 && selectedView.size() >= maxSelectCount) {
                return;
            }
            child.setChecked(true);
            selectedView.add(position);
        } else {
            child.setChecked(false);
            selectedView.remove(position);
        }
    }

    @Override
    public void onChanged() {
        // Old positions may not exist in the new data, so the selection starts over from the
        // adapter's pre-checked set.
        selectedView.clear();
        changeAdapter();
    }
}
