/*
 * Lists collected words with their meanings in two modes. In edit mode each row shows a checkbox
 * that mirrors the item's isChecked flag and reports taps through
 * OnItemActionListener.onItemClick. Outside edit mode a long press turns the row gray and reveals
 * a delete button that reports through onDelete. lastLongPressedPosition remembers that row, so a
 * long press elsewhere, a tap on any row, or a rebind returns it to white. Listeners are set again
 * in every convert because holders are recycled.
 */
package com.pelbelor.xxxx.aphone.english.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelbelor.xxxx.aphone.R;
import com.pelbelor.xxxx.aphone.entity.LWCollectResourceEntity;

import java.util.List;

public class StrangeWordCollectListAdapter extends BaseQuickAdapter<LWCollectResourceEntity, BaseViewHolder> {

    /**
     * Public and also settable through setEditMode. Neither path refreshes rows, so the caller
     * must notify the adapter for the change to show.
     */
    public boolean editMode;
    private OnItemActionListener listener;
    private int mode;
    /**
     * -1 means no row is currently showing its delete button.
     */
    private int lastLongPressedPosition = -1; //上次长按过的位置

    public StrangeWordCollectListAdapter(int layoutResId, @Nullable List<LWCollectResourceEntity> data, int mode,
                                         boolean edit, OnItemActionListener listener) {
        super(layoutResId, data);
        this.mode = mode;
        this.editMode = edit;
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder holder, LWCollectResourceEntity item) {
        final CheckBox checkBox = holder.getView(R.id.cb_check);
        final TextView deleteView = holder.getView(R.id.tv_delete);
        final RelativeLayout wordLayout = (RelativeLayout) holder.getView(R.id.rl_word);
        holder.setText(R.id.tv_word, item.word_name);
        holder.setText(R.id.tv_mean, item.content);
        // The divider is hidden whenever this word's name equals the last item's name. A duplicate
        // of the last name elsewhere in the list therefore also loses its divider.
        if (item.word_name.equals(mData.get(mData.size() - 1).word_name)) {
            holder.getView(R.id.view_line).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
        if (editMode) {
            // Clearing the long-press listener stops a recycled row from entering the delete state
            // while editing.
            wordLayout.setOnLongClickListener(null);
            wordLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            deleteView.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            // The checkbox state is set explicitly on every bind so a recycled row does not keep
            // the previous item's tick.
            if (item.isChecked) {
                checkBox.setChecked(true);
            } else {
                checkBox.setChecked(false);
            }
            wordLayout.setOnClickListener(null);
            wordLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // getLayoutPosition is read at click time, so the reported index is the
                        // row's current place rather than its place at bind.
                        listener.onItemClick(holder.getLayoutPosition());
                    }
                }
            });
        } else {
            wordLayout.setOnClickListener(null);
            wordLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
            deleteView.setVisibility(View.GONE);
            checkBox.setVisibility(View.GONE);
            checkBox.setChecked(false);
            wordLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Redrawing the previously pressed row rebinds it. This branch starts by
                    // setting white and hiding delete, so at most one row shows the button. A
                    // repeated long press on the same row skips the redraw.
                    if (lastLongPressedPosition != -1 && lastLongPressedPosition != holder.getLayoutPosition()) {
                        notifyItemChanged(lastLongPressedPosition);
                    }
                    wordLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dub_review_gray_bg));
                    deleteView.setVisibility(View.VISIBLE);
                    lastLongPressedPosition = holder.getLayoutPosition();
                    // Returning true consumes the long press, so the row's click listener does not
                    // also fire for the same touch.
                    return true;
                }
            });
            //删除按钮点击事件
            deleteView.setOnClickListener(null);
            deleteView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Reset before calling out, because the deleted row's position no longer
                        // names a pressed row.
                        lastLongPressedPosition = -1;
                        listener.onDelete(holder.getLayoutPosition());
                    }
                }
            });
            //刷新之后 已展示删除按钮的item点击任意地方恢复初始状态
            wordLayout.setOnClickListener(null);
            wordLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping any row rebinds the pressed row and also clears this row directly.
                    // lastLongPressedPosition itself is kept.
                    if (lastLongPressedPosition != -1) {
                        notifyItemChanged(lastLongPressedPosition);
                    }
                    wordLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                    deleteView.setVisibility(View.GONE);
                }
            });
            // When the pressed row is rebound, for example after notifyItemChanged, it comes back
            // in its normal state.
            if (lastLongPressedPosition == holder.getLayoutPosition()) {
                wordLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
                deleteView.setVisibility(View.GONE);
            }
        }
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public interface OnItemActionListener {
        void onItemClick(int position);

        void onDelete(int position);
    }

}
